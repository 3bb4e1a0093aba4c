/*
 * Holds final references to the views of a bank account entry form (one button, three
 * AppCompatEditText inputs and ten text views) for a subclass to supply in positional order.
 * BankAccountDetailsBinding fills them from its mapped array and applies text keys to six of them;
 * this class only stores the references.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class EnterBankAccountBinding extends ViewDataBinding {
  public final AppCompatButton btnContinue;

  public final AppCompatEditText etBankNumber;

  public final AppCompatEditText etReEnterBankNo;

  public final AppCompatEditText etRecipientName;

  public final AppCompatTextView lblEnterBankAccount;

  public final AppCompatTextView lblEnterRecipientName;

  public final AppCompatTextView tvAccNoNoError;

  public final AppCompatTextView tvBankName;

  public final AppCompatTextView tvBankNumberError;

  public final AppCompatTextView tvNameError;

  public final AppCompatTextView tvReEnterLabel;

  public final AppCompatTextView tvSelectBankName;

  public final AppCompatTextView tvUserBank;

  public final AppCompatTextView tvUserBankError;

  /**
   * Takes fourteen positional views. BankAccountDetailsBinding passes array slots in this order,
   * for example slot 6 first as btnContinue and slot 9 last as tvUserBankError, so reordering
   * these parameters changes which view each field holds there.
   */
  public EnterBankAccountBinding(Object _bindingComponent, View _root,
      AppCompatButton btnContinue, AppCompatEditText etBankNumber,
      AppCompatEditText etReEnterBankNo, AppCompatEditText etRecipientName,
      AppCompatTextView lblEnterBankAccount, AppCompatTextView lblEnterRecipientName,
      AppCompatTextView tvAccNoNoError, AppCompatTextView tvBankName,
      AppCompatTextView tvBankNumberError, AppCompatTextView tvNameError,
      AppCompatTextView tvReEnterLabel, AppCompatTextView tvSelectBankName,
      AppCompatTextView tvUserBank, AppCompatTextView tvUserBankError) {
    // No observable fields are tracked (a count of 0), which is why the subclass onFieldChange has
    // nothing to handle.
    super(_bindingComponent, _root, 0);
    this.btnContinue = btnContinue;
    this.etBankNumber = etBankNumber;
    this.etReEnterBankNo = etReEnterBankNo;
    this.etRecipientName = etRecipientName;
    this.lblEnterBankAccount = lblEnterBankAccount;
    this.lblEnterRecipientName = lblEnterRecipientName;
    this.tvAccNoNoError = tvAccNoNoError;
    this.tvBankName = tvBankName;
    this.tvBankNumberError = tvBankNumberError;
    this.tvNameError = tvNameError;
    this.tvReEnterLabel = tvReEnterLabel;
    this.tvSelectBankName = tvSelectBankName;
    this.tvUserBank = tvUserBank;
    this.tvUserBankError = tvUserBankError;
  }
}
