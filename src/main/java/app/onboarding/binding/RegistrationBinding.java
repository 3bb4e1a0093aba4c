package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.onboarding.R;

public final class RegistrationBinding extends RegistrationBaseBinding {

  /**
   * Only slot 0, the root layout, is absent; slots 1–4 are found by id.
   */
  public static final SparseIntArray viewIndexById = new SparseIntArray();

  static {
    viewIndexById.put(R.id.tvRegistrationBankAccount, 1);
    viewIndexById.put(R.id.msgRegistrationOfBankAccount, 2);
    viewIndexById.put(R.id.btnBSNo, 3);
    viewIndexById.put(R.id.btnBSYes, 4);
  }

  public long dirtyFlags = -1;

  public RegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // A count of 5 covers slots 0–4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexById));
  }

  private RegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // views mapped by id but not kept as fields
    AppCompatButton noButton = (AppCompatButton) bindings[3];
    AppCompatButton yesButton = (AppCompatButton) bindings[4];
    AppCompatTextView messageText = (AppCompatTextView) bindings[2];
    AppCompatTextView titleText = (AppCompatTextView) bindings[1];
    ((RelativeLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Uses bit 1, unlike the other bindings' bit 2. executeBindings() never tests the value, so any nonzero
      // flag just marks a pending pass.
      dirtyFlags = 1;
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
    // Nothing is bound here; a pass only clears the pending flag so hasPendingBindings() reports false afterwards.
    synchronized (this) {
      this.dirtyFlags = 0;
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
