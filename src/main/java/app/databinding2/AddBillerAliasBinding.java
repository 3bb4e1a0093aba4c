/*
 * Binds the add-biller-alias layout. The constructor collects its views into a 12-slot array,
 * passes eight of them to AbstractEditBinding, clears their lookup tags, registers itself on the
 * root and invalidates. A long of dirty bits, guarded by the instance lock, links invalidateAll to
 * executeBindings: invalidateAll sets bit 0x2 and requests a rebind, and the next executeBindings
 * takes and clears the bits, then gives two buttons and two texts their keys through
 * RemoteTextHelper.setRemoteText. No variables or observable fields are bound, so those text keys
 * are the only data this binding applies.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class AddBillerAliasBinding extends AbstractEditBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slots 0 to 4 are not listed; they are the
   * root and the views whose tags the constructor clears after mapBindings has read them.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlBank, 5);
    sViewsWithIds.put(R.id.frameNameInitials, 6);
    sViewsWithIds.put(R.id.ivBillerLogo, 7);
    sViewsWithIds.put(R.id.tvBankName, 8);
    sViewsWithIds.put(R.id.etAliasName, 9);
    sViewsWithIds.put(R.id.tvNameError, 10);
    sViewsWithIds.put(R.id.llAction, 11);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before the
   * constructor returns.
   */
  public long dirtyFlags = -1;

  public AddBillerAliasBinding(DataBindingComponent bindingComponent, View root) {
    // 12 is the slot count, one more than 11, the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private AddBillerAliasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match AbstractEditBinding's parameters. Each cast throws
    // ClassCastException if the layout's view at that slot is of another class.
    super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (AppCompatEditText) bindings[9], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10]);

    // Views the base class keeps no field for; cast only
    FrameLayout frameNameInitials = (FrameLayout) bindings[6];
    LinearLayout actionLayout = (LinearLayout) bindings[11];
    RelativeLayout bankLayout = (RelativeLayout) bindings[5];

    this.btnFirst.setTag(null); 
    this.btnSecond.setTag(null); 
    ((NestedScrollView) bindings[0]).setTag(null); 
    this.tvSecond.setTag(null); 
    this.tvThird.setTag(null); 
    // Stores this binding on the root under the data binding tag id, so the binding can be looked
    // up from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Marks the texts dirty, so the first executeBindings applies them.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The bits are copied and zeroed under the lock. An invalidateAll that runs while the texts
    // are being set leaves 0x2 for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Only set by invalidateAll()
    if ((dirtyFlags & 0x2L) != 0) {
      // With 0x2 pending, 0x2 & 0x2 is 2, so all four keys are applied. A repeat call finds 0 and
      // changes nothing.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_add", btnFirst);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_cancel", btnSecond);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_biller_alias_name", tvSecond);

      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_add_to_fav_note", tvThird);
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
    // Reports success for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }
}
