/*
 * Finds the views of the bank-account layout, passes them to BankAccountBaseBinding, and fills six
 * of them with texts looked up by key. The constructor maps the layout into an 18-slot array,
 * stores the views, tags the root with this binding, and then calls invalidateAll(). That call
 * sets the dirty flag and asks for a rebind. When the rebind runs, executeBindings() takes and
 * clears the flag under the instance lock and, seeing bit 2, writes the texts. Within this class
 * only invalidateAll() sets the flag again, so the texts are rewritten only after another call to
 * it.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorsano.onboarding.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class BankAccountBinding extends BankAccountBaseBinding {

  /**
   * Maps a view id to its slot in the bindings array. The ids cover slots 7 to 17; slots 0 to 6
   * are not listed, and mapBindings finds those views by their binding tags instead.
   */
  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.frameLogo, 7);
    viewIndexById.put(R.id.ivBankLogo, 8);
    viewIndexById.put(R.id.tvBankName, 9);
    viewIndexById.put(R.id.etBankNumber, 10);
    viewIndexById.put(R.id.tvErrorBankAccNo, 11);
    viewIndexById.put(R.id.etReEnterBankNo, 12);
    viewIndexById.put(R.id.tvErrorReEnterBankAccNo, 13);
    viewIndexById.put(R.id.rlEnterMobileNo, 14);
    viewIndexById.put(R.id.tvCountryCode, 15);
    viewIndexById.put(R.id.etMobileNumberRegistered, 16);
    viewIndexById.put(R.id.tvErrorMobileNumber, 17);
  }

  /**
   * Every access in this class holds the instance lock, so a flag set by invalidateAll() cannot
   * slip in between the read and the reset in executeBindings().
   */
  public long dirtyFlags = -1;

  public BankAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 18 is the slot count: the highest index read in the private constructor is 17, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIndexById));
  }

  private BankAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from the layout, not from parameter order. proceedButton is slot 6 and
    // bankNumberEditText is slot 10. Every view that executeBindings() writes to sits in a tagged
    // slot from 1 to 6.
    super(bindingComponent, root, (AppCompatButton) bindings[6],
        (AppCompatCheckBox) bindings[4], (AppCompatEditText) bindings[10],
        (CutCopyPasteEditText) bindings[16], (AppCompatEditText) bindings[12],
        (PorterShapeImageView) bindings[8], (AppCompatTextView) bindings[9],
        (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[13],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
    // views mapped by id but not kept as fields
    FrameLayout logoFrame = (FrameLayout) bindings[7];
    RelativeLayout enterMobileNumberLayout = (RelativeLayout) bindings[14];
    // The views cleared here are exactly the tagged slots 0 to 6. Dropping their lookup tags after
    // mapBindings has found them leaves the id-mapped views untouched.
    this.proceedButton.setTag(null);
    this.primaryAccountCheckBox.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.accountTitleText.setTag(null);
    this.mobileTitleText.setTag(null);
    this.secureInfoText.setTag(null);
    this.reEnterBankNumberLabelText.setTag(null);
    // Stores this binding on the root under the dataBinding key, which is where
    // DataBindingUtil.getBinding(root) looks for it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last so that every field read by executeBindings() is already assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the only flag executeBindings() checks; setting it requests the text bindings.
      dirtyFlags = 2;
    }
    // requestRebind() schedules the pass rather than running it, so several invalidateAll() calls
    // before the next frame still lead to a single executeBindings().
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value counts, so both the initial -1 and the 2 set by invalidateAll() report
      // true. Only executeBindings() puts the value back to 0.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copies and clears the flag in one locked step, so a concurrent invalidateAll() either lands
    // before the copy or leaves 2 behind for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after the constructor the flag is 2, and 2 & 2 = 2, so all six texts are set. A
    // second pass without invalidateAll() reads 0 and writes nothing.
    if ((dirtyFlags & 2) != 0) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_proceed", this.proceedButton);
      // Only the checkbox reads Remote Config directly, through getString on the default instance.
      // It sets the result with TextViewBindingAdapter.setText instead of going through
      // RemoteTextHelper.
      TextViewBindingAdapter
          .setText(this.primaryAccountCheckBox, FirebaseRemoteConfig.getInstance().getString("lbl_set_this_as_primary_account"));
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_bank_account", this.accountTitleText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number_registered_with_bank", this.mobileTitleText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_lorsano_secured_info", this.secureInfoText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_reenter_bank_account_number", this.reEnterBankNumberLabelText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The class holds no variables, so any id is accepted, nothing is stored and no rebind is
    // requested.
    boolean variableSet = true;
    return variableSet;
  }
}
