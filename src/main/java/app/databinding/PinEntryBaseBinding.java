/*
 * Base binding for the PIN entry screen that holds five views as public final fields: a continue
 * button, an OtpView input, a visibility toggle image, an error text and a message text. The
 * subclass passes them already cast, and ViewDataBinding is told there are zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class PinEntryBaseBinding extends ViewDataBinding {

    public final AppCompatButton continueButton;
    public final OtpView pinInput;
    public final AppCompatImageView pinVisibilityToggle;
    public final AppCompatTextView errorText;
    public final AppCompatTextView messageText;

    /**
     * Subclasses must pass the views in this order, continue button first and message text last,
     * or they land in the wrong fields.
     */
    public PinEntryBaseBinding(Object obj, View view, AppCompatButton continueButton, OtpView pinInput, AppCompatImageView pinVisibilityToggle, AppCompatTextView errorText, AppCompatTextView messageText) {
        super(obj, view, 0);
        this.continueButton = continueButton;
        this.pinInput = pinInput;
        this.pinVisibilityToggle = pinVisibilityToggle;
        this.errorText = errorText;
        this.messageText = messageText;
    }
}
