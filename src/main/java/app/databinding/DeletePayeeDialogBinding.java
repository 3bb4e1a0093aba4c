/*
 * Binds the delete-payee dialog layout. A 5-slot array from mapBindings fills the
 * ConfirmDialogBinding fields, and each rebind passes three fixed keys, each with its view, to
 * RemoteTextHelper.setRemoteText. After construction, only dirtyFlags changes: invalidateAll sets
 * it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.sendandrequestmoney.R;

public final class DeletePayeeDialogBinding extends ConfirmDialogBinding {
  /**
   * Only R.id.msgDeletePayee is looked up by id, into slot 4; slots 1 to 3 come from binding tags
   * in the layout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.msgDeletePayee, 4);
  }

  public long dirtyFlags = -1L;

  public DeletePayeeDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private DeletePayeeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes firstButton, slot 3 secondButton, slot 4 (the id-mapped view) thirdText and
    // slot 1 titleText; thirdText is the one field never given a text key.
    super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
    // Slots 0 to 3 carried binding tags, so their tags are cleared; slot 4 was found by id and
    // keeps its tag.
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    // Lets a binding lookup on the root view return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets 0x2 and schedules the first pass, so the three keys are set without a caller asking.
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
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking the snapshot and clearing it under the lock means an invalidation during the pass
        // schedules another pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // A snapshot containing 0x2 applies all three keys; a snapshot of zero applies none.
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_cancel", this.firstButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_delete", this.secondButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_delete_payee", this.titleText);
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
