/*
 * Binds the alerts layout, whose list and empty-message text are held by AlertsBindingBase. The
 * constructor maps three view slots, clears tags and calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and passes one
 * text key for the message view to RemoteTextHelper.setRemoteText. The list itself gets no data
 * here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class AlertsBinding extends AlertsBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list is found by id. Slots 0 and 1 are the root layout and the message text, whose
    // tags the constructor clears.
    sViewsWithIds.put(R.id.rvAlerts, 2);
  }

  public long dirtyFlags = -1;

  public AlertsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AlertsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The list comes from slot 2 and the message text from slot 1, in the base constructor's
    // order.
    super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);

    ((ConstraintLayout) bindings[0]).setTag(null); 
    this.noAlertsText.setTag(null); 
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under one lock keeps an invalidateAll that arrives during the update for
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only set by invalidateAll()
    if ((dirtyFlags & 0x2L) != 0) {
      // For example, a pending 0x2 gives 0x2 & 0x2 = 2, so the key is applied once; the next call
      // sees 0 and skips it.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_no_new_payment_request", noAlertsText);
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
    // requestRebind schedules executeBindings rather than running it inline.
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
