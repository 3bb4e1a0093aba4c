/*
 * Binds a merchant list layout of a divider view, a name text and a RecyclerView, with no values
 * to set from code. The constructor maps four slots, registers itself on the root and calls
 * invalidateAll. That call sets flag 2 and requests a rebind, and executeBindings only clears the
 * flag under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class MerchantListBinding extends BaseSimpleBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Slots 1, 2 and 3 are set by id; slot 0 is the root, which gives an array size of four.
        sparseIntArray.put(R.id.vOne, 1);
        viewIndexMap.put(R.id.tvMerchantName, 2);
        viewIndexMap.put(R.id.rvMerchantList, 3);
    }

    public MerchantListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        // The mapping happens after super because the base constructor receives only the root
        // view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap);
        // These casts throw ClassCastException if a slot holds a different view type.
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[2];
        View view2 = (View) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under the library's tag for later lookup.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no binding expressions exist to apply.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 2 keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 2L;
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
