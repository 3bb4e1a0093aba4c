/*
 * Gives direct access to the action button, the title and the message of a transaction result
 * screen; a subclass finds these views and passes them in by position.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionStatusBaseBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;

  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  public TransactionStatusBaseBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton, AppCompatTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
