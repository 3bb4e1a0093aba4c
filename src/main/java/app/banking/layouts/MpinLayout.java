/*
 * Binds an MPIN entry screen. The constructor maps a seven-slot view array, passes the continue
 * button, OtpView input, visibility image and two texts to MpinLayoutBase, attaches itself to the
 * root and calls invalidateAll. On each rebind with the 0x2 bit set, executeBindings hands the
 * continue button and the key "btn_continue" to RemoteTextHelper.setRemoteText.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;
import com.mukesh.OtpView;

public final class MpinLayout extends MpinLayoutBase {
  // maps view ids to their index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 2 to 6. Slots 0 and 1, the root RelativeLayout and the continue button, are
    // found through binding tags, which is why the array size is 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMPINMessage, 2);
    sViewsWithIds.put(R.id.rlMPIN, 3);
    sViewsWithIds.put(R.id.etMpin, 4);
    sViewsWithIds.put(R.id.ivMPinVisibilityOff, 5);
    sViewsWithIds.put(R.id.tvMpinError, 6);
  }

  public MpinLayout(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private MpinLayout(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[1]
        , (OtpView) bindings[4]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        );
    // Clears the lookup tags of the two tag-located views, the button in slot 1 and the root in
    // slot 0.
    this.continueButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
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
    // After invalidateAll the copy is 0x2, and 0x2 & 0x2 is nonzero, so the button text is
    // applied. Zeroing under the lock means a later call with no new invalidation sees 0 and does
    // nothing.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.continueButton);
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
