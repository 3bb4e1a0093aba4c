/*
 * Abstract data-binding base that holds one label view for its layout and registers no observable
 * fields with ViewDataBinding; a concrete subclass supplies the view.
 */
package app.banking.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AddBankBaseBinding extends ViewDataBinding {
    public final AppCompatTextView addBankLabel;

    public AddBankBaseBinding(Object obj, View view, AppCompatTextView addBankLabel) {
        super(obj, view, 0);
        this.addBankLabel = addBankLabel;
    }
}
