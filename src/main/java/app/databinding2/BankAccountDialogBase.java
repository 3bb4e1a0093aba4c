/*
 * Abstract binding base holding a cancel and a confirm button handed in by a subclass; the zero
 * passed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class BankAccountDialogBase extends ViewDataBinding {

    public final AppCompatButton btnCancel;
    public final AppCompatButton btnYes;

    public BankAccountDialogBase(Object bindingComponent, View root, AppCompatButton btnCancel, AppCompatButton btnYes) {
        super(bindingComponent, root, 0);
        this.btnCancel = btnCancel;
        this.btnYes = btnYes;
    }
}
