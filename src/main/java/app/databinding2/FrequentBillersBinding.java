/*
 * Binds the frequent-billers layout, whose list and title are held by FrequentBillersBindingBase.
 * The constructor maps three slots, clears the tags on the root and the title, registers itself on
 * the root and invalidates. invalidateAll sets bit 0x2 and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and passes one title key to
 * RemoteTextHelper.setRemoteText, leaving the list without data.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class FrequentBillersBinding extends FrequentBillersBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list is looked up by id. Slot 0 is the root and slot 1 the title, whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.rvFrequentlyUsedBillerList, 2);
  }

  public long dirtyFlags = -1;

  public FrequentBillersBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FrequentBillersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The list comes from slot 2 and the title from slot 1, in the base constructor's order.
    super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);

    ((RelativeLayout) bindings[0]).setTag(null); 
    this.titleText.setTag(null); 
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the bits under one lock means an invalidateAll arriving mid-update is
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only set by invalidateAll()
    if ((dirtyFlags & 0x2L) != 0) {
      // A pending 0x2 gives 0x2 & 0x2 = 2, so the title key is applied; a second call with 0 skips
      // it.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_frequently_used_biller", titleText);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing a value.
    boolean variableSet = true;
    return variableSet;
  }
}
