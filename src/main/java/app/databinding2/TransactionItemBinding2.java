/*
 * Binds a transaction list item to AbstractTwoTextBinding. The constructor fills 13 view slots,
 * hands slots 2 and 1 to the base as tvFirst and tvSecond, clears their tags and the root's,
 * registers itself on the root and invalidates. invalidateAll sets bit 0x4 and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then gives tvFirst the decline key and
 * tvSecond the pay key through RemoteTextHelper.setRemoteText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class TransactionItemBinding2 extends AbstractTwoTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 12 come from ids. Slots 1 and 2 are the two texts found by tags, and slot 0 is
    // the root.
    sViewsWithIds.put(R.id.frameNameInitials, 3);
    sViewsWithIds.put(R.id.ivProfileImage, 4);
    sViewsWithIds.put(R.id.tvNameInitials, 5);
    sViewsWithIds.put(R.id.llInfo, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.tvFrom, 8);
    sViewsWithIds.put(R.id.tvMobileNo, 9);
    sViewsWithIds.put(R.id.tvAmount, 10);
    sViewsWithIds.put(R.id.tvDate, 11);
    sViewsWithIds.put(R.id.llStatus, 12);
  }

  public long dirtyFlags = -1;

  public TransactionItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private TransactionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed first, so tvFirst is the view that later receives btn_decline. tvSecond,
    // from slot 1, receives btn_pay.
    super(bindingComponent, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);

    // Views the base class keeps no field for; cast only
    FrameLayout frameNameInitials = (FrameLayout) bindings[3];
    PorterShapeImageView profileImage = (PorterShapeImageView) bindings[4];
    LinearLayout infoLayout = (LinearLayout) bindings[6];
    LinearLayout statusLayout = (LinearLayout) bindings[12];
    AppCompatTextView amountText = (AppCompatTextView) bindings[10];
    AppCompatTextView dateText = (AppCompatTextView) bindings[11];
    AppCompatTextView fromText = (AppCompatTextView) bindings[8];
    AppCompatTextView mobileNoText = (AppCompatTextView) bindings[9];
    AppCompatTextView nameInitialsText = (AppCompatTextView) bindings[5];
    AppCompatTextView titleText = (AppCompatTextView) bindings[7];

    ((RelativeLayout) bindings[0]).setTag(null);
    this.tvFirst.setTag(null);
    this.tvSecond.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step keeps an invalidateAll that runs during the update
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only set by invalidateAll()
    if ((dirtyFlags & 0x4L) != 0) {
      // A pending 0x4 gives 0x4 & 0x4 = 4, so both keys are applied; a second call with 0 applies
      // neither.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_decline", tvFirst);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_pay", tvSecond);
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
      // This value must match the bit tested in executeBindings, or neither text is ever set.
      dirtyFlags = 0x4L;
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
