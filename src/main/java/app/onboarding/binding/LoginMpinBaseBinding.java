/*
 * Gives direct access to the views of an MPIN login screen: a digit-entry OtpView, a fingerprint
 * image and four labels. A subclass finds them in the layout and passes them to the constructor,
 * which stores each one in a final field. Setting text and tracking pending work are left to that
 * subclass.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class LoginMpinBaseBinding extends ViewDataBinding {

  public final OtpView otpView;

  public final AppCompatImageView fingerprintImage;

  public final AppCompatTextView forgotMpinText;

  public final AppCompatTextView loginTitleText;

  public final AppCompatTextView mpinLabelText;

  public final AppCompatTextView fingerprintLabelText;

  /**
   * Four of the six views are AppCompatTextView and are stored purely by position, so a swap among
   * them at a call site would compile unnoticed.
   */
  public LoginMpinBaseBinding(Object _bindingComponent, View _root, OtpView otpView,
      AppCompatImageView fingerprintImage, AppCompatTextView forgotMpinText,
      AppCompatTextView loginTitleText, AppCompatTextView mpinLabelText,
      AppCompatTextView fingerprintLabelText) {
    super(_bindingComponent, _root, 0);
    this.otpView = otpView;
    this.fingerprintImage = fingerprintImage;
    this.forgotMpinText = forgotMpinText;
    this.loginTitleText = loginTitleText;
    this.mpinLabelText = mpinLabelText;
    this.fingerprintLabelText = fingerprintLabelText;
  }
}
