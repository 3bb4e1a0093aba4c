/*
 * Holds final references to the MPIN screen's two code inputs, their visibility icons, labels and
 * submit button. The constructor passes the component and root to ViewDataBinding with no
 * observable fields and stores each view as given.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class SetMpinBindingBase extends ViewDataBinding {
    public final AppCompatButton submitButton;
    /**
     * mpinInput and confirmMpinInput share the OtpView type, as do the two icons, so only argument
     * position decides which view each field holds.
     */
    public final OtpView mpinInput;
    public final OtpView confirmMpinInput;
    public final AppCompatImageView mpinVisibilityIcon;
    public final AppCompatImageView confirmMpinVisibilityIcon;
    public final AppCompatTextView confirmMpinLabel;
    public final AppCompatTextView mpinLabel;
    public final AppCompatTextView mpinNoteLabel;
    public final AppCompatTextView mpinErrorLabel;
    public final AppCompatTextView noteLabel;
    /**
     * Arguments may be null and are not checked.
     */
    public SetMpinBindingBase(Object _bindingComponent, View _root,
          AppCompatButton submitButton,
          OtpView mpinInput,
          OtpView confirmMpinInput,
          AppCompatImageView mpinVisibilityIcon,
          AppCompatImageView confirmMpinVisibilityIcon,
          AppCompatTextView confirmMpinLabel,
          AppCompatTextView mpinLabel,
          AppCompatTextView mpinNoteLabel,
          AppCompatTextView mpinErrorLabel,
          AppCompatTextView noteLabel) {

        // With 0 observable fields, this binding never reacts to data changes, only to explicit
        // rebinds.
        super(_bindingComponent, _root, 0);

        this.submitButton = submitButton;
        this.mpinInput = mpinInput;
        this.confirmMpinInput = confirmMpinInput;
        this.mpinVisibilityIcon = mpinVisibilityIcon;
        this.confirmMpinVisibilityIcon = confirmMpinVisibilityIcon;
        this.confirmMpinLabel = confirmMpinLabel;
        this.mpinLabel = mpinLabel;
        this.mpinNoteLabel = mpinNoteLabel;
        this.mpinErrorLabel = mpinErrorLabel;
        this.noteLabel = noteLabel;
    }
}
