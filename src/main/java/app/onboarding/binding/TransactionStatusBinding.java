/*
 * Binds the transaction-status layout, which has separate success and failure sections. It keeps
 * three views as fields and writes texts to two of them. Eight views are found by id (slots 3 to
 * 10), and the root, title and action button by tag (slots 0 to 2). The constructor clears the
 * lookup tags, tags the root with this binding and calls invalidateAll(), so the first pass sets
 * the button and title texts. The failure views are cast but not stored, and nothing here changes
 * them.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.onboarding.R;

import pl.droidsonroids.gif.GifImageView;

public final class TransactionStatusBinding extends TransactionStatusBaseBinding {

  /**
   * Slots 3 to 5 belong to the success section and slots 6 to 10 to the failure section; tags
   * supply slots 0 to 2.
   */
  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.rlSuccess, 3);
    viewIndexById.put(R.id.ivSuccess, 4);
    viewIndexById.put(R.id.tvSuccessMsg, 5);
    viewIndexById.put(R.id.rlFailure, 6);
    viewIndexById.put(R.id.ivFailure, 7);
    viewIndexById.put(R.id.tvFailure, 8);
    viewIndexById.put(R.id.tvFailureMessage, 9);
    viewIndexById.put(R.id.btnTryAgain, 10);
  }

  public long dirtyFlags = -1;

  public TransactionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots, because the highest index read below is 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexById));
  }

  private TransactionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // messageText comes from slot 5, the id-mapped success message rather than a tagged view. Its
    // tag is left alone and it gets no text in executeBindings().
    super(bindingComponent, root, (AppCompatButton) bindings[2],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5]);
    // views mapped by id but not kept as fields
    AppCompatButton tryAgainButton = (AppCompatButton) bindings[10];
    GifImageView failureImage = (GifImageView) bindings[7];
    AppCompatImageView successImage = (AppCompatImageView) bindings[4];
    RelativeLayout failureLayout = (RelativeLayout) bindings[6];
    RelativeLayout successLayout = (RelativeLayout) bindings[3];
    AppCompatTextView failureTitleText = (AppCompatTextView) bindings[8];
    AppCompatTextView failureMessageText = (AppCompatTextView) bindings[9];
    // Only the tagged views in slots 0 to 2 lose their tags; the id-mapped views, messageText
    // included, keep theirs.
    this.actionButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root under the dataBinding key, which
    // DataBindingUtil.getBinding(root) reads.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last so the fields used in executeBindings() are set.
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
      // The action button's text is looked up under the key ttl_login, the same key
      // LoginMpinBinding uses for its title.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_login", this.actionButton);
      // The title always gets the text under lbl_success. Nothing in this class switches between
      // the success and failure wording.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.titleText);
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
