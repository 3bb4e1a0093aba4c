package app.databinding2;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the radio group of the complaint types layout; the individual buttons are not kept
 * as fields here.
 */
public abstract class ComplaintTypesBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;

    /**
     * Constructor initializing layout variables
     *
     * @param component Binding component
     * @param root      Root view of the layout
     * @param group     Radio group
     */
    public ComplaintTypesBinding(Object component, View root, RadioGroup group) {
        // Setup binding
        super(component, root, 0);

        // Initialize layout variables
        this.radioGroup = group;
    }
}
