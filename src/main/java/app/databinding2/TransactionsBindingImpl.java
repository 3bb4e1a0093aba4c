/*
 * Wires the transactions layout into ListTitleBindingBase, passing the RecyclerView from slot 2
 * and the text view from slot 1, and sets that text once. The constructor clears the tags of the
 * root and titleText, registers on the root and calls invalidateAll. executeBindings takes and
 * clears the dirty bits under the lock; when 0x2 is set, it passes titleText with the key
 * err_no_transaction_found to RemoteTextHelper.setRemoteText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorsano.payment.R;

public final class TransactionsBindingImpl extends ListTitleBindingBase {
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    SparseIntArray views = new SparseIntArray();
    views.put(R.id.rvAllTransactions, 2);
    VIEWS_WITH_IDS = views;
  }

  public long dirtyFlags = -1;
  public TransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Three slots: 0 is the root RelativeLayout and 1 is the text view, both found by tag, and 2
    // is the list found through VIEWS_WITH_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
  }
  private TransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        ,(androidx.recyclerview.widget.RecyclerView) bindings[2]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_transaction_found", this.titleText);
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
