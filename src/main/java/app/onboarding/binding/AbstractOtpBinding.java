/*
 * Holds final references to the views of an OTP entry screen: a primary button, an OtpView for the
 * code, and six text views. A subclass such as OtpVerifyBinding picks each view out of its mapped
 * bindings array and passes it in. The argument position, not the view's id, decides which field
 * it lands in.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class AbstractOtpBinding extends ViewDataBinding {
  
  public final AppCompatButton primaryButton;

  public final OtpView otpView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView infoText;

  public final AppCompatTextView timerText;

  public final AppCompatTextView actionText;

  public AbstractOtpBinding(Object localFieldComponentComp, View rootComp, 
          AppCompatButton primaryButtonComp,
           OtpView otpViewComp,
           AppCompatTextView titleTextComp,
           AppCompatTextView subtitleTextComp,
           AppCompatTextView hintTextComp,
           AppCompatTextView infoTextComp,
           AppCompatTextView timerTextComp,
           AppCompatTextView actionTextComp) {
      // Zero observable local fields, so the base class tracks no field changes for this layout.
      super(localFieldComponentComp, rootComp, 0);
      this.primaryButton = primaryButtonComp;
      this.otpView = otpViewComp;
      this.titleText = titleTextComp;
      this.subtitleText = subtitleTextComp;
      this.hintText = hintTextComp;
      this.infoText = infoTextComp;
      this.timerText = timerTextComp;
      this.actionText = actionTextComp;
  }
}
