/*
 * Binds the scan-and-send layout to ScanQrBindingBase's ten views and sets three texts by key, on
 * the proceed button, the mobile number label and the recent transactions label. Construction maps
 * 14 slots, clears the consumed tags, records the binding on the root and calls invalidateAll.
 * That call sets bit 2, so the next executeBindings applies the texts.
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
import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScanAndSendBinding extends ScanQrBindingBase {
  public long mDirtyFlags = -1L;
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 to 13 are found by id; slots 0 to 3 come from binding tags.
    sViewsWithIds.put(R.id.barcodeScanner, 4);
    sViewsWithIds.put(R.id.rlOptions, 5);
    sViewsWithIds.put(R.id.ivFlash, 6);
    sViewsWithIds.put(R.id.ivGallery, 7);
    sViewsWithIds.put(R.id.ivScanQr, 8);
    sViewsWithIds.put(R.id.rlRecentTransaction, 9);
    sViewsWithIds.put(R.id.rvRecentTransactionsList, 10);
    sViewsWithIds.put(R.id.rlBottomSheet, 11);
    sViewsWithIds.put(R.id.etMobileNumber, 12);
    sViewsWithIds.put(R.id.tvMobileNoError, 13);
  }
  
  
    public ScanAndSendBinding(DataBindingComponent bindingComponent,
      View root) {
    // 14 is one above the highest slot, 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14
      , null, sViewsWithIds));
  }

  private ScanAndSendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must follow ScanQrBindingBase. Slot 4 must be a DecoratedBarcodeView and slot
    // 12 a CutCopyPasteEditText, or the casts throw ClassCastException.
    super(bindingComponent, root, (DecoratedBarcodeView) bindings[4], (AppCompatButton) bindings[3],
        (CutCopyPasteEditText) bindings[12], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7],
        (RelativeLayout) bindings[9], (RecyclerView) bindings[10], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[1]);
    // Clears the markers on the three texted views and the root, freeing their tags for other use.
    this.proceedButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mobileNumberLabel.setTag(null);
    this.recentTransactionsLabel.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Scheduled last, so executeBindings sees every field set by super.
    invalidateAll();
  }

  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset share one lock, so an invalidation made during the updates is kept.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // bit set by invalidateAll
    if ((dirtyFlags & 2L) != 0L) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_proceed", this.proceedButton);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_no_optional", this.mobileNumberLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_recent_transactions", this.recentTransactionsLabel);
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
