/*
 * Binds the bank account entry layout. mapBindings collects its views into a 16-slot array, and
 * the private constructor hands fourteen of them to the EnterBankAccountBinding fields.
 * executeBindings then passes six fixed text keys, each with its view, to
 * RemoteTextHelper.setRemoteText. There are no data variables, so the only state is dirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all under the
 * object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.sendandrequestmoney.R;

public final class BankAccountDetailsBinding extends EnterBankAccountBinding {
  /**
   * Maps layout view ids to array slots 7 to 15 for mapBindings; slot 0 is the root and slots 1 to
   * 6 are the tagged views, which is why the constructor clears the tags on exactly those.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.llSpinner, 7);
    viewIdMap.put(R.id.tvBankName, 8);
    viewIdMap.put(R.id.tvUserBankError, 9);
    viewIdMap.put(R.id.etBankNumber, 10);
    viewIdMap.put(R.id.tvBankNumberError, 11);
    viewIdMap.put(R.id.etReEnterBankNo, 12);
    viewIdMap.put(R.id.tvAccNoNoError, 13);
    viewIdMap.put(R.id.etName, 14);
    viewIdMap.put(R.id.tvNameError, 15);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before the
   * first pass reads it.
   */
  public long dirtyFlags = -1L;

  public BankAccountDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // The 16 must be one past the highest index in viewIdMap (15), since mapBindings sizes its
    // result array by it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
  }

  private BankAccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot index, not the view id name, fixes which view lands in which field. For example,
    // slot 10, from R.id.etBankNumber, becomes etBankNumber, and slot 6, a tagged view, becomes
    // btnContinue.
    super(bindingComponent, root, (AppCompatButton) bindings[6], (AppCompatEditText) bindings[10], (AppCompatEditText) bindings[14], (AppCompatEditText) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[9]);
    // mapBindings has already read the binding tags, so clearing them on the six tagged views and
    // the root frees the view tag for other use.
    this.btnContinue.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.tvBankName.setTag(null);
    this.tvBankNumberError.setTag(null);
    this.tvReEnterLabel.setTag(null);
    this.tvSelectBankName.setTag(null);
    this.tvUserBank.setTag(null);
    // Registers this instance on the root under the library's dataBinding id, so a later binding
    // lookup from the root view returns it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets 0x2 and schedules the first pass, so the six text keys are applied without any caller
    // asking.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // This lock pairs with the one in executeBindings, so setting and clearing the flags never
    // interleave.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings rather than running it here, so several
    // invalidations before the next frame cost a single pass.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while any bit, including the initial 0x2, is still set.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means an invalidateAll that arrives while
    // the texts are being set marks a fresh pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Only bit 0x2 triggers work. After invalidateAll the snapshot is 0x2, 0x2 & 0x2 is nonzero,
    // and all six keys are applied; a later call with no new invalidation sees 0 and does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.btnContinue);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_bank_account", this.tvBankName);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_recipient_name", this.tvBankNumberError);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_make_sure_details_are_valid", this.tvReEnterLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_reenter_bank_account_number", this.tvSelectBankName);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_select_bank_name", this.tvUserBank);
    }
  }

  /**
   * Returns false because the local field count is 0, so no field change can ever require a
   * rebind.
   */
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
