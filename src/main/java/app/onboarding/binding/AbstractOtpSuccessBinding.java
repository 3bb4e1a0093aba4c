/*
 * Holds final references to the views of the screen shown after an OTP is verified: one button and
 * three text views, supplied by a subclass such as OtpSuccessBinding.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOtpSuccessBinding extends ViewDataBinding {
  
  public final AppCompatButton primaryButton;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView successText;

  public final AppCompatTextView verifiedText;

  public AbstractOtpSuccessBinding(Object localFieldComponentComp, View rootComp, 
          AppCompatButton primaryButtonComp,
           AppCompatTextView descriptionTextComp,
           AppCompatTextView successTextComp,
           AppCompatTextView verifiedTextComp) {
      // Zero observed local fields, so nothing on this layout is watched for changes.
      super(localFieldComponentComp, rootComp, 0);
      this.primaryButton = primaryButtonComp;
      this.descriptionText = descriptionTextComp;
      this.successText = successTextComp;
      this.verifiedText = verifiedTextComp;
  }
}
