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
    // Slot 2 is the list. Slot 1, the label, has no id and gets its tag cleared. Slot 0 is the
    // ConstraintLayout root.
    sViewsWithIds.put(R.id.rechargeRecyclerView, 2);
  }

  public long dirtyFlags = -1L;

  public RechargePackBindingImpl(androidx.databinding.b_2 bindingComponent, View _root) {
    // Slots 0 to 2 are read, so the array size is 3.
    this(bindingComponent, _root, ViewDataBinding.L(bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private RechargePackBindingImpl(androidx.databinding.b_2 bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 
        (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.noPackLabel.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    I();
  }

  @Override
  public final void I() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    M();
  }

  @Override
  public final boolean H() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void E() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The no-pack text is set only on the pass after I(). Passes with no pending bit leave the
    // label as it is.
    if ((dirtyFlags & 0x2L) != 0) {
      android.support.v4.media.a_2.C("err_no_pack_available", this.noPackLabel);
    }
  }
}
