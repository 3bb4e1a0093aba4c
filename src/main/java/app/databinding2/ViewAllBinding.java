/*
 * Maps a two-slot array, with the RelativeLayout at 0 and tvViewAll at 1, and passes slot 1 to
 * AbstractViewAllBinding. The root is tagged with this binding, then invalidateAll() marks the
 * binding dirty and requests a rebind. There are no variables or observable fields, and
 * bindViewAllExtras() is an empty implementation of the base hook.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

/**
 * Single-text binding. executeBindings() clears the flags without setting any text.
 */
public final class ViewAllBinding extends AbstractViewAllBinding {

    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvViewAll, 1);
    }

    public ViewAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots, 0 and 1, where 1 is the only id in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ViewAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) args[1]);

        // Replaced by invalidateAll() at the end of the constructor, so hasPendingBindings()
        // reports true until the first executeBindings().
        this.dirtyFlags = -1L;

        ((android.widget.RelativeLayout) args[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() use to write the
            // flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is set but never tested, since executeBindings() just zeroes the flags.
            dirtyFlags = (1L << 1L);
        }
        requestRebind();
    }

    @Override
    public final void bindViewAllExtras() {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, so callers see every variable as accepted
        // even though none is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
