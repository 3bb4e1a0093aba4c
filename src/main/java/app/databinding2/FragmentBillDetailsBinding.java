/*
 * Looks up the nine tagged views of the bill details layout and passes the eight below the root to
 * the base class. It keeps one dirty flag that invalidateAll raises and executeBindings lowers.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the bill details layout. Every view is found by its binding tag, in the order of the
 * base class's fields; the fragment fills them itself, so nothing is bound here.
 */
public final class FragmentBillDetailsBinding extends RechargeFormBindingBase {
  public long mDirtyFlags = -1L;

  public FragmentBillDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings finds 9 views. Index 0 is the root RelativeLayout, and 1 to 8 match the base
    // constructor's parameters in order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private FragmentBillDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatEditText) bindings[2],
        (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // The tags of all nine views are cleared once the lookup has used them; this loop covers
    // indices 1 to 8, the same views given to super.
    for (int i = 1; i < 9; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // Stores this binding on the root view, where DataBindingUtil looks for it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts with a rebind pending.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With no variables or expressions, a pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no change asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id gets true back, and the value is not stored.
    boolean variableSet = true;
    return variableSet;
  }
}
