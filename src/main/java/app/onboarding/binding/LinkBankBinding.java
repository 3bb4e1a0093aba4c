/*
 * Binds the link-bank layout, whose five views are all found by tag, and sets each of the four
 * non-root views' text from a key. The constructor stores the views, clears their lookup tags,
 * tags the root with this binding and calls invalidateAll(). On the next pass, executeBindings()
 * sees bit 2 and writes the four texts, then leaves the flag at 0 until invalidateAll() is called
 * again.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class LinkBankBinding extends LinkBankBaseBinding {

  public long dirtyFlags = -1;

  public LinkBankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The id map is null because no view here is looked up by id; slots 0 to 4 all come from tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private LinkBankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title is slot 1, the note slot 2, Later slot 3 and the link button slot 4.
    super(bindingComponent, root, (AppCompatButton) bindings[3],
        (AppCompatButton) bindings[4], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1]);
    this.laterButton.setTag(null);
    this.linkBankButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.noteText.setTag(null);
    this.linkTitleText.setTag(null);
    // R here is the data binding library's R, imported above, so the key is the same dataBinding
    // id the other bindings use.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 2) != 0) {
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_later", this.laterButton);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_link_bank", this.linkBankButton);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_note_to_initiate_payment_need_one_account", this.noteText);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_link_bank_account", this.linkTitleText);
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
