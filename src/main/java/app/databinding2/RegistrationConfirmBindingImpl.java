package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

/**
 * Binds two buttons and two text views that have no field. firstButton and secondButton come from
 * ButtonsBinding.
 */
public final class RegistrationConfirmBindingImpl extends ButtonsBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 3 and 4 are the text views cast below. Slots 1 and 2, the buttons, have no id entry
    // and get their tags cleared.
    sViewsWithIds.put(R.id.tvRegistrationBankAccount, 3);
    sViewsWithIds.put(R.id.tvMsgPack, 4);
  }

  public long dirtyFlags = -1L;

  public RegistrationConfirmBindingImpl(androidx.databinding.b_2 bindingComponent, View _root) {
    this(bindingComponent, _root, ViewDataBinding.L(bindingComponent, _root, 5, null, sViewsWithIds));
  }

  private RegistrationConfirmBindingImpl(androidx.databinding.b_2 bindingComponent, View _root,
      Object[] bindings) {
    // firstButton is slot 1 and secondButton is slot 2. Swapping them swaps the cancel and
    // continue texts set in E().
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
    I();
  }

  @Override
  public final void I() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    M();
  }

  @Override
  public final boolean H() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void E() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Both button texts are set only on the pass after I(). Passes with no pending bit leave them
    // untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      android.support.v4.media.a_2.B("btn_cancel", this.firstButton);
      android.support.v4.media.a_2.B("btn_continue", this.secondButton);
    }
  }
}
