/*
 * Binds the contacts screen layout to the four ContactsBindingBase fields and sets the retry
 * button's text by key. This binding uses dirty bit 4 rather than 2. invalidateAll sets that bit
 * and requests a rebind. executeBindings then consumes it under the object lock before setting the
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.sendandrequestmoney.R;

public final class ContactsBinding extends ContactsBindingBase {
  public long mDirtyFlags = -1L;
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 to 6 are found by id; slots 0 to 2 come from binding tags in the layout.
    sViewsWithIds.put(R.id.includeError, 3);
    sViewsWithIds.put(R.id.rvContact, 4);
    sViewsWithIds.put(R.id.llLoading, 5);
    sViewsWithIds.put(R.id.tvLoading, 6);
  }
  
  
    public ContactsBinding(DataBindingComponent bindingComponent,
      View root) {
    // 7 is one above the highest slot used, 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
      , null, sViewsWithIds));
  }

  private ContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The includeError view arrives as a plain View. Slot order must match ContactsBindingBase's
    // parameters, or the casts throw ClassCastException.
    super(bindingComponent, root, (AppCompatButton) bindings[2], (View) bindings[3],
        (LinearLayout) bindings[1], (RecyclerView) bindings[4]);
    this.retryButton.setTag(null);
    this.contentLayout.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the dataBinding id, where DataBindingUtil.getBinding
    // looks for a view's existing binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // bit set by invalidateAll
    if ((dirtyFlags & 4L) != 0L) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_retry", this.retryButton);
    }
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
  public final void invalidateAll() {
    synchronized(this) {
      // Must stay equal to the mask tested in executeBindings; if the two differ, the retry text
      // is never set.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

    @Override
    public final void updateUi() {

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
