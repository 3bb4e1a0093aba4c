/*
 * Holds typed references to the referral-code screen's views, so subclasses and callers reach them
 * as final fields instead of looking them up. The constructor passes the component and root to
 * ViewDataBinding, then stores each argument unchanged.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ReferralCodeBindingBase extends ViewDataBinding {
    public final AppCompatButton confirmButton;
    public final AppCompatEditText hintEditText;
    public final LinearLayout linkContainer;
    public final AppCompatTextView referralLabel;
    public final AppCompatTextView errorLabel;
    public final AppCompatTextView successLabel;
    public final AppCompatTextView linkLabel;
    public final AppCompatTextView verifyLabel;
    /**
     * Parameter order must match the order in which the subclass casts its slots, since arguments
     * are positional.
     */
    public ReferralCodeBindingBase(Object _bindingComponent, View _root,
          AppCompatButton confirmButton,
          AppCompatEditText hintEditText,
          LinearLayout linkContainer,
          AppCompatTextView referralLabel,
          AppCompatTextView errorLabel,
          AppCompatTextView successLabel,
          AppCompatTextView linkLabel,
          AppCompatTextView verifyLabel) {

        // The 0 tells ViewDataBinding that no observable fields are watched, which is why the
        // subclass's onFieldChange has nothing to handle.
        super(_bindingComponent, _root, 0);

        this.confirmButton = confirmButton;
        this.hintEditText = hintEditText;
        this.linkContainer = linkContainer;
        this.referralLabel = referralLabel;
        this.errorLabel = errorLabel;
        this.successLabel = successLabel;
        this.linkLabel = linkLabel;
        this.verifyLabel = verifyLabel;
    }
}
