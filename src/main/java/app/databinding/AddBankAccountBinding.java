/*
 * Ties the bank-account form layout to the view fields of EditRecipientBinding and fills seven of
 * those views with text fetched by key. The public constructor maps the view tree into a 19-slot
 * array. The private one passes slots up in a fixed order and calls invalidateAll, which sets
 * dirty bit 2 and asks for a rebind. executeBindings then consumes that bit and sets the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;

public final class AddBankAccountBinding extends EditRecipientBinding {
  /**
   * Pending-work bits, read and written only under synchronized(this); invalidateAll in the
   * constructor replaces the starting -1 with 2.
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Maps a layout id to its array slot for views found by id, slots 8 to 18; slots 0 to 7 come
   * from the binding tags placed on the layout's views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvAddUserMessage, 8);
    sViewsWithIds.put(R.id.llSpinner, 9);
    sViewsWithIds.put(R.id.tvBankName, 10);
    sViewsWithIds.put(R.id.tvUserBankError, 11);
    sViewsWithIds.put(R.id.etBankNumber, 12);
    sViewsWithIds.put(R.id.tvBankNumberError, 13);
    sViewsWithIds.put(R.id.etReEnterBankNo, 14);
    sViewsWithIds.put(R.id.tvAccNoNoError, 15);
    sViewsWithIds.put(R.id.etName, 16);
    sViewsWithIds.put(R.id.tvNameError, 17);
    sViewsWithIds.put(R.id.etMobileNumber, 18);
  }
  
  
    public AddBankAccountBinding(DataBindingComponent bindingComponent,
      View root) {
    // 19 must exceed the highest slot used, 18, or mapBindings fails on an out-of-range index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19
      , null, sViewsWithIds));
  }

  private AddBankAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must follow the parent constructor's parameters; each cast throws
    // ClassCastException if the layout holds another widget type at that slot.
    super(bindingComponent, root, (AppCompatButton) bindings[7], (AppCompatEditText) bindings[12],
        (CutCopyPasteEditText) bindings[18], (AppCompatEditText) bindings[16], (AppCompatEditText) bindings[14],
        (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10],
        (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[11]);
    // Drops the binding markers mapBindings already read, so these views' tags are free for other
    // use.
    this.btnSave.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.tvNameLabel.setTag(null);
    this.tvNoReEnterLabel.setTag(null);
    this.tvPayeeType.setTag(null);
    this.tvInvalidName.setTag(null);
    this.tvInvalidNumber.setTag(null);
    this.tvInvalidUserBankName.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, so the rebind it schedules finds every field already assigned.
    invalidateAll();
  }

  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means an invalidateAll made during the text
    // updates sets fresh bits instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // bit set by invalidateAll
    if ((dirtyFlags & 2L) != 0L) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.btnSave);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_bank_account", this.tvNameLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number", this.tvNoReEnterLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_name", this.tvPayeeType);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_make_sure_details_are_valid", this.tvInvalidName);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_reenter_bank_account_number", this.tvInvalidNumber);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_select_bank_name", this.tvInvalidUserBankName);
    }
  }

  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
