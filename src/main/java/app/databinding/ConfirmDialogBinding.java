/*
 * Keeps final references to a dialog's two buttons and two text views for a subclass to supply;
 * DeletePayeeDialogBinding passes them from its mapped array and applies their texts.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView titleText;

  public ConfirmDialogBinding(Object _bindingComponent, View _root, AppCompatButton firstButton,
      AppCompatButton secondButton, AppCompatTextView thirdText, AppCompatTextView titleText) {
    // A local field count of 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }
}
