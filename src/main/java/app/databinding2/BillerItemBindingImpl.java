/*
 * Binds the biller row with no data expressions. mapBindings gathers three views, and the
 * constructor casts them into the parent's fields and calls invalidateAll. executeBindings only
 * clears the dirty bits, so hasPendingBindings turns false after the first pass; refreshViews does
 * nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorsano.payment.R;

public final class BillerItemBindingImpl extends BillerItemBinding2 {
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    SparseIntArray views = new SparseIntArray();
    views.put(R.id.ivBillerLogo, 1);
    views.put(R.id.tvBillerName, 2);
    VIEWS_WITH_IDS = views;
  }

  public long dirtyFlags = -1;
  public BillerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
  }
  private BillerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root, found by its tag; slots 1 and 2 are the logo and name, found through
    // VIEWS_WITH_IDS.
    super(bindingComponent, root
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
        ,(RelativeLayout) bindings[0]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.billerRootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The value 0x2 only makes hasPendingBindings report work until executeBindings runs,
        // since no bit is ever tested.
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
    // No views are updated here; the only effect is to clear the pending state set by
    // invalidateAll.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final void refreshViews() {}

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
