/*
 * Wraps a one-image deals row. mapBindings finds the image by id into slot 1, CloseIconBinding's
 * constructor receives it, and the binding registers itself on the root. The dirty-flag methods
 * only set and clear mDirtyFlags, because executeBindings writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorsano.payment.R;

public final class DealsItemBinding extends CloseIconBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image needs an id lookup; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.ivDeals, 1);
    }

    public long mDirtyFlags = -1L;

    public DealsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in sViewsWithIds
    private DealsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets mDirtyFlags to 2 and schedules a pass that only resets it to 0.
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
            // Clearing is all a pass does here, so calling executeBindings directly is harmless to
            // the views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void refreshViews() {}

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
