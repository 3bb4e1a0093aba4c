/*
 * Holds the seven views of the bank confirmation screen as public final fields, so callers reach
 * them directly. BankConfirmLayout supplies each one from its mapped bindings array, and the
 * values never change after construction.
 */
package app.banking.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class BankConfirmLayoutBase extends ViewDataBinding {
  public final AppCompatButton noButton;

  public final AppCompatButton yesButton;

  public final PorterShapeImageView bankLogo;

  public final AppCompatTextView messageText;

  public final AppCompatTextView accountNumberText;

  public final AppCompatTextView bankNameText;

  public final AppCompatTextView titleText;

  public BankConfirmLayoutBase(Object _bindingComponent, View _root,
      AppCompatButton noButton, AppCompatButton yesButton, PorterShapeImageView bankLogo,
      AppCompatTextView messageText, AppCompatTextView accountNumberText,
      AppCompatTextView bankNameText, AppCompatTextView titleText) {
    // The 0 tells ViewDataBinding that no observable fields are watched. This matches
    // BankConfirmLayout, whose onFieldChange returns false for every input.
    super(_bindingComponent, _root, 0);
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.bankLogo = bankLogo;
    this.messageText = messageText;
    this.accountNumberText = accountNumberText;
    this.bankNameText = bankNameText;
    this.titleText = titleText;
  }
}
