/*
 * Holds the six views of the transfer summary screen as public final fields, set once from
 * TransferSummaryLayout's constructor: the cancel and continue buttons, and the amount, info,
 * service fee and total amount texts.
 */
package app.banking.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TransferSummaryLayoutBase extends ViewDataBinding {
  public final AppCompatButton cancelButton;

  public final AppCompatButton continueButton;

  public final AppCompatTextView amountText;

  public final AppCompatTextView infoText;

  public final AppCompatTextView serviceFeeText;

  public final AppCompatTextView totalAmountText;

  /**
   * The four AppCompatTextView parameters share one type, so their order must match the subclass's
   * super call. A swap would compile but bind the wrong views.
   */
  public TransferSummaryLayoutBase(Object _bindingComponent, View _root,
      AppCompatButton cancelButton, AppCompatButton continueButton, AppCompatTextView amountText,
      AppCompatTextView infoText, AppCompatTextView serviceFeeText,
      AppCompatTextView totalAmountText) {
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.amountText = amountText;
    this.infoText = infoText;
    this.serviceFeeText = serviceFeeText;
    this.totalAmountText = totalAmountText;
  }
}
