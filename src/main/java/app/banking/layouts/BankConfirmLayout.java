/*
 * Binds the views of a bank account confirmation screen. The constructor locates views through
 * mapBindings, hands seven of them to BankConfirmLayoutBase, registers itself on the root and
 * calls invalidateAll. executeBindings does the only binding work: when the 0x2 dirty bit is set,
 * it passes four views, each with a fixed text key, to RemoteTextHelper.setRemoteText.
 * mDirtyFlags, read and written under synchronized(this), is the state these methods share.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class BankConfirmLayout extends BankConfirmLayoutBase {
  // maps view ids to their index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 5 to 10 of the 11-slot array. Slots 0 to 4 are not listed, so mapBindings
    // fills them from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlBankDetails, 5);
    sViewsWithIds.put(R.id.frameLogo, 6);
    sViewsWithIds.put(R.id.ivBankLogo, 7);
    sViewsWithIds.put(R.id.llDebitedFrom, 8);
    sViewsWithIds.put(R.id.tvBankName, 9);
    sViewsWithIds.put(R.id.tvAccountNumber, 10);
  }

  public BankConfirmLayout(DataBindingComponent bindingComponent, View root) {
    // The size 11 must exceed the highest index used, which is 10. A smaller array would make
    // bindings[10] below throw.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private BankConfirmLayout(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 4 are the no and yes buttons and slots 2 and 1 are the message and title. Slot 7
    // is the logo, and slots 10 and 9 are the account number and bank name, all three found by id.
    super(bindingComponent, root
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        , (PorterShapeImageView) bindings[7]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[1]
        );
    // Clears the lookup tags of the tag-located views, including the root RelativeLayout in slot
    // 0, now that each is held in a field.
    this.noButton.setTag(null);
    this.yesButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root under the library's dataBinding id, so
    // DataBindingUtil.getBinding(root) can return it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Comes last so that the 0x2 value replaces the all-ones field initializer, and every field
    // executeBindings reads is set before the rebind is requested.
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
    // Copying and zeroing the flags in one locked step keeps an invalidation that arrives
    // mid-bind. For example, 0x2 is copied and the field becomes 0, so the texts are set once. A
    // second call without invalidateAll sees 0 and sets nothing.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_no", this.noButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_yes", this.yesButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("msg_confirm_bank_acc", this.messageText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_confirm_bank_account", this.titleText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // super is given 0 observed fields, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variableId and reports it as set without storing it.
    boolean variableSet = true;
    return variableSet;
  }
}
