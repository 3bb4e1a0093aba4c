/*
 * Holds eight views of the OTP screen as public final fields: the continue button, the OtpView
 * input, and the error, mobile number, timer, resend, show/hide and did-not-receive texts.
 * OtpLayout fills them from its bindings array and keeps the title text itself.
 */
package app.banking.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class OtpLayoutBase extends ViewDataBinding {
  public final AppCompatButton continueButton;

  public final OtpView otpInput;

  public final AppCompatTextView didNotReceiveText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView mobileNumberText;

  public final AppCompatTextView timerText;

  public final AppCompatTextView resendText;

  public final AppCompatTextView showHideText;

  public OtpLayoutBase(Object _bindingComponent, View _root,
      AppCompatButton continueButton, OtpView otpInput, AppCompatTextView didNotReceiveText,
      AppCompatTextView errorText, AppCompatTextView mobileNumberText,
      AppCompatTextView timerText, AppCompatTextView resendText, AppCompatTextView showHideText) {
    // Registers zero observable fields with ViewDataBinding, matching OtpLayout's onFieldChange,
    // which returns false.
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.otpInput = otpInput;
    this.didNotReceiveText = didNotReceiveText;
    this.errorText = errorText;
    this.mobileNumberText = mobileNumberText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.showHideText = showHideText;
  }
}
