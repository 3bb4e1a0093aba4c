/*
 * Binds the upload document status layout. mapBindings fills 12 slots, six tagged views go to the
 * ThreeButtonBaseBinding constructor, and each rebind passes six fixed text keys, each with its
 * view, to RemoteTextHelper.setRemoteText. dirtyFlags is the only mutable state: invalidateAll
 * sets it and executeBindings clears it under the lock. The constructor invalidates, so the keys
 * land on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.sendandrequestmoney.R;

public final class UploadDocumentStatusBinding extends ThreeButtonBaseBinding {
  /**
   * Slots 7 to 11 are found by id and passed to no field; slot 0 is the root and slots 1 to 6 are
   * tagged views.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.rlUploadDocumentSuccess, 7);
    viewIdMap.put(R.id.ivUploadDocumentSuccess, 8);
    viewIdMap.put(R.id.rlFailure, 9);
    viewIdMap.put(R.id.ivFailure, 10);
    viewIdMap.put(R.id.tvFailureMessage, 11);
  }

  public long dirtyFlags = -1L;

  public UploadDocumentStatusBinding(DataBindingComponent bindingComponent, View root) {
    // 12 is one past the highest mapped index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
  }

  private UploadDocumentStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes slots 3, 4 and 6 cast to AppCompatButton, then slots 5, 2 and 1 cast to
    // AppCompatTextView, in that order; a view of another class in any of these slots makes its
    // cast fail.
    super(bindingComponent, root, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    // Clears the binding tags on the six tagged views and the root; views found by id keep their
    // tags.
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.tertiaryButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    // Lets a binding lookup on the root view return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets 0x2 and schedules the first pass, so all six keys are set without a caller asking.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this binding uses, since it has no variables.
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
        // Reading and zeroing in one locked step keeps an invalidation that arrives mid-pass from
        // being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Each of the six fields gets its key only when 0x2 was in the snapshot; for example,
    // primaryButton gets "btn_done" and footerText gets "lbl_success".
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_done", this.primaryButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_send_money", this.secondaryButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_try_again", this.tertiaryButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_failed", this.titleText);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_changes_saved_successfully", this.subtitleText);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.footerText);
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
