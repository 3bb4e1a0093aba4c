/*
 * Holds final references to a yes/no prompt's two buttons and three labels. They are stored in the
 * constructor after ViewDataBinding is given the component, root and zero observable fields.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class YesNoPromptBindingBase extends ViewDataBinding {
    public final AppCompatButton noButton;
    public final AppCompatButton yesButton;
    public final AppCompatTextView addAnotherLabel;
    public final AppCompatTextView successLabel;
    public final AppCompatTextView bankAccountSuccessLabel;
    /**
     * Both buttons share a type, as do all three labels, so a caller must pass them in parameter
     * order; a swap compiles but wires the wrong view to a field.
     */
    public YesNoPromptBindingBase(Object _bindingComponent, View _root,
          AppCompatButton noButton,
          AppCompatButton yesButton,
          AppCompatTextView addAnotherLabel,
          AppCompatTextView successLabel,
          AppCompatTextView bankAccountSuccessLabel) {

        super(_bindingComponent, _root, 0);

        this.noButton = noButton;
        this.yesButton = yesButton;
        this.addAnotherLabel = addAnotherLabel;
        this.successLabel = successLabel;
        this.bankAccountSuccessLabel = bankAccountSuccessLabel;
    }
}
