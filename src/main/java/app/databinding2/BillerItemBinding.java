/*
 * Connects a biller list item to AbstractScanBinding through three views: logo, root container and
 * name. The constructor maps four slots, clears the container's tag, registers itself on the root
 * and invalidates. Here invalidateAll sets bit 0x4, and executeBindings only clears the bits, so
 * no view receives data. The bindFirstExtra and bindSecondExtra overrides are both empty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class BillerItemBinding extends AbstractScanBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are found by id; slot 0 is the container.
    sViewsWithIds.put(R.id.frameNameInitials, 1);
    sViewsWithIds.put(R.id.ivBillerLogo, 2);
    sViewsWithIds.put(R.id.tvBillerName, 3);
  }

  public long dirtyFlags = -1;

  public BillerItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private BillerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the logo, 0 the container and 3 the name, in AbstractScanBinding's constructor
    // order. A view of another class at any of these slots makes its cast throw.
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[3]);

    // View the base class keeps no field for; cast only
    FrameLayout frameNameInitials = (FrameLayout) bindings[1];

    // rlContainer is bindings[0]. This clears the tag mapBindings read to locate it.
    this.rlContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // With nothing to bind, a pass just clears the bits, which turns hasPendingBindings false.
    synchronized(this) {
      dirtyFlags = 0;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      // Uses bit 0x4 rather than 0x2; no method in this class tests any single bit.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void bindFirstExtra() {}

  @Override
  public final void bindSecondExtra() {}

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
