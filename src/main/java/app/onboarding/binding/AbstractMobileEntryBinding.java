/*
 * Holds typed references to the views of a mobile-number entry screen: a submit button, an edit
 * field and three text views. A concrete subclass finds the views and passes them in, and each
 * reference is final once the constructor finishes.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMobileEntryBinding extends ViewDataBinding {
  
  public final AppCompatButton submitButton;

  public final AppCompatEditText mobileEditText;

  public final AppCompatTextView titleText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView infoText;

  public AbstractMobileEntryBinding(Object localFieldComponentComp, View rootComp, 
          AppCompatButton submitButtonComp,
           AppCompatEditText mobileEditTextComp,
           AppCompatTextView titleTextComp,
           AppCompatTextView hintTextComp,
           AppCompatTextView infoTextComp) {
      // Zero tells the base binding there are no observable local fields to watch on this layout.
      super(localFieldComponentComp, rootComp, 0);
      this.submitButton = submitButtonComp;
      this.mobileEditText = mobileEditTextComp;
      this.titleText = titleTextComp;
      this.hintText = hintTextComp;
      this.infoText = infoTextComp;
  }
}
