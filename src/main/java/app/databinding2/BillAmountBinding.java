/*
 * Declares the view references and the bill variable for a bill-amount row. A subclass fills the
 * views and implements setAmountDue. The base constructor passes zero observed fields to
 * ViewDataBinding, so a change inside a Bill never triggers a rebind by itself. Only calling the
 * setter does.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.Bill;

public abstract class BillAmountBinding extends ViewDataBinding {
  /**
   * Bill last handed to setAmountDue. It may be null, and the subclass reads it again on every
   * rebind.
   */
  public Bill amountDue;

  public final AppCompatCheckBox checkBox;

  public final AppCompatEditText amountInput;

  public final AppCompatTextView amountErrorLabel;

  public final RelativeLayout amountLayout;

  public final AppCompatTextView billDateLabel;

  public final AppCompatTextView billLabel;

  public final AppCompatTextView murLabel;

  public final RelativeLayout titleLayout;

  /**
   * Arguments are stored by position. Four of them are AppCompatTextView, so a swapped order still
   * compiles but wires the wrong view.
   */
  public BillAmountBinding(Object _bindingComponent, View _root, AppCompatCheckBox checkBox,
      AppCompatEditText amountInput, RelativeLayout amountLayout, RelativeLayout titleLayout,
      AppCompatTextView amountErrorLabel, AppCompatTextView billDateLabel,
      AppCompatTextView murLabel, AppCompatTextView billLabel) {
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.titleLayout = titleLayout;
    this.amountErrorLabel = amountErrorLabel;
    this.billDateLabel = billDateLabel;
    this.murLabel = murLabel;
    this.billLabel = billLabel;
  }

  public abstract void setAmountDue(Bill amountDue);
}
