/*
 * Wires the balance layout's views into fields and applies their texts once. The constructor casts
 * the eight slots gathered by mapBindings, clears tags, registers itself on the root and calls
 * invalidateAll. Later, executeBindings takes and clears the dirty bits under the object's lock;
 * when bit 0x2 is set, it passes the two buttons and the balance text, each with a string key, to
 * RemoteTextHelper.setRemoteText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorsano.payment.R;

import pl.droidsonroids.gif.GifImageView;

public final class BalanceBindingImpl extends BalanceBinding {
  /**
   * Slots 4 to 7 come from these ids; mapBindings fills slots 0 to 3 from the views' binding tags.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    SparseIntArray views = new SparseIntArray();
    // The constructor reads these slots by number: 6 is tvBankName and 7 is tvBankBalance.
    views.put(R.id.ivOtpSuccess, 4);
    views.put(R.id.rlBank, 5);
    views.put(R.id.tvBankName, 6);
    views.put(R.id.tvBankBalance, 7);
    VIEWS_WITH_IDS = views;
  }

  public final AppCompatTextView bankNameText;
  public final AppCompatTextView bankBalanceText;

  public long dirtyFlags = -1;
  public BalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
  }
  private BalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the buttons first, so slots 2 and 3 come before root slot 0 and text slot
    // 1. Swapped buttons would still pass the casts, so this order must match the parent exactly.
    super(bindingComponent, root
        ,(androidx.appcompat.widget.AppCompatButton) bindings[2]
        ,(androidx.appcompat.widget.AppCompatButton) bindings[3]
        ,(android.widget.RelativeLayout) bindings[0]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // views without a field are only cast, which checks their types
    GifImageView successImage = (GifImageView) bindings[4];
    LinearLayout bankLayout = (LinearLayout) bindings[5];
    bankBalanceText = (AppCompatTextView) bindings[7];
    bankNameText = (AppCompatTextView) bindings[6];
    this.doneButton.setTag(null);
    this.sendMoneyButton.setTag(null);
    this.rootLayout.setTag(null);
    this.balanceText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after invalidateAll the copy is 0x2, and 0x2 & 0x2 is non-zero, so the three texts
    // are set. A repeat call with nothing invalidated copies 0 and does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_done", this.doneButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_send_money", this.sendMoneyButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_balance_fetched_sucess", this.balanceText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change can mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
