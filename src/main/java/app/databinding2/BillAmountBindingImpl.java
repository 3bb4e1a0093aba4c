/*
 * Keeps a bill's amount and an editable text field in step both ways. setAmountDue and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then pushes
 * totalAmtDue into the input, and the text watcher's listener writes typed text back into the same
 * Bill. Only a full refresh also installs the watcher and sets the two label texts through
 * RemoteTextHelper. Every read and write of dirtyFlags inside this class happens under
 * synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model4.Bill;

import com.lorsano.payment.R;

public final class BillAmountBindingImpl extends BillAmountBinding {

  /**
   * Maps layout ids to slots 4 to 9. Slots 0 to 3 are not listed here and are found by their
   * binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llTitle, 4);
    sViewsWithIds.put(R.id.tvBillDate, 5);
    sViewsWithIds.put(R.id.rlAmount, 6);
    sViewsWithIds.put(R.id.llAmount, 7);
    sViewsWithIds.put(R.id.checkBox, 8);
    sViewsWithIds.put(R.id.tvAmountError, 9);
  }

  /**
   * Bit 0x2 means the bill changed and 0x4 means a full refresh. The constructor's invalidateAll()
   * replaces the starting -1 with 0x4.
   */
  public long dirtyFlags = -1L;

  public BillAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 10, null, sViewsWithIds));
  }

  private BillAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 
        (AppCompatCheckBox) bindings[8]
        , (AppCompatEditText) bindings[3]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    // type checks for views that have no field
    LinearLayout titleRow = (LinearLayout) bindings[4];
    RelativeLayout amountRow = (RelativeLayout) bindings[6];
    // Clears the tags on the four tag-located views once their slots are filled.
    this.amountInput.setTag(null);
    this.titleLayout.setTag(null);
    this.murLabel.setTag(null);
    this.billLabel.setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 already opens every branch in executeBindings, so a
        // pending 0x2 adds nothing.
        dirtyFlags = 0x4L;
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
  public final void setAmountDue(Bill amountDue) {
    this.amountDue = amountDue;
    synchronized(this) {
      // ORs in 0x2 so a pending full refresh (0x4) is kept. A pass that sees only 0x2 updates the
      // input text but skips the watcher and the labels.
      dirtyFlags |= 0x2L;
    }
    synchronized(this) {}
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a setter that runs during the pass sets a fresh
      // bit for the next pass instead of having it wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    app.model4.Bill amountDue = this.amountDue;
    java.lang.String amountDueTotalAmtDue = null;

    // Mask 0x6 matches either bit. For example, after setAmountDue alone the flags are 0x2, and
    // 0x2 & 0x6 = 0x2, so the text is refreshed. With a null bill, setText is called with null.
    if ((dirtyFlags & 0x6L) != 0) {
        if (amountDue != null) {
          // read amountDue.totalAmtDue
          amountDueTotalAmtDue = amountDue.totalAmtDue;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.amountInput, amountDueTotalAmtDue);
    }
    // 0x2 & 0x4 is zero, so only a full refresh reaches this block. The watcher and labels are set
    // once per invalidateAll, not on every bill change.
    if ((dirtyFlags & 0x4L) != 0) {
      AppCompatEditText amountInput = this.amountInput;
      androidx.databinding.InverseBindingListener textAttrChanged = amountInputandroidTextAttrChanged;
      // replace the text watcher kept in the view's tag (R.id.textWatcher)
      // The previous watcher is taken from the tag and removed before the new one is added.
      // Without that, each full refresh would stack another watcher. If textAttrChanged is null,
      // the old watcher is removed and nothing replaces it.
      TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, textAttrChanged);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", this.murLabel);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_bill", this.billLabel);
    }
  }

  // listener handed to the amount input's text watcher
  public androidx.databinding.InverseBindingListener amountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of amountDue.totalAmtDue: the typed text goes back into the bill, if there is one.
      String callbackArg = TextViewBindingAdapter.getTextString(amountInput);
      // Reads the field at change time, so text typed after a new setAmountDue goes to the new
      // bill. With no bill the text is dropped. No dirty bit is set, so the input is not rewritten
      // from the bill.
      Bill bill = amountDue;
      if (bill != null) {
        bill.totalAmtDue = callbackArg;
      }
    }
  };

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
