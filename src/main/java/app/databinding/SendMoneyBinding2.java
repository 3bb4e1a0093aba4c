/*
 * Binds the send-money form, which nests an included bank-account layout. The constructor maps 48
 * slots, registers the included binding as contained, clears the tags of the tagged views and
 * marks everything dirty. Each executeBindings() pass with bit 4 set hands string keys with their
 * views to RemoteTextHelper.setRemoteText, then forwards to the included binding. invalidateAll()
 * and hasPendingBindings() likewise act on both this binding and the included one, so callers
 * treat the pair as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.AddBankBaseBinding;

import com.lorsano.corelayer.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SendMoneyBinding2 extends SendMoneyBindingBase {
  /**
   * Describes one include: inside the view at slot 1 sits layout_add_new_bank_acc, whose binding
   * goes to slot 16. The 48 is the slot count and must match the count given to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(48);
    sIncludes.setIncludes(1, new String[] {"layout_add_new_bank_acc"}, new int[] {16}, new int[] {R.layout.layout_add_new_bank_acc});
    // Ids fill slots 17 to 47; slots 0 to 15 are tagged views and slot 16 is the include, so every
    // one of the 48 slots has a source.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llDebitedFrom, 17);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.frameNameInitials, 18);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.ivProfileImage, 19);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvNameInitials, 20);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.ivLorsanoUser, 21);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvName, 22);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvMobileNumber, 23);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llAmount, 24);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etAmount, 25);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvAmountError, 26);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etRemarks, 27);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvRemarksError, 28);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llConvenienceTip, 29);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etConvenienceTip, 30);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.linearDynamicViews, 31);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llBillNo, 32);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etBillNo, 33);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llMobileNo, 34);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etMobileNumber, 35);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llStoreLabel, 36);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etStoreLabel, 37);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llLoyaltyLabel, 38);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etLoyaltyLabel, 39);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llReferenceLabel, 40);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etReferenceLabel, 41);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llCustomerLabel, 42);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etCustomerLabel, 43);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.llTerminalLabel, 44);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etTerminalLabel, 45);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.banksRecyclerView, 46);
    sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvInfo, 47);
  }

  /**
   * Bit 4 marks all labels for re-application; the -1 set in the constructor is replaced by
   * invalidateAll() before the constructor returns.
   */
  public long mDirtyFlags;

  /**
   * The first of six labels this class keeps itself rather than in SendMoneyBindingBase. They are
   * assigned from tagged slots 8 to 13 in the constructor, and each receives a string key in
   * executeBindings().
   */
  public final AppCompatTextView loyaltyLabel;

  public final AppCompatTextView referenceLabel;

  public final AppCompatTextView customerLabel;

  public final AppCompatTextView terminalLabel;

  public final AppCompatTextView mobileNumberLabel;

  public final AppCompatTextView storeLabel;

  public SendMoneyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes 48 slots with the sIncludes table, so slot 16 receives the included binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }

  private SendMoneyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 37 views to the base in its parameter order; for example, slot 25 becomes amountEdit
    // and slot 47 becomes infoText. A slot holding a different view type makes its cast throw
    // ClassCastException.
    super(bindingComponent, root, (AddBankBaseBinding) bindings[16], (RecyclerView) bindings[46], (AppCompatButton) bindings[15], (AppCompatEditText) bindings[25], (AppCompatEditText) bindings[33], (AppCompatEditText) bindings[30], (AppCompatEditText) bindings[43], (AppCompatEditText) bindings[39], (AppCompatEditText) bindings[35], (AppCompatEditText) bindings[41], (AppCompatEditText) bindings[27], (AppCompatEditText) bindings[37], (AppCompatEditText) bindings[45], (FrameLayout) bindings[18], (PorterShapeImageView) bindings[19], (LinearLayout) bindings[31], (LinearLayout) bindings[32], (LinearLayout) bindings[29], (LinearLayout) bindings[42], (LinearLayout) bindings[38], (LinearLayout) bindings[34], (LinearLayout) bindings[40], (LinearLayout) bindings[36], (LinearLayout) bindings[44], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[47], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[28]);
    mDirtyFlags = -1L;
    final RelativeLayout database2 = (RelativeLayout) bindings[24];
    final LinearLayout database3 = (LinearLayout) bindings[17];
    final CircleImageView database4 = (CircleImageView) bindings[21];
    // the included bank account layout reports to this binding
    final ViewDataBinding database5 = addNewBankAcc;
    if (database5 != null) {
      setContainedBinding(database5);
    }
    // Tags are cleared on each view that mapBindings found by tag; the root keeps only the keyed
    // dataBinding tag set below.
    this.proceedButton.setTag(null);
    final NestedScrollView database6 = (NestedScrollView) bindings[0];
    database6.setTag(null);
    final RelativeLayout database7 = (RelativeLayout) bindings[1];
    database7.setTag(null);
    // The six labels of this class are assigned here, after super() has set the base fields; as
    // final fields, each must be set exactly once in this constructor.
    this.loyaltyLabel = (AppCompatTextView) bindings[10];
    this.loyaltyLabel.setTag(null);
    this.referenceLabel = (AppCompatTextView) bindings[11];
    this.referenceLabel.setTag(null);
    this.customerLabel = (AppCompatTextView) bindings[12];
    this.customerLabel.setTag(null);
    this.terminalLabel = (AppCompatTextView) bindings[13];
    this.terminalLabel.setTag(null);
    this.mobileNumberLabel = (AppCompatTextView) bindings[8];
    this.mobileNumberLabel.setTag(null);
    this.storeLabel = (AppCompatTextView) bindings[9];
    this.storeLabel.setTag(null);
    this.billNoLabel.setTag(null);
    this.convenienceTipLabel.setTag(null);
    this.debitFromLabel.setTag(null);
    this.enterAmountLabel.setTag(null);
    this.linkedMobileLabel.setTag(null);
    this.murLabel.setTag(null);
    this.enterRemarkLabel.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // runs only after all fields are set, since bit 4 makes executeBindings() write to fourteen of them
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // sets its own flag before resetting the included binding and calling requestRebind()
        mDirtyFlags = 4;
    }
    // Marks the included binding fully dirty too, so a full invalidation also reaches the
    // bank-account views.
    addNewBankAcc.invalidateAll();
    // requestRebind() has the library schedule executeBindings() for this binding.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        // This binding's own flags are checked first, under its lock; the included binding is
        // asked only when they are zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (addNewBankAcc.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        // Copy and clear happen in one locked step, so a later invalidateAll() sets bit 4 again
        // and requests another pass instead of being lost. Example: flags 4 gives 4 & 4 = 4 and
        // all labels are written; a following pass with flags 0 skips them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 4) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_proceed_to_pay", this.proceedButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_loyalty_label", this.loyaltyLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_reference_label", this.referenceLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_customer_label", this.customerLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_terminal_label", this.terminalLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mobile_number", this.mobileNumberLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_store_label", this.storeLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_bill_number", this.billNoLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_convenience_tip_label", this.convenienceTipLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_debit_from", this.debitFromLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_amount", this.enterAmountLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_linked_mobile_number", this.linkedMobileLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", this.murLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_remark", this.enterRemarkLabel);
    }
    // Runs on every pass, outside the bit test, so the included binding is handled even when this
    // one had nothing to apply.
    executeBindingsOn(addNewBankAcc);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field reports changes, so this never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
