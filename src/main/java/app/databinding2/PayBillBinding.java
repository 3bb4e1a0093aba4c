/*
 * Holds fourteen views of the bill payment layout: two RecyclerViews, an image, two edit texts, a
 * button and eight text views. The constructor assigns each one once, and nothing here reads or
 * changes them afterwards.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PayBillBinding extends ViewDataBinding {
  public final RecyclerView banksRecyclerView;

  public final AppCompatImageView billerLogo;

  public final AppCompatEditText amountEditText;

  public final RecyclerView dueBillsRecyclerView;

  public final AppCompatButton payButton;

  public final AppCompatTextView bankNameText;

  public final AppCompatTextView debitFromLabel;

  public final AppCompatTextView totalAmountLabel;

  public final AppCompatTextView infoText;

  public final AppCompatTextView murLabel;

  public final AppCompatTextView remarksLabel;

  public final AppCompatTextView remarksErrorText;

  public final AppCompatTextView amountErrorText;

  public final AppCompatEditText remarksEditText;

  /**
   * Parameters are ordered differently from the fields, and PayBillBindingImpl passes its slots
   * positionally in this order. Eight parameters share AppCompatTextView, and two each share
   * RecyclerView and AppCompatEditText. A swapped argument therefore still compiles and casts, but
   * it puts a view in the wrong field.
   */
  public PayBillBinding(Object _bindingComponent, View _root,
      RecyclerView banksRecyclerView, AppCompatButton payButton, AppCompatEditText amountEditText,
      AppCompatEditText remarksEditText, AppCompatImageView billerLogo,
      RecyclerView dueBillsRecyclerView, AppCompatTextView amountErrorText,
      AppCompatTextView bankNameText, AppCompatTextView debitFromLabel,
      AppCompatTextView totalAmountLabel, AppCompatTextView infoText, AppCompatTextView murLabel,
      AppCompatTextView remarksLabel, AppCompatTextView remarksErrorText) {
    // Passing 0 means ViewDataBinding watches no observable fields.
    super(_bindingComponent, _root, 0);
    this.banksRecyclerView = banksRecyclerView;
    this.payButton = payButton;
    this.amountEditText = amountEditText;
    this.remarksEditText = remarksEditText;
    this.billerLogo = billerLogo;
    this.dueBillsRecyclerView = dueBillsRecyclerView;
    this.amountErrorText = amountErrorText;
    this.bankNameText = bankNameText;
    this.debitFromLabel = debitFromLabel;
    this.totalAmountLabel = totalAmountLabel;
    this.infoText = infoText;
    this.murLabel = murLabel;
    this.remarksLabel = remarksLabel;
    this.remarksErrorText = remarksErrorText;
  }
}
