/*
 * Binds a layout holding one WebView: it maps two slots, the root layout at 0 and the WebView
 * found by id at 1, and passes the WebView to the base binding. No texts or variables are bound.
 * executeBindings only clears the flag 0x1 that invalidateAll sets.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;

public final class WebPageBinding extends AbstractWebPageBinding {
  // Views without a binding expression, keyed by id to their slot in the bindings array
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  // Bit flags of bindings still to be executed
  public long dirtyFlags = -1;

  static {
    // Slot 1 must match the cast in the private constructor, which reads the WebView from
    // bindings[1].
    viewIdToIndex.put(R.id.wvMain, 1);
  }

  public WebPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
  }
  private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
            , (android.webkit.WebView) bindings[1]
            );
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules one pass, whose only effect is to clear the flags.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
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
        // Nothing is applied. Clearing the flags makes hasPendingBindings return false after the
        // pass.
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
