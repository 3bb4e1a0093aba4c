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
    // Slot 2 is the list. Slot 1, the no-records label, has no id entry and gets its tag cleared
    // instead. Slot 0 is the root.
    sViewsWithIds.put(R.id.rvFaqCategoryList, 2);
  }

  public long dirtyFlags = -1L;

  public FaqCategoryBindingImpl(androidx.databinding.b_2 bindingComponent, View _root) {
    // Slots 0 to 2 are read, so the array size is 3.
    this(bindingComponent, _root, ViewDataBinding.L(bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private FaqCategoryBindingImpl(androidx.databinding.b_2 bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 
        (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.noRecordsLabel.setTag(null);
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
    // The label text is set only on the pass after I(). Later passes with no pending bit skip it.
    if ((dirtyFlags & 0x2L) != 0) {
      android.support.v4.media.a_2.C("lbl_no_records", this.noRecordsLabel);
    }
  }
}
