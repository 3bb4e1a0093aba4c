/*
 * Abstract holder of a payee screen's widgets. A subclass passes fifteen references to the
 * constructor, one of them an included layout's binding. The constructor sets up ViewDataBinding
 * with one observable slot and stores each reference in a public final field. Text and dirty-flag
 * handling belong to the subclass, not here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.AddBankBaseBinding;

import com.lorsano.utils.widget.CutCopyPasteEditText;

public abstract class AddPayeeBindingBase extends ViewDataBinding {

  /**
   * Holds a binding of an included layout, not a widget; that layout's views are reached through
   * its own fields.
   */
  public final AddBankBaseBinding payeeSelector;
  public final RecyclerView payeeList;
  public final AppCompatButton nextButton;
  public final AppCompatEditText amountInput;
  public final CutCopyPasteEditText mobileInput;
  public final AppCompatEditText extraInput;
  public final AppCompatImageView iconView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView hintText;
  public final AppCompatTextView errorText;
  public final AppCompatTextView amountText;
  public final AppCompatTextView feeText;
  public final AppCompatTextView balanceText;
  public final AppCompatTextView summaryText;
  public final AppCompatTextView footerText;
  
  
  /**
   * Arguments bind to fields by position only. Each field is final and set once here, so a null
   * argument leaves that field null for the binding's whole life.
   */
  public AddPayeeBindingBase(  Object bindingComponent  ,   View root
  ,   AddBankBaseBinding payeeSelector
  ,   RecyclerView payeeList
  ,   AppCompatButton nextButton
  ,   AppCompatEditText amountInput
  ,   CutCopyPasteEditText mobileInput
  ,   AppCompatEditText extraInput
  ,   AppCompatImageView iconView
  ,   AppCompatTextView titleText
  ,   AppCompatTextView hintText
  ,   AppCompatTextView errorText
  ,   AppCompatTextView amountText
  ,   AppCompatTextView feeText
  ,   AppCompatTextView balanceText
  ,   AppCompatTextView summaryText
  ,   AppCompatTextView footerText
  ) {
    // one observed field: the included layout binding
    super(bindingComponent, root, 1);
    this.payeeSelector = payeeSelector;
    this.payeeList = payeeList;
    this.nextButton = nextButton;
    this.amountInput = amountInput;
    this.mobileInput = mobileInput;
    this.extraInput = extraInput;
    this.iconView = iconView;
    this.titleText = titleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.balanceText = balanceText;
    this.summaryText = summaryText;
    this.footerText = footerText;
  }
  
}
