/*
 * Binds the OTP verification screen: it maps thirteen view slots, passes eight views to the OTP
 * base binding, and keeps one extra title view of its own. Four text keys go to the button, that
 * title and two base text views. Construction clears tags, attaches the binding to root and calls
 * invalidateAll, which sets bit 0x2 and schedules executeBindings to apply the texts once.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;

public final class OtpVerifyBinding extends AbstractOtpBinding {
  // Views without a binding expression, keyed by id to their slot in the bindings array
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit flags of bindings still to be executed
  public long dirtyFlags = -1;

  /**
   * Held here rather than in AbstractOtpBinding; it is the view in slot 1 and takes the ttl_otp
   * text.
   */
  public final AppCompatTextView otpTitleText;

  static {
    // Slots 5, 7, 8, 10 and 12 are also handed to the base constructor, while 6, 9 and 11 are only
    // mapped.
    viewIdToIndex.put(R.id.tvMobileNumber, 5);
    viewIdToIndex.put(R.id.llTimer, 6);
    viewIdToIndex.put(R.id.tvOtpTimeCounter, 7);
    viewIdToIndex.put(R.id.etOtp, 8);
    viewIdToIndex.put(R.id.llIncorrectOtp, 9);
    viewIdToIndex.put(R.id.tvErrIncorrectOtp, 10);
    viewIdToIndex.put(R.id.tvAttempts, 11);
    viewIdToIndex.put(R.id.tvShowHideOtp, 12);
  }

  public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdToIndex));
  }
  private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order decides the base field: slot 4 is primaryButton, 8 otpView, 2 titleText, 10
    // subtitleText, 5 hintText, 7 infoText, 3 timerText and 12 actionText.
    super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.mukesh.OtpView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
    this.primaryButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Assigned after super because Java requires the base constructor call to come first.
    this.otpTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.otpTitleText.setTag(null);
    this.titleText.setTag(null);
    this.timerText.setTag(null);
    setRootTag(root);
    // Last step, so executeBindings finds otpTitleText already set.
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

    // Example: with flags 0x2 the test gives 2 and all four texts are applied. The next call sees
    // 0 and skips them.
    if ((dirtyFlagsLocal & 0x2L) != 0) {

                app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_verify_and_proceed", this.primaryButton);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_otp", this.otpTitleText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_did_not_recivedotp", this.titleText);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_resend_otp", this.timerText);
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
