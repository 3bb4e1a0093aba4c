/*
 * Binds a menu item layout of a container, an icon and a name text. It has no binding expressions,
 * so its dirty flag only drives the library's pending-binding check. The constructor maps the view
 * tree, registers itself on the root view and calls invalidateAll. That call sets flag 1 until
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class MenuItemBinding extends BaseMenuItemBinding {
    /**
     * Slots 1 to 3 come from these ids; slot 0 is the root, so the mapped array needs four
     * entries.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.relativeLayout3, 1);
        viewIndexMap.put(R.id.ivMenu, 2);
        viewIndexMap.put(R.id.tvMenuName, 3);
    }

    public MenuItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        // The mapping runs after super because this base constructor takes only the root view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap);
        // Each cast throws ClassCastException if the layout puts a different view type in that
        // slot.
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[2];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the library's binding tag so it can be found
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending state under the lock; there are no view values to apply.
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
            // Uses 1 as the dirty mark, so hasPendingBindings reports true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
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
