/*
 * Wires two buttons into the ButtonsBinding base class. On the pass after each invalidateAll(), it
 * hands the keys btn_cancel and btn_continue, with firstButton and secondButton, to
 * RemoteTextHelper.setRemoteText. Two text views, in slots 3 and 4, are looked up by id only to
 * check their types and are kept in no field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class RegistrationConfirmBindingImpl extends ButtonsBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 and 4 come from ids. Slots 0 to 2 come from binding tags, which the constructor
    // clears.
    sViewsWithIds.put(R.id.tvRegistrationBankAccount, 3);
    sViewsWithIds.put(R.id.tvMsgPack, 4);
  }

  public long dirtyFlags = -1L;

  public RegistrationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root) {
    this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
  }

  private RegistrationConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // firstButton is slot 1 and secondButton is slot 2. Swapping them swaps the cancel and
    // continue texts set in executeBindings().
    super(bindingComponent, _root, 
        (AppCompatButton) bindings[1]
        , (AppCompatButton) bindings[2]
        );
    // type checks for views that have no field
    AppCompatTextView packMessageText = (AppCompatTextView) bindings[4];
    AppCompatTextView bankAccountText = (AppCompatTextView) bindings[3];
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    _root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit used, so assigning it covers every pending case.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from invalidateAll() until the pass clears the bit.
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
      // Copy and clear happen under one lock, so an invalidateAll() made during the pass survives
      // for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Both button texts are set only on the pass after invalidateAll(). Passes with no pending bit leave them
    // untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_cancel", this.firstButton);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.secondButton);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change can be reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
