package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding2.PlaceholderBinding;

/**
 * Binds the sub-category item layout, whose root holds no bound views.
 */
public final class ItemViewSubCategoriesBindingImpl extends PlaceholderBinding {
  public long mDirtyFlags = -1L;

  public ItemViewSubCategoriesBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    mapBindings(bindingComponent, root, 1, null, null);
    root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
