/*
 * Wires a RecyclerView and a text label from a three-slot array. On the pass after each
 * invalidateAll(), it hands the key lbl_no_records and the label to
 * RemoteTextHelper.setRemoteText. A single dirty bit, 0x2, links invalidateAll, hasPendingBindings
 * and executeBindings, and no setter in this class sets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class FaqCategoryBindingImpl extends FaqCategoryBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slot 2 is found by id. Slots 0 and 1 are found by binding tag and have their tags
    // cleared in the constructor.
    sViewsWithIds.put(R.id.rvFaqCategoryList, 2);
  }

  public long dirtyFlags = -1L;

  public FaqCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private FaqCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 
        (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.noRecordsLabel.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the starting -1, so the first pass sees only 0x2.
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
      // The snapshot and reset happen under one lock, so a rebind requested in the middle of a
      // pass keeps its bit.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The label text is set only on the pass after invalidateAll(). Later passes with no pending bit skip it.
    if ((dirtyFlags & 0x2L) != 0) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_no_records", this.noRecordsLabel);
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
