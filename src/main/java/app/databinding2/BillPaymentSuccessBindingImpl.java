/*
 * Runs a one-bit rebind cycle for the success screen. invalidateAll sets 0x2 and requests a
 * rebind, and hasPendingBindings reports whether the bit is still set. executeBindings takes and
 * clears the bit under the same lock and then hands a fixed key and a view to
 * RemoteTextHelper.setRemoteText for nine buttons and labels. No variables feed the pass, so each
 * rebind either writes the same nine texts or writes nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fills the base fields from a 37-slot view array and sets the label texts on the first pass after
 * each invalidateAll() call.
 */
public final class BillPaymentSuccessBindingImpl extends BillPaymentSuccessBinding {

  /**
   * Lists slots 10 to 36, which are found by view id. Slots 0 to 9 are absent and are found by
   * binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rlMain, 10);
    sViewsWithIds.put(R.id.ivSuccess, 11);
    sViewsWithIds.put(R.id.tvSuccessMsg, 12);
    sViewsWithIds.put(R.id.llDetails, 13);
    sViewsWithIds.put(R.id.tvAmount, 14);
    sViewsWithIds.put(R.id.rlSentTo, 15);
    sViewsWithIds.put(R.id.ivBillerImage, 16);
    sViewsWithIds.put(R.id.tvSentTo, 17);
    sViewsWithIds.put(R.id.rlRecharge, 18);
    sViewsWithIds.put(R.id.tvLabelRecharge, 19);
    sViewsWithIds.put(R.id.tvRecharge, 20);
    sViewsWithIds.put(R.id.rlMobileNo, 21);
    sViewsWithIds.put(R.id.tvMobileNo, 22);
    sViewsWithIds.put(R.id.tvLabelFromAccount, 23);
    sViewsWithIds.put(R.id.tvFromAccount, 24);
    sViewsWithIds.put(R.id.rlToAccount, 25);
    sViewsWithIds.put(R.id.tvLabelToAccount, 26);
    sViewsWithIds.put(R.id.tvToAccount, 27);
    sViewsWithIds.put(R.id.tvDate, 28);
    sViewsWithIds.put(R.id.rlTransactionDetails, 29);
    sViewsWithIds.put(R.id.tvTransactionId, 30);
    sViewsWithIds.put(R.id.rlRemark, 31);
    sViewsWithIds.put(R.id.tvRemark, 32);
    sViewsWithIds.put(R.id.rlShareAndDownload, 33);
    sViewsWithIds.put(R.id.ivShare, 34);
    sViewsWithIds.put(R.id.ivDownload, 35);
    sViewsWithIds.put(R.id.llRequestAndPay, 36);
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll() call then replaces it with 0x2.
   */
  public long dirtyFlags = -1L;

  public BillPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root) {
    // 37 is the highest index used, 36, plus one.
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 37, null, sViewsWithIds));
  }

  private BillPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // The argument order must match the base constructor's parameter list, not its field order.
    // For example, bindings[2] goes to amountLabel and bindings[1] to successLabel. Because twenty
    // arguments are AppCompatTextView, a misplaced index compiles and then puts a text on the
    // wrong view.
    super(bindingComponent, _root, 
        (AppCompatButton) bindings[9]
        , (AppCompatButton) bindings[8]
        , (AppCompatImageView) bindings[16]
        , (AppCompatImageView) bindings[35]
        , (AppCompatImageView) bindings[34]
        , (GifImageView) bindings[11]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[21]
        , (RelativeLayout) bindings[18]
        , (RelativeLayout) bindings[31]
        , (RelativeLayout) bindings[15]
        , (RelativeLayout) bindings[25]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[28]
        , (AppCompatTextView) bindings[24]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[23]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[19]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[26]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[22]
        , (AppCompatTextView) bindings[20]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[27]
        , (AppCompatTextView) bindings[30]
        );
    // type checks for views that have no field
    LinearLayout detailsLayout = (LinearLayout) bindings[13];
    // If the layout gives one of these ids a different view class, construction fails here with
    // ClassCastException rather than later.
    LinearLayout requestAndPayLayout = (LinearLayout) bindings[36];
    RelativeLayout shareAndDownloadLayout = (RelativeLayout) bindings[33];
    RelativeLayout transactionDetailsLayout = (RelativeLayout) bindings[29];
    // Clears the tags on the ten tag-located views: slot 0 and the nine views that receive text.
    this.addToFavouriteButton.setTag(null);
    this.doneButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.amountLabel.setTag(null);
    this.dateLabel.setTag(null);
    this.mobileNoLabel.setTag(null);
    this.remarkLabel.setTag(null);
    this.titleLabel.setTag(null);
    this.transactionIdLabel.setTag(null);
    this.successLabel.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this object.
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Leaves dirtyFlags at 0x2, so the first executeBindings() pass sets the label texts.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigned rather than OR-ed, since 0x2 is the only bit this class uses.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from invalidateAll() until the next executeBindings() clears the bit.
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
      // Taken and cleared together under the lock, so an invalidateAll() that lands during the
      // pass keeps its bit for the next pass instead of losing it.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Texts are applied only on a pass that follows invalidateAll(). A pass with no pending bit changes
    // nothing.
    if ((dirtyFlags & 0x2L) != 0) {
      // The keys are fixed strings, and this is the only place that pairs each key with a view.
      // Renaming a field does not change its text, but swapping two of these lines does.
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_add_to_favourite", this.addToFavouriteButton);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_done", this.doneButton);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_amount", this.amountLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_date", this.dateLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mobile_number", this.mobileNoLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_remarks", this.remarkLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_bill_payment", this.titleLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_transaction_id", this.transactionIdLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.successLabel);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so nothing can report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
