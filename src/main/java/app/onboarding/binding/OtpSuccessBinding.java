/*
 * Binds the OTP success screen: it maps six view slots, passes the button and three text views to
 * the base binding, and applies four fixed text keys to them in executeBindings. The constructor
 * clears the view tags, attaches itself to root and calls invalidateAll. That call sets bit 0x2
 * and schedules the single pass that applies the texts.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;

public final class OtpSuccessBinding extends AbstractOtpSuccessBinding {
  // Views without a binding expression, keyed by id to their slot in the bindings array
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit flags of bindings still to be executed
  public long dirtyFlags = -1;

  static {
    // Only slot 5 is listed. Slots 0 to 4 hold the root layout and the four views handed to the
    // base constructor.
    viewIdToIndex.put(R.id.ivOtpSuccess, 5);
  }

  public OtpSuccessBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
  }
  private OtpSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order fixes the fields: slot 4 becomes primaryButton, 3 descriptionText, 1
    // successText and 2 verifiedText.
    super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
    this.primaryButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.descriptionText.setTag(null);
    this.successText.setTag(null);
    this.verifiedText.setTag(null);
    setRootTag(root);
    // Called last, so the pass it schedules sees every field assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
        dirtyFlagsLocal = dirtyFlags;
        dirtyFlags = 0;
    }

    // This bit is set by invalidateAll, so the texts are applied once per invalidation. With flags
    // at 0 after a pass, 0 & 0x2 is 0 and nothing is reapplied.
    if ((dirtyFlagsLocal & 0x2L) != 0) {

                app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_getonboarded", this.primaryButton);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_few_steps_to_complete_reg", this.descriptionText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.successText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_opt_verified_success", this.verifiedText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports success for any id.
    boolean variableSet = true;
    return variableSet;
  }
}
