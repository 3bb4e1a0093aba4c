/*
 * Keeps the five views of the MPIN screen as public final fields, filled once by MpinLayout's
 * constructor: the continue button, the OtpView that takes the PIN, a visibility toggle image, and
 * the message and error texts.
 */
package app.banking.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class MpinLayoutBase extends ViewDataBinding {
  public final AppCompatButton continueButton;

  public final OtpView mpinInput;

  public final AppCompatImageView visibilityToggle;

  public final AppCompatTextView messageText;

  public final AppCompatTextView errorText;

  public MpinLayoutBase(Object _bindingComponent, View _root,
      AppCompatButton continueButton, OtpView mpinInput, AppCompatImageView visibilityToggle,
      AppCompatTextView messageText, AppCompatTextView errorText) {
    // Registers no observable fields, so rebinds come from explicit invalidation rather than field
    // change callbacks.
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.mpinInput = mpinInput;
    this.visibilityToggle = visibilityToggle;
    this.messageText = messageText;
    this.errorText = errorText;
  }
}
