/*
 * Binds a transaction success screen. The constructor maps a thirty-slot view array and passes
 * twenty-three views to TransactionSuccessLayoutBase: buttons, share and download images, a GIF,
 * two containers and many texts. It then clears the lookup tags of slots 0 to 10, registers itself
 * on the root and calls invalidateAll. Each rebind with the 0x2 bit set applies ten fixed text
 * keys through RemoteTextHelper.setRemoteText, one per button or label. Value texts such as
 * amount, date and transaction id are not written here.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;

import pl.droidsonroids.gif.GifImageView;

public final class TransactionSuccessLayout extends TransactionSuccessLayoutBase {
  // maps view ids to their index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 11 to 29. Slots 0 to 10 hold the tag-located views: the root LinearLayout,
    // eight labels in slots 1 to 8, and the two buttons in 9 and 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlMain, 11);
    sViewsWithIds.put(R.id.ivSuccess, 12);
    sViewsWithIds.put(R.id.tvSuccessMsg, 13);
    sViewsWithIds.put(R.id.llDetails, 14);
    sViewsWithIds.put(R.id.tvAmount, 15);
    sViewsWithIds.put(R.id.ivBillerImage, 16);
    sViewsWithIds.put(R.id.tvSentTo, 17);
    sViewsWithIds.put(R.id.tvFromAccount, 18);
    sViewsWithIds.put(R.id.rlToAccount, 19);
    sViewsWithIds.put(R.id.tvToAccount, 20);
    sViewsWithIds.put(R.id.tvDate, 21);
    sViewsWithIds.put(R.id.rlTransactionDetails, 22);
    sViewsWithIds.put(R.id.tvTransactionId, 23);
    sViewsWithIds.put(R.id.rlRemark, 24);
    sViewsWithIds.put(R.id.tvRemark, 25);
    sViewsWithIds.put(R.id.rlShareAndDownload, 26);
    sViewsWithIds.put(R.id.ivShare, 27);
    sViewsWithIds.put(R.id.ivDownload, 28);
    sViewsWithIds.put(R.id.llRequestAndPay, 29);
  }

  public TransactionSuccessLayout(DataBindingComponent bindingComponent,
      View root) {
    // The size 30 is one more than the highest index, 29 for llRequestAndPay. Adding an id at 30
    // would need this raised to 31.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
  }
  private TransactionSuccessLayout(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot
    // 10 is addToPayeeButton and slot 9 is doneButton. Label slots 2, 6, 4, 8, 3, 5 and 7 go to
    // the amount, date, from-account, remarks, sent-to, to-account and transaction-id labels.
    super(bindingComponent, root
        , (AppCompatButton) bindings[10]
        , (AppCompatButton) bindings[9]
        , (AppCompatImageView) bindings[28]
        , (AppCompatImageView) bindings[27]
        , (GifImageView) bindings[12]
        , (RelativeLayout) bindings[11]
        , (ConstraintLayout) bindings[24]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[25]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[23]
        );
    // Clears the lookup tags of all eleven tag-located views, slots 0 to 10, once each is held in
    // a field.
    this.addToPayeeButton.setTag(null);
    this.doneButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.amountLabel.setTag(null);
    this.dateLabel.setTag(null);
    this.fromAccountLabel.setTag(null);
    this.remarksLabel.setTag(null);
    this.sentToLabel.setTag(null);
    this.toAccountLabel.setTag(null);
    this.transactionIdLabel.setTag(null);
    this.successLabel.setTag(null);
    // Registers this binding on the root view under the library's dataBinding id, so
    // DataBindingUtil.getBinding can find it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones field initializer with 0x2 and schedules the first rebind. It is
    // placed last so every field executeBindings reads is already assigned.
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
    // The flags are copied and the field set to 0 in one locked step. With a copy of 0x2, 0x2 &
    // 0x2 is 2, so the ten buttons and labels get their keys. A following call with no new
    // invalidation finds 0 and changes nothing.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_add_to_my_payee", this.addToPayeeButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_done", this.doneButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_amount", this.amountLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_date", this.dateLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_from_account", this.fromAccountLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_remarks", this.remarksLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_sent_to", this.sentToLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_to_account", this.toAccountLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_transaction_id", this.transactionIdLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.successLabel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so this reports that nothing changed for every input.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }
}
