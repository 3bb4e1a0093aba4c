/*
 * Binds an FAQ screen's title and question list to FaqBindingBase. mapBindings finds the title at
 * slot 1 and the list at slot 2 by id, the super constructor stores them, and the binding
 * registers itself on the root. invalidateAll sets mDirtyFlags, and executeBindings clears it
 * without writing to any view; onRebind is empty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class FaqBinding extends FaqBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are looked up by id; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.tvMainTitle, 1);
        sViewsWithIds.put(R.id.rvQueAns, 2);
    }

    public long mDirtyFlags = -1L;

    public FaqBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in sViewsWithIds
    private FaqBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list comes first in the super constructor, so slot 2 is passed before slot 1.
        super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules a pass that only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void onRebind() {}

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
