/*
 * Binds a transfer summary screen. The constructor maps a twelve-slot view array and passes the
 * cancel and continue buttons and the amount, info, service fee and total texts to
 * TransferSummaryLayoutBase. It then registers itself on the root and calls invalidateAll.
 * executeBindings applies the keys "btn_cancel" and "btn_continue" to the two buttons whenever bit
 * 0x2 is set; the four texts are not written here.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;

public final class TransferSummaryLayout extends TransferSummaryLayoutBase {
  // maps view ids to their index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 3 to 11. Slots 0 to 2 are the tag-located root RelativeLayout and the two
    // buttons, which is why the array size is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvRegistrationBankAccount, 3);
    sViewsWithIds.put(R.id.linearDetails, 4);
    sViewsWithIds.put(R.id.tvAmountLabel, 5);
    sViewsWithIds.put(R.id.tvAmount, 6);
    sViewsWithIds.put(R.id.tvServiceFeeLabel, 7);
    sViewsWithIds.put(R.id.tvServiceFee, 8);
    sViewsWithIds.put(R.id.tvTotalLabel, 9);
    sViewsWithIds.put(R.id.tvTotalAmount, 10);
    sViewsWithIds.put(R.id.tvInfo, 11);
  }

  public TransferSummaryLayout(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private TransferSummaryLayout(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatButton) bindings[1]
        , (AppCompatButton) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[10]
        );
    // Clears lookup tags on slots 1, 2 and 0 only. Views found by id are left as found.
    this.cancelButton.setTag(null);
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
    // Reads and zeroes the flags together under the lock. With 0x2 set, both button texts are
    // applied. A call with no new invalidation finds 0 and returns without touching a view.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_cancel", this.cancelButton);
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
