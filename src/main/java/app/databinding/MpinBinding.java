/*
 * Binds the MPIN entry layout to MpinBindingBase's five views and sets the continue button's text
 * by key. The constructor maps 7 slots, clears the consumed binding tags, registers itself on the
 * root and calls invalidateAll, which sets bit 2. executeBindings later clears the flags under the
 * lock and applies the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;
import com.mukesh.OtpView;

public final class MpinBinding extends MpinBindingBase {
  public long mDirtyFlags = -1L;
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 6 come from ids; slots 0 and 1 come from binding tags.
    sViewsWithIds.put(R.id.tvMPINMessage, 2);
    sViewsWithIds.put(R.id.rlMPIN, 3);
    sViewsWithIds.put(R.id.etMpin, 4);
    sViewsWithIds.put(R.id.ivMPinVisibilityOff, 5);
    sViewsWithIds.put(R.id.tvMpinError, 6);
  }
  
  
    public MpinBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is one above the highest slot, 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MpinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 must hold an OtpView from the OTP widget library, or the cast throws
    // ClassCastException.
    super(bindingComponent, root, (AppCompatButton) bindings[1], (OtpView) bindings[4],
        (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6]);
    this.continueButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step keeps a concurrent invalidateAll from being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // bit set by invalidateAll
    if ((dirtyFlags & 2L) != 0L) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.continueButton);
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
    // No observables are tracked, so changes never dirty this binding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
