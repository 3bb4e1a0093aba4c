/*
 * Binds the MPIN login layout and writes five labels from keys. Seven views are found by id and
 * six by tag. One extra label, orText, lives only in this subclass and is assigned in the
 * constructor after the base fields. invalidateAll() runs last and sets bit 2, so the first pass
 * writes all five texts. Later passes write nothing unless invalidateAll() is called again.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.onboarding.R;
import com.mukesh.OtpView;

public final class LoginMpinBinding extends LoginMpinBaseBinding {

  /**
   * Ids cover slots 6 to 12. The root and the five labels in slots 0 to 5 are found by tag.
   */
  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.llLogo, 6);
    viewIndexById.put(R.id.ivSplashB, 7);
    viewIndexById.put(R.id.ivSplashLink, 8);
    viewIndexById.put(R.id.rlLoginMPIN, 9);
    viewIndexById.put(R.id.etLoginMpin, 10);
    viewIndexById.put(R.id.llOr, 11);
    viewIndexById.put(R.id.ivLoginFingerPrint, 12);
  }

  /**
   * Starts with every bit set, so bit 2 is already on before invalidateAll() runs.
   */
  public long dirtyFlags = -1;

  /**
   * Kept here rather than in LoginMpinBaseBinding, so only code holding a LoginMpinBinding can
   * reach it.
   */
  public final AppCompatTextView orText;

  public LoginMpinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Thirteen slots, because the highest index read below is 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexById));
  }

  private LoginMpinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The OtpView and the fingerprint image come from id-mapped slots 10 and 12, and their tags
    // are left alone. The four base labels are tagged slots 1, 2, 3 and 5.
    super(bindingComponent, root, (OtpView) bindings[10],
        (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[5]);
    // views mapped by id but not kept as fields
    AppCompatImageView splashImage = (AppCompatImageView) bindings[7];
    AppCompatImageView splashLinkImage = (AppCompatImageView) bindings[8];
    LinearLayout logoLayout = (LinearLayout) bindings[6];
    LinearLayout orLayout = (LinearLayout) bindings[11];
    RelativeLayout loginMpinLayout = (RelativeLayout) bindings[9];
    // Must be assigned before the setTag call that follows and before invalidateAll(), because
    // both read this field.
    this.orText = (AppCompatTextView) bindings[4];
    ((RelativeLayout) bindings[0]).setTag(null);
    this.orText.setTag(null);
    this.forgotMpinText.setTag(null);
    this.loginTitleText.setTag(null);
    this.mpinLabelText.setTag(null);
    this.fingerprintLabelText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after every field is set, because it requests the texts bound in executeBindings().
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 2) != 0) {
      // orText gets its text in the same pass as the base labels, even though it is declared only
      // in this class.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_or", this.orText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_forgot_mpin", this.forgotMpinText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_login", this.loginTitleText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mpin", this.mpinLabelText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_use_fingerprint_login", this.fingerprintLabelText);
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
