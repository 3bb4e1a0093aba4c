package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Carries no views; it only connects the root to the data binding parent.
 */
public abstract class PlaceholderBinding extends ViewDataBinding {
    /**
     * Constructor initializing the binding
     *
     * @param component Binding component
     * @param root      Root view of the layout
     */
    public PlaceholderBinding(Object component, View root) {
        // Setup binding
        super(component, root, 0);
    }
}
