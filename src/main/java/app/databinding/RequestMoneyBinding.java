/*
 * Binds the request-money layout. mapBindings gathers 18 slots; thirteen go to the
 * AmountEntryBaseBinding fields, and slot 1, which has no base field, is kept here as mboundView1.
 * Each rebind passes five fixed text keys, each with its view, to RemoteTextHelper.setRemoteText.
 * dirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.sendandrequestmoney.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class RequestMoneyBinding extends AmountEntryBaseBinding {
  /**
   * Id-mapped views take slots 6 to 17; slot 0 is the NestedScrollView root and slots 1 to 5 are
   * tagged views.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.llDebitedFrom, 6);
    viewIdMap.put(R.id.frameNameInitials, 7);
    viewIdMap.put(R.id.ivProfileImage, 8);
    viewIdMap.put(R.id.tvNameInitials, 9);
    viewIdMap.put(R.id.ivLorsanoUser, 10);
    viewIdMap.put(R.id.tvName, 11);
    viewIdMap.put(R.id.tvMobileNumber, 12);
    viewIdMap.put(R.id.llAmount, 13);
    viewIdMap.put(R.id.etAmount, 14);
    viewIdMap.put(R.id.tvAmountError, 15);
    viewIdMap.put(R.id.etRemarks, 16);
    viewIdMap.put(R.id.tvRemarksError, 17);
  }

  public long dirtyFlags = -1L;

  /**
   * Holds slot 1, a tagged text view with no counterpart in the base class, so that
   * executeBindings can set its text.
   */
  public final AppCompatTextView mboundView1;

  public RequestMoneyBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is one more than the highest mapped index (17), so every slot fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
  }

  private RequestMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in base-constructor order: slot 5 becomes continueButton, slot 2 tvDebitedFrom,
    // slot 4 tvRemarksError and slot 17 tvRequestTitle. Slots 6, 10 and 13 are found by id but
    // passed to no field.
    super(bindingComponent, root, (AppCompatButton) bindings[5], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[16], (FrameLayout) bindings[7], (PorterShapeImageView) bindings[8], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[17]);
    // Slots 0 to 5 carried binding tags and are cleared here; id-mapped slots keep their tags.
    this.continueButton.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvDebitedFrom.setTag(null);
    this.tvMobileNumber.setTag(null);
    this.tvRemarksError.setTag(null);
    // Lets a binding lookup on the root view return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets 0x2 and schedules the first pass, which applies the five keys.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // This lock pairs with executeBindings, so a flag set here cannot be wiped by a clear that
    // happens at the same moment.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and resetting together under the lock means an invalidation that arrives
        // mid-pass triggers a later pass rather than vanishing.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // With 0x2 in the snapshot, all five views get their keys (for example, continueButton gets
    // "btn_request" and mboundView1 "lbl_linked_mobile_number"); with the flag clear, nothing
    // changes.
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_request", this.continueButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_linked_mobile_number", this.mboundView1);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_amount", this.tvDebitedFrom);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", this.tvMobileNumber);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_remark", this.tvRemarksError);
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
