/*
 * Binds a two-slot layout holding a WebView: mapBindings finds the WebView by id in slot 1 and the
 * root RelativeLayout by tag in slot 0. The private constructor hands the WebView to the base,
 * clears the root's tag, attaches the binding to the root and calls invalidateAll. No values are
 * bound, so executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

public final class WebViewBinding extends WebViewBase {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.wvMain, 1);
    }

    public WebViewBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, viewIds));
    }

    private WebViewBinding(DataBindingComponent component, View root, Object[] view) {
        // main layout
        super(component, root, (WebView) view[1]);
        ((RelativeLayout) view[0]).setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    /**
     * Holds -1 from the initializer, then 1 after the constructor's invalidateAll; any nonzero
     * value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
