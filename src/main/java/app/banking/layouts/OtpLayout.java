/*
 * Binds an OTP entry screen. The constructor maps an eleven-slot view array, passes eight views to
 * OtpLayoutBase, keeps the title text in its own field, attaches itself to the root and calls
 * invalidateAll. When the 0x2 bit is set, executeBindings gives RemoteTextHelper.setRemoteText
 * four views, each with its own key: the continue button, the title, the did-not-receive text and
 * the resend text.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;
import com.mukesh.OtpView;

public final class OtpLayout extends OtpLayoutBase {
  // maps view ids to their index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 5 to 10, and slots 0 to 4 are found by binding tag. bindings[1] becomes
    // titleText rather than a base field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMobileNumber, 5);
    sViewsWithIds.put(R.id.llTimer, 6);
    sViewsWithIds.put(R.id.tvOtpTimeCounter, 7);
    sViewsWithIds.put(R.id.etOtp, 8);
    sViewsWithIds.put(R.id.tvErrIncorrectOtp, 9);
    sViewsWithIds.put(R.id.tvShowHideOtp, 10);
  }
  /**
   * Declared here rather than in OtpLayoutBase, so only an OtpLayout reference exposes the title.
   * It is final and set once.
   */
  public final AppCompatTextView titleText;

  public OtpLayout(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private OtpLayout(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[4]
        , (OtpView) bindings[8]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[10]
        );
    this.continueButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Assigned after super returns, since instance fields cannot be set before then. It is set
    // before invalidateAll requests the rebind that reads it.
    this.titleText = (AppCompatTextView) bindings[1];
    this.titleText.setTag(null);
    this.didNotReceiveText.setTag(null);
    this.resendText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final void executeBindings() {
    // Copying and clearing under the lock means an invalidateAll arriving during this method sets
    // the bit again for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.continueButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_otp", this.titleText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_did_not_recivedotp", this.didNotReceiveText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_resend_otp", this.resendText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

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
