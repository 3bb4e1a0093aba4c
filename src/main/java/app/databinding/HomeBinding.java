/*
 * Connects the home screen layout to twelve HomeBindingBase fields and sets text by key on the
 * payee-list and request-money buttons. Construction maps the view tree into 17 slots, clears the
 * consumed tags, records the binding on the root and calls invalidateAll. That call sets bit 2 and
 * requests a rebind, and executeBindings applies both texts once it consumes the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.sendandrequestmoney.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeBinding extends HomeBindingBase {
  public long mDirtyFlags = -1L;
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 to 16 are looked up by id; slots 0 to 2 come from binding tags.
    sViewsWithIds.put(R.id.rlToolbar, 3);
    sViewsWithIds.put(R.id.ivBackArrow, 4);
    sViewsWithIds.put(R.id.llDebitedFrom, 5);
    sViewsWithIds.put(R.id.frameNameInitials, 6);
    sViewsWithIds.put(R.id.ivProfileImage, 7);
    sViewsWithIds.put(R.id.tvNameInitials, 8);
    sViewsWithIds.put(R.id.ivLorsanoUser, 9);
    sViewsWithIds.put(R.id.tvName, 10);
    sViewsWithIds.put(R.id.tvMobileNumber, 11);
    sViewsWithIds.put(R.id.ivMenu, 12);
    sViewsWithIds.put(R.id.rvDetails, 13);
    sViewsWithIds.put(R.id.tvNoTransactionDone, 14);
    sViewsWithIds.put(R.id.llRequestAndPay, 15);
    sViewsWithIds.put(R.id.btnSendMoney, 16);
  }
  
  
    public HomeBinding(DataBindingComponent bindingComponent, View root) {
    // 17 must exceed the highest slot, 16 for btnSendMoney.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows HomeBindingBase's parameters: 2, 1, 16, 4 and onward. Each cast throws
    // ClassCastException if the layout holds a different widget type there.
    super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatButton) bindings[1],
        (AppCompatButton) bindings[16], (AppCompatImageView) bindings[4], (CircleImageView) bindings[9],
        (AppCompatImageView) bindings[12], (PorterShapeImageView) bindings[7], (RecyclerView) bindings[13],
        (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[14]);
    // Clears the markers mapBindings read, leaving these tags free for other code.
    this.payeeListButton.setTag(null);
    this.requestMoneyButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together under the lock, so a concurrent invalidation is not
    // dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // bit set by invalidateAll
    if ((dirtyFlags & 2L) != 0L) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_payee_list", this.payeeListButton);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_request_money", this.requestMoneyButton);
    }
  }

  
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction until executeBindings zeroes the flags.
        return true;
      }
    }
    return false;
  }

  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change dirties this binding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
