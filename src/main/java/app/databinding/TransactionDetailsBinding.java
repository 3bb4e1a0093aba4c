/*
 * Binds the transaction details layout. mapBindings fills 33 slots, the private constructor passes
 * twenty-four of them to the TransactionDetailsBaseBinding fields, and each rebind passes five
 * fixed text keys, each with its view, to RemoteTextHelper.setRemoteText. The only mutable state
 * is dirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * all under the object lock. Construction ends by invalidating, so the keys are applied on the
 * first pass without any variable being set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.sendandrequestmoney.R;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class TransactionDetailsBinding extends TransactionDetailsBaseBinding {
  /**
   * Id lookups fill slots 6 to 32; slot 0 is the root and slots 1 to 5 are tagged views.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rlDetails, 6);
    viewIdMap.put(R.id.llDetails, 7);
    viewIdMap.put(R.id.transactionId, 8);
    viewIdMap.put(R.id.tvTransactionStatus, 9);
    viewIdMap.put(R.id.view1, 10);
    viewIdMap.put(R.id.tvPaidTo, 11);
    viewIdMap.put(R.id.llTransactionDetails, 12);
    viewIdMap.put(R.id.ivProfileImage, 13);
    viewIdMap.put(R.id.tvNameInitials, 14);
    viewIdMap.put(R.id.isLorsanoUser, 15);
    viewIdMap.put(R.id.bgWhite, 16);
    viewIdMap.put(R.id.lorsanoUser, 17);
    viewIdMap.put(R.id.tvName, 18);
    viewIdMap.put(R.id.tvMobileNumber, 19);
    viewIdMap.put(R.id.tvAmount, 20);
    viewIdMap.put(R.id.linearRemarks, 21);
    viewIdMap.put(R.id.tvRemarksLabel, 22);
    viewIdMap.put(R.id.tvRemarks, 23);
    viewIdMap.put(R.id.llPayAndShare, 24);
    viewIdMap.put(R.id.view2, 25);
    viewIdMap.put(R.id.tvDebitedFrom, 26);
    viewIdMap.put(R.id.frameLogo, 27);
    viewIdMap.put(R.id.ivBankLogo, 28);
    viewIdMap.put(R.id.llDebitedFrom, 29);
    viewIdMap.put(R.id.tvBankName, 30);
    viewIdMap.put(R.id.tvAccountNumber, 31);
    viewIdMap.put(R.id.view3, 32);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2.
   */
  public long dirtyFlags = -1L;

  public TransactionDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // 33 is one past the highest mapped index, 32, which mapBindings needs to size its array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, viewIdMap));
  }

  private TransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in base-constructor order: slot 0 becomes rlDetails, slot 1 tvTransactionStatus,
    // slot 5 tvDebitedFrom and slot 25 view1. Slots 6, 7, 10, 12, 16, 17, 27, 29 and 32 are looked
    // up by id but reach no field.
    super(bindingComponent, root, (FrameLayout) bindings[15], (PorterShapeImageView) bindings[28], (CircularImageView) bindings[13], (LinearLayout) bindings[21], (LinearLayout) bindings[24], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[30], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[2], (View) bindings[25]);
    // Clears the binding tags on the root and the five tagged views (slots 1 to 5); views found by
    // id keep their tags.
    this.rlDetails.setTag(null);
    this.tvDebitedFrom.setTag(null);
    this.tvRemarksLabel.setTag(null);
    this.tvTransactionIdLabel.setTag(null);
    this.tvTransactionStatus.setTag(null);
    this.tvUserBankError.setTag(null);
    // Lets a binding lookup on the root view return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets 0x2 and schedules the first pass that applies the five keys.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // This lock pairs with executeBindings, so a set and a clear of the flags never interleave.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while any bit is still set, including the 0x2 from construction.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The locked snapshot-and-reset means an invalidation during the pass schedules another pass
    // instead of being dropped.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only when 0x2 is in the snapshot do the five fields tvDebitedFrom, tvRemarksLabel,
    // tvTransactionIdLabel, tvTransactionStatus and tvUserBankError get keys; for example,
    // "lbl_share" goes to tvTransactionIdLabel, which holds slot 4.
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_contact_support", this.tvDebitedFrom);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_pay_again", this.tvRemarksLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_share", this.tvTransactionIdLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_transaction_id", this.tvTransactionStatus);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_transaction_status", this.tvUserBankError);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
