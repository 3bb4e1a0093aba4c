package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no views; it only ties the root to the data binding parent with no watched fields.
 */
public abstract class TitleBinding extends ViewDataBinding {
    /**
     * Constructor initializing the binding
     *
     * @param component Binding component
     * @param root      Root view of the layout
     */
    public TitleBinding(Object component, View root) {
        // Setup binding
        super(component, root, 0);
    }
}
