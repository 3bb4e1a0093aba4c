/*
 * Binds a bank logo row. The constructor maps a four-slot view array, passes the logo image, root
 * RelativeLayout and bank name text to BankLogoLayoutBase, registers itself on the root and marks
 * itself dirty. executeBindings sets no view values; it only clears mDirtyFlags. So
 * hasPendingBindings reports true from construction until the scheduled rebind runs, and false
 * after that.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class BankLogoLayout extends BankLogoLayoutBase {
  // maps view ids to their index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root layout, found without an id entry. Ids fill slots 1 to 3, and slots 2 and
    // 3 reach the base class.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLogo, 1);
    sViewsWithIds.put(R.id.ivBankLogo, 2);
    sViewsWithIds.put(R.id.tvBankName, 3);
  }

  public BankLogoLayout(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BankLogoLayout(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (PorterShapeImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        );
    // rootLayout is bindings[0], the tag-located root, so this clears its lookup tag.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Resetting to 0 is the whole rebind. Without it, the 0x2 left by invalidateAll would keep
    // hasPendingBindings true.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void refreshBindings() {}

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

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
