/*
 * Wires a layout and two text views from a three-slot array and keeps the usual dirty-bit cycle,
 * but its pass writes nothing to the views. executeBindings only takes and clears the 0x2 bit that
 * invalidateAll sets, so hasPendingBindings turns false after one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class MerchantInfoBindingImpl extends MerchantInfoBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 and 2 are found by id. Slot 0 is found by its binding tag, which the constructor
    // clears.
    sViewsWithIds.put(R.id.tvMerchantName, 1);
    sViewsWithIds.put(R.id.tvMerchantNumber, 2);
  }

  public long dirtyFlags = -1L;

  public MerchantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, sViewsWithIds));
  }

  private MerchantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 
        (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.merchantLayout.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replaces the starting -1 with the single bit that this class uses.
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
  public final void setMerchant() {}

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Clearing the bit is the whole pass. Without it, hasPendingBindings would keep returning
      // true.
      this.dirtyFlags = 0;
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
