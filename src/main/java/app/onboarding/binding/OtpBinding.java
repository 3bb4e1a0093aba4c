/*
 * Holds typed, non-null references to an MPIN setup screen: two OtpView inputs for the MPIN and
 * its confirmation, a show icon for each, their labels, a note label, an error text, a note text
 * and the submit button. All ten are set once in the constructor, and the generated subclass
 * passes them in from the inflated layout in the parameter order below.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class OtpBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final OtpView confirmMpinInput;
    @NonNull
    public final OtpView mpinInput;
    @NonNull
    public final AppCompatImageView showConfirmMpinIcon;
    @NonNull
    public final AppCompatImageView showMpinIcon;
    @NonNull
    public final AppCompatTextView confirmMpinLabel;
    @NonNull
    public final AppCompatTextView createMpinLabel;
    @NonNull
    public final AppCompatTextView setMpinNoteLabel;
    @NonNull
    public final AppCompatTextView mpinErrorText;
    @NonNull
    public final AppCompatTextView noteText;
    /**
     * Callers must keep this order: the confirm input comes before the MPIN input, the confirm
     * icon before the MPIN icon, and the confirm label before the create label.
     */
    public OtpBinding(Object _bindingComponent, View _root, AppCompatButton submitButton
        , OtpView confirmMpinInput
        , OtpView mpinInput
        , AppCompatImageView showConfirmMpinIcon, AppCompatImageView showMpinIcon
        , AppCompatTextView confirmMpinLabel
        , AppCompatTextView createMpinLabel
        , AppCompatTextView setMpinNoteLabel
        , AppCompatTextView mpinErrorText, AppCompatTextView noteText
    ) {
        // No fields are observed, so the count is 0.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.confirmMpinInput = confirmMpinInput;
        this.mpinInput = mpinInput;
        this.showConfirmMpinIcon = showConfirmMpinIcon;
        this.showMpinIcon = showMpinIcon;
        this.confirmMpinLabel = confirmMpinLabel;
        this.createMpinLabel = createMpinLabel;
        this.setMpinNoteLabel = setMpinNoteLabel;
        this.mpinErrorText = mpinErrorText;
        this.noteText = noteText;
    }

}
