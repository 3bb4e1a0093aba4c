/*
 * Gives direct access to two buttons and two labels of a screen offering to link a bank account
 * now or later. A subclass finds these views and passes them in by position.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LinkBankBaseBinding extends ViewDataBinding {

  public final AppCompatButton laterButton;

  public final AppCompatButton linkBankButton;

  public final AppCompatTextView noteText;

  public final AppCompatTextView linkTitleText;

  /**
   * laterButton and linkBankButton share a type, so swapping them at a call site would still
   * compile.
   */
  public LinkBankBaseBinding(Object _bindingComponent, View _root, AppCompatButton laterButton,
      AppCompatButton linkBankButton, AppCompatTextView noteText, AppCompatTextView linkTitleText) {
    super(_bindingComponent, _root, 0);
    this.laterButton = laterButton;
    this.linkBankButton = linkBankButton;
    this.noteText = noteText;
    this.linkTitleText = linkTitleText;
  }
}
