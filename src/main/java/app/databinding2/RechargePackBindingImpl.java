/*
 * Wires a RecyclerView and a label from a three-slot array, with slot 0 cast to ConstraintLayout.
 * On the pass after each invalidateAll(), it hands the key err_no_pack_available and the label to
 * RemoteTextHelper.setRemoteText. The one dirty bit, 0x2, is set by invalidateAll, reported by
 * hasPendingBindings, and taken and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class RechargePackBindingImpl extends RechargePackBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slot 2 comes from an id. Slots 0 and 1 come from binding tags.
    sViewsWithIds.put(R.id.rechargeRecyclerView, 2);
  }

  public long dirtyFlags = -1L;

  public RechargePackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root) {
    // Three slots cover indices 0 to 2: the list is index 2 and the label is index 1.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private RechargePackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 
        (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.noPackLabel.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The starting value -1 is replaced here from the constructor, so the first pass sees just
        // 0x2.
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
      // The lock keeps an invalidateAll() made during the pass from being wiped by this reset.
      this.dirtyFlags = 0;
    }
    // The no-pack text is set only on the pass after invalidateAll(). Passes with no pending bit leave the
    // label as it is.
    if ((dirtyFlags & 0x2L) != 0) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_pack_available", this.noPackLabel);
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
