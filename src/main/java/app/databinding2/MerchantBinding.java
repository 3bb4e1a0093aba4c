package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the top container of the merchant layout; the parent gets zero because no observable
 * fields are watched.
 */
public abstract class MerchantBinding extends ViewDataBinding {
    public final RelativeLayout container;

    /**
     * Constructor initializing layout variables
     *
     * @param component Binding component
     * @param root      Root view of the layout
     * @param container Top container
     */
    public MerchantBinding(Object component, View root, RelativeLayout container) {
        // Setup binding
        super(component, root, 0);

        // Initialize layout variables
        this.container = container;
    }
}
