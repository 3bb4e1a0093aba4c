/*
 * Binds a four-slot placeholder layout with a title and two text views, none of which are stored
 * or given text. Unlike the sibling bindings, it calls super first and runs mapBindings afterwards
 * in the same constructor. It then clears the root's tag, attaches itself and marks itself dirty.
 * executeBindings only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

public final class UnderConstructionBinding extends PlaceholderBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvUnderConst, 2);
        viewIds.put(R.id.tvMsg, 3);
    }

    public UnderConstructionBinding(DataBindingComponent component, View root) {
        // main layout
        super(component, root);
        // mapBindings runs after super here, so the base constructor receives only the component
        // and root, no views from this array.
        Object[] view = mapBindings(component, root, 4, null, viewIds);

        // views
        AppCompatTextView tvMsg = (AppCompatTextView) view[3];
        AppCompatTextView tvTitle = (AppCompatTextView) view[1];
        AppCompatTextView tvUnderConst = (AppCompatTextView) view[2];

        ((ConstraintLayout) view[0]).setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    /**
     * Initialized to -1 before the constructor body, then set to 1 by invalidateAll.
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
