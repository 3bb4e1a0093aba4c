/*
 * Abstract holder of the MPIN screen's five widgets, among them an OtpView for code entry. The
 * constructor sets up ViewDataBinding without observable slots and stores each widget in a public
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;

public abstract class MpinBindingBase extends ViewDataBinding {

  public final AppCompatButton continueButton;
  public final OtpView mpinOtpView;
  public final AppCompatImageView visibilityToggle;
  public final AppCompatTextView mpinMessage;
  public final AppCompatTextView mpinError;
  
  
  public MpinBindingBase(  Object bindingComponent  ,   View root
  ,   AppCompatButton continueButton
  ,   OtpView mpinOtpView
  ,   AppCompatImageView visibilityToggle
  ,   AppCompatTextView mpinMessage
  ,   AppCompatTextView mpinError
  ) {
    // Zero slots: this screen registers no observable fields.
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.mpinOtpView = mpinOtpView;
    this.visibilityToggle = visibilityToggle;
    this.mpinMessage = mpinMessage;
    this.mpinError = mpinError;
  }
  
}
