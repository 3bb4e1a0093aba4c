/*
 * Holds the views of the send-money form, plus the binding of its included bank-account layout, as
 * final fields set once from the 37 constructor arguments. Many entries come as a group sharing a
 * prefix: a LinearLayout container, an AppCompatEditText and often a label. Separate text views
 * hold error messages and the name, initials and number shown at the top. Passing 1 to
 * ViewDataBinding declares one observed-field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.AddBankBaseBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class SendMoneyBindingBase extends ViewDataBinding {
  /**
   * an included layout's binding rather than a view; SendMoneyBinding2 calls invalidateAll(), hasPendingBindings() and executeBindingsOn() on
   * it next to its own
   */
  public final AddBankBaseBinding addNewBankAcc;

  /**
   * SendMoneyBinding2.executeBindings() leaves this field and remarksErrorText untouched.
   */
  public final AppCompatTextView amountErrorText;

  public final RecyclerView banksRecyclerView;

  /**
   * One of seven labels here that SendMoneyBinding2 gives a string key on each full rebind; the
   * others are convenienceTipLabel, debitFromLabel, enterAmountLabel, linkedMobileLabel, murLabel
   * and enterRemarkLabel.
   */
  public final AppCompatTextView billNoLabel;

  /**
   * For example, billNoLayout and billNoEdit come from the llBillNo and etBillNo slots; the other
   * entry groups follow the same pattern.
   */
  public final LinearLayout billNoLayout;

  public final AppCompatEditText convenienceTipEdit;

  public final AppCompatTextView convenienceTipLabel;

  public final LinearLayout convenienceTipLayout;

  public final LinearLayout dynamicViewsLayout;

  public final AppCompatTextView enterAmountLabel;

  public final AppCompatTextView infoText;

  public final AppCompatTextView linkedMobileLabel;

  public final AppCompatTextView nameText;

  public final FrameLayout nameInitialsFrame;

  public final AppCompatTextView nameInitialsText;

  public final AppCompatEditText remarksEdit;

  public final AppCompatTextView remarksErrorText;

  /**
   * Receives the btn_proceed_to_pay key from SendMoneyBinding2; its tag is cleared after mapping
   * because mapBindings finds it by tag, not by id.
   */
  public final AppCompatButton proceedButton;

  public final AppCompatEditText amountEdit;

  public final AppCompatEditText billNoEdit;

  public final AppCompatEditText customerLabelEdit;

  public final AppCompatTextView debitFromLabel;

  public final LinearLayout customerLabelLayout;

  public final AppCompatEditText loyaltyLabelEdit;

  public final LinearLayout loyaltyLabelLayout;

  public final AppCompatEditText mobileNumberEdit;

  public final LinearLayout mobileNumberLayout;

  /**
   * Distinct from mobileNumberEdit and from the mobileNumberLabel kept in SendMoneyBinding2: this
   * one comes from the tvMobileNumber slot and receives no string key.
   */
  public final AppCompatTextView mobileNumberText;

  public final AppCompatTextView murLabel;

  public final AppCompatEditText referenceLabelEdit;

  public final LinearLayout referenceLabelLayout;

  public final AppCompatEditText storeLabelEdit;

  public final AppCompatEditText terminalLabelEdit;

  public final LinearLayout storeLabelLayout;

  /**
   * Shares the profile area with nameInitialsFrame, nameInitialsText and nameText, mapped from the
   * same ids that ProfileBinding uses.
   */
  public final PorterShapeImageView profileImage;

  public final AppCompatTextView enterRemarkLabel;

  public final LinearLayout terminalLabelLayout;

  public SendMoneyBindingBase(Object _bindingComponent, View _root, AddBankBaseBinding addNewBankAcc,
      RecyclerView banksRecyclerView, AppCompatButton proceedButton, AppCompatEditText amountEdit,
      AppCompatEditText billNoEdit, AppCompatEditText convenienceTipEdit, AppCompatEditText customerLabelEdit,
      AppCompatEditText loyaltyLabelEdit, AppCompatEditText mobileNumberEdit, AppCompatEditText referenceLabelEdit,
      AppCompatEditText remarksEdit, AppCompatEditText storeLabelEdit, AppCompatEditText terminalLabelEdit,
      FrameLayout nameInitialsFrame, PorterShapeImageView profileImage, LinearLayout dynamicViewsLayout,
      LinearLayout billNoLayout, LinearLayout convenienceTipLayout, LinearLayout customerLabelLayout,
      LinearLayout loyaltyLabelLayout, LinearLayout mobileNumberLayout, LinearLayout referenceLabelLayout,
      LinearLayout storeLabelLayout, LinearLayout terminalLabelLayout, AppCompatTextView amountErrorText,
      AppCompatTextView billNoLabel, AppCompatTextView convenienceTipLabel, AppCompatTextView debitFromLabel,
      AppCompatTextView enterAmountLabel, AppCompatTextView infoText, AppCompatTextView linkedMobileLabel,
      AppCompatTextView murLabel, AppCompatTextView mobileNumberText, AppCompatTextView nameText,
      AppCompatTextView nameInitialsText, AppCompatTextView enterRemarkLabel, AppCompatTextView remarksErrorText) {
    // Declares one observed-field slot to ViewDataBinding, where the other base classes declare
    // none.
    super(_bindingComponent, _root, 1);
    // Assignment order here does not matter, but the argument order must match the casts in
    // SendMoneyBinding2, since many parameters share a type and a swap would still compile.
    this.addNewBankAcc = addNewBankAcc;
    this.banksRecyclerView = banksRecyclerView;
    this.proceedButton = proceedButton;
    this.amountEdit = amountEdit;
    this.billNoEdit = billNoEdit;
    this.convenienceTipEdit = convenienceTipEdit;
    this.customerLabelEdit = customerLabelEdit;
    this.loyaltyLabelEdit = loyaltyLabelEdit;
    this.mobileNumberEdit = mobileNumberEdit;
    this.referenceLabelEdit = referenceLabelEdit;
    this.remarksEdit = remarksEdit;
    this.storeLabelEdit = storeLabelEdit;
    this.terminalLabelEdit = terminalLabelEdit;
    this.nameInitialsFrame = nameInitialsFrame;
    this.profileImage = profileImage;
    this.dynamicViewsLayout = dynamicViewsLayout;
    this.billNoLayout = billNoLayout;
    this.convenienceTipLayout = convenienceTipLayout;
    this.customerLabelLayout = customerLabelLayout;
    this.loyaltyLabelLayout = loyaltyLabelLayout;
    this.mobileNumberLayout = mobileNumberLayout;
    this.referenceLabelLayout = referenceLabelLayout;
    this.storeLabelLayout = storeLabelLayout;
    this.terminalLabelLayout = terminalLabelLayout;
    this.amountErrorText = amountErrorText;
    this.billNoLabel = billNoLabel;
    this.convenienceTipLabel = convenienceTipLabel;
    this.debitFromLabel = debitFromLabel;
    this.enterAmountLabel = enterAmountLabel;
    this.infoText = infoText;
    this.linkedMobileLabel = linkedMobileLabel;
    this.murLabel = murLabel;
    this.mobileNumberText = mobileNumberText;
    this.nameText = nameText;
    this.nameInitialsText = nameInitialsText;
    this.enterRemarkLabel = enterRemarkLabel;
    this.remarksErrorText = remarksErrorText;
  }
}
