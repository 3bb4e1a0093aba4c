/*
 * Wires the bill payment layout into the parent's fourteen fields and applies five texts once.
 * mapBindings gathers eighteen views: six from tags and twelve from the ids in VIEWS_WITH_IDS. The
 * constructor casts them, clears tags on the root and on the five views it later fills, registers
 * on the root and calls invalidateAll. executeBindings then takes and clears the dirty bits under
 * the lock; when 0x2 is set, it passes the pay button and four labels, each with a string key, to
 * RemoteTextHelper.setRemoteText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorsano.payment.R;

public final class PayBillBindingImpl extends PayBillBinding {
  /**
   * Slots 6 to 17 come from these ids and slots 0 to 5 from view tags, so the count 18 passed to
   * mapBindings is one more than the highest slot.
   */
  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    SparseIntArray views = new SparseIntArray();
    views.put(R.id.rlBank, 6);
    views.put(R.id.frameNameInitials, 7);
    views.put(R.id.ivBillerLogo, 8);
    views.put(R.id.tvBankName, 9);
    views.put(R.id.rvDueBills, 10);
    views.put(R.id.llAmount, 11);
    views.put(R.id.etAmount, 12);
    views.put(R.id.tvAmountError, 13);
    views.put(R.id.etRemarks, 14);
    views.put(R.id.tvRemarksError, 15);
    views.put(R.id.tvInfo, 16);
    views.put(R.id.banksRecyclerView, 17);
    VIEWS_WITH_IDS = views;
  }

  public long dirtyFlags = -1;
  public PayBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, VIEWS_WITH_IDS));
  }
  private PayBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, the pay button
    // is slot 5, the debit-from label is slot 4 and the total amount label is slot 1.
    super(bindingComponent, root
        ,(androidx.recyclerview.widget.RecyclerView) bindings[17]
        ,(androidx.appcompat.widget.AppCompatButton) bindings[5]
        ,(androidx.appcompat.widget.AppCompatEditText) bindings[12]
        ,(androidx.appcompat.widget.AppCompatEditText) bindings[14]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[8]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[10]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[13]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[9]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[1]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[16]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[2]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
        ,(androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
    // views without a field are only cast, which checks their types
    FrameLayout nameInitialsFrame = (FrameLayout) bindings[7];
    RelativeLayout amountLayout = (RelativeLayout) bindings[11];
    RelativeLayout bankLayout = (RelativeLayout) bindings[6];
    // These five views and the root are exactly the ones found by tag in slots 0 to 5, and the
    // five are the views executeBindings fills.
    this.payButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.debitFromLabel.setTag(null);
    this.totalAmountLabel.setTag(null);
    this.murLabel.setTag(null);
    this.remarksLabel.setTag(null);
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
    // Example: after invalidateAll the copy is 0x2 and the field is 0, so the five texts are set
    // once. A later call with nothing invalidated copies 0 and skips them.
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_pay_bill", this.payButton);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_debit_from", this.debitFromLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_total_amount", this.totalAmountLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", this.murLabel);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_remark", this.remarksLabel);
    }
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
