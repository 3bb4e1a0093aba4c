/*
 * Holds the four views of the cancel-request layout as final fields, each set once from the
 * subclass constructor. Passing 0 to ViewDataBinding declares that no observable fields are
 * tracked, and onBindingComplete() is left for subclasses to define.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CancelRequestBindingBase extends ViewDataBinding {
  public final AppCompatButton cancelButton;

  public final AppCompatTextView amountText;

  public final AppCompatTextView cancelledText;

  public final AppCompatTextView requestedText;

  public CancelRequestBindingBase(Object _bindingComponent, View _root, AppCompatButton cancelButton,
      AppCompatTextView amountText, AppCompatTextView cancelledText, AppCompatTextView requestedText) {
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.amountText = amountText;
    this.cancelledText = cancelledText;
    this.requestedText = requestedText;
  }

  public abstract void onBindingComplete();
}
