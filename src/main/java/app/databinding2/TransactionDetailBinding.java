/*
 * Binds a transaction detail layout. The constructor fills 18 view slots, passes 13 of them to
 * TransactionDetailBindingBase, clears the tags on the root and the two action views, registers
 * itself on the root and invalidates. invalidateAll sets bit 0x4. executeBindings, after taking
 * and clearing the bits under the lock, passes the decline and pay keys to
 * RemoteTextHelper.setRemoteText. The from, amount, date and peach texts are exposed as fields but
 * not written here.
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

public final class TransactionDetailBinding extends TransactionDetailBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 17 come from ids. Slot 1 is the pay view and slot 2 the decline view, both found
    // through tags, and slot 0 is the root.
    sViewsWithIds.put(R.id.frameNameInitials, 3);
    sViewsWithIds.put(R.id.ivProfileImage, 4);
    sViewsWithIds.put(R.id.tvNameInitials, 5);
    sViewsWithIds.put(R.id.llInfo, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.tvFromTitle, 8);
    sViewsWithIds.put(R.id.tvFrom, 9);
    sViewsWithIds.put(R.id.tvAmountTitle, 10);
    sViewsWithIds.put(R.id.tvAmount, 11);
    sViewsWithIds.put(R.id.tvDateTitle, 12);
    sViewsWithIds.put(R.id.tvDate, 13);
    sViewsWithIds.put(R.id.linearPeach, 14);
    sViewsWithIds.put(R.id.tvPeachTitle, 15);
    sViewsWithIds.put(R.id.tvPeachId, 16);
    sViewsWithIds.put(R.id.llStatus, 17);
  }

  public long dirtyFlags = -1;

  public TransactionDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private TransactionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base constructor order: slot 4 is the profile image and 14 the peach layout; 11 and 10 are
    // amount and its title; 13 and 12 date and its title; 2 is decline; 9 and 8 are from and its
    // title; 5 the initials; 1 pay; 16 and 15 the peach id and its title.
    super(bindingComponent, root, (PorterShapeImageView) bindings[4], (LinearLayout) bindings[14], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[15]);

    // Views the base class keeps no field for; cast only
    FrameLayout frameNameInitials = (FrameLayout) bindings[3];
    LinearLayout infoLayout = (LinearLayout) bindings[6];
    LinearLayout statusLayout = (LinearLayout) bindings[17];
    AppCompatTextView titleText = (AppCompatTextView) bindings[7];

    ((RelativeLayout) bindings[0]).setTag(null); 
    this.declineButton.setTag(null); 
    this.payButton.setTag(null); 
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only set by invalidateAll()
    if ((dirtyFlags & 0x4L) != 0) {
      // Bit 0x4 is the bit invalidateAll sets here. 0x4 & 0x4 = 4, so both keys are applied, while
      // a value of 0x2 alone would apply neither.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_decline", declineButton);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_pay", payButton);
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
      // This value must stay equal to the bit tested in executeBindings, or the button texts are
      // never set.
      dirtyFlags = 0x4L;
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
    // Returns true for any id without storing a value.
    boolean variableSet = true;
    return variableSet;
  }
}
