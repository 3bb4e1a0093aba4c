/*
 * Binds a layout that holds a button, a no-stores text view and a stores list. The constructor
 * maps the layout's views into an array, hands the button to the superclass and registers the
 * binding on the root view. invalidateAll sets bit 2 and requests a rebind. executeBindings then
 * takes and clears the flags under a lock. When bit 2 is set, it passes the button and its key to
 * RemoteTextHelper.setRemoteText. hasPendingBindings reports any nonzero flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class CashStoresBindingImpl extends SingleButtonBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings returns. Slots 0 and 1 have no id
     * entry here, so mapBindings fills them from the views' binding tags, and the constructor then
     * clears those tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvNoStores, 2);
        viewIds.put(R.id.rvCashStores, 3);
    }

    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll replaces
     * the value.
     */
    public long dirtyFlags = -1L;

    public CashStoresBindingImpl(DataBindingComponent component, View root) {
        // The 4 is the array length, giving one slot for each index from 0 to 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIds));
    }

    private CashStoresBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (AppCompatButton) views[1]);

        RecyclerView recyclerView = ((RecyclerView) views[3]);
        AppCompatTextView textView = ((AppCompatTextView) views[2]);
        button.setTag(null);
        RelativeLayout container = ((RelativeLayout) views[0]);
        container.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after invalidateAll, dirty is 2 and 2 & 2 = 2, so the text is applied. A later
        // call with no new invalidation sees 0 and does nothing.
        if ((dirty & 2L) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_find_nearest_store", button);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing it, because no binding here reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }
}
