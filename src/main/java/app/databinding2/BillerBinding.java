/*
 * Connects the biller row layout to BillerBindingBase's four views without binding any data. The
 * constructor maps five slots, clears the root's tag, registers itself on the root and calls
 * invalidateAll. executeBindings only zeroes the dirty bits, so the 0x2 set by invalidateAll
 * changes no view; it just makes hasPendingBindings true until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class BillerBinding extends BillerBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Every view except the root is found by id; slot 0 is the root.
    sViewsWithIds.put(R.id.rlData, 1);
    sViewsWithIds.put(R.id.tvSubTitle, 2);
    sViewsWithIds.put(R.id.ivMenu, 3);
    sViewsWithIds.put(R.id.tvDescription, 4);
  }

  public long dirtyFlags = -1;

  public BillerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private BillerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the menu icon, 1 the data layout, 4 the description and 2 the subtitle, matching
    // the base constructor's order.
    super(bindingComponent, root, (AppCompatImageView) bindings[3], (RelativeLayout) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);

    ((RelativeLayout) bindings[0]).setTag(null); 
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so a pass only clears the bits. This turns hasPendingBindings false until
    // the next invalidateAll.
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void onBindStart() {}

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
