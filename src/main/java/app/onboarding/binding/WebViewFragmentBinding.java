/*
 * Binds a web view fragment layout by mapping three slots, the root at 0 and two views found by id
 * at 1 and 2. It keeps none of them as fields and only clears the root's tag. invalidateAll marks
 * flag 0x1 and requests a rebind, and executeBindings resets the flags without applying anything,
 * as no texts, variables or observed fields exist here.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;

public final class WebViewFragmentBinding extends AbstractWebViewFragmentBinding {
  // Views without a binding expression, keyed by id to their slot in the bindings array
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit flags of bindings still to be executed
  public long dirtyFlags = -1;

  static {
    viewIdToIndex.put(R.id.vOne, 1);
    viewIdToIndex.put(R.id.wvMain, 2);
  }

  public WebViewFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
  }
  private WebViewFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // AbstractWebViewFragmentBinding declares no view fields, so the views in slots 1 and 2 are
    // located by mapBindings and then dropped.
    super(bindingComponent, root
            );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // A pass is still scheduled, even though it only clears the flags.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if(dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Resetting to 0 is the whole pass, and afterwards hasPendingBindings returns false.
        dirtyFlags = 0;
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
