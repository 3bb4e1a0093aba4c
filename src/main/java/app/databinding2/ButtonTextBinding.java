package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one button and one label for a layout; the zero given to the parent means no observable
 * fields are watched.
 */
public abstract class ButtonTextBinding extends ViewDataBinding {
    public final AppCompatButton button;

    /*
     * Text Views
     * */
    public final AppCompatTextView label;

    /**
     * Constructor initializing layout variables
     *
     * @param component Binding component
     * @param root      Root view of the layout
     * @param button    Button of the layout
     * @param label     Label of the layout
     */
    public ButtonTextBinding(Object component, View root, AppCompatButton button, AppCompatTextView label) {
        // Setup binding
        super(component, root, 0);

        this.button = button;

        // Initialize layout variables
        this.label = label;
    }
}
