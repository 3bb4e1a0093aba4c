/*
 * Binds a merchant layout with a root container and two text views, mapped into a three-slot
 * array. Only the container goes to the superclass. The constructor clears the container's binding
 * tag, registers itself on the root view and calls invalidateAll, which sets bit 2 and requests a
 * rebind. executeBindings only clears the flags, so no view values change; the pass just ends the
 * pending state that hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class MerchantBindingImpl extends MerchantBinding {

    /**
     * Ids fill slots 1 and 2; slot 0, the container, comes from its binding tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvMerchantName, 1);
        viewIds.put(R.id.tvMerchantNumber, 2);
    }

    public long dirtyFlags = -1L;

    public MerchantBindingImpl(DataBindingComponent component, View root) {
        // The 3 is the array length, covering slots 0 to 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIds));
    }

    private MerchantBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // views[0] must be a RelativeLayout, or the cast throws during construction.
        super(component, root, ((RelativeLayout) views[0]));

        AppCompatTextView merchantName = (((AppCompatTextView) views[1]));

        AppCompatTextView merchantNumber = (((AppCompatTextView) views[2]));

        // Clears the binding tag found by mapBindings so it is not read again as a marker.
        container.setTag(null);


        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes the data bindings portion of the binding
     */
    @Override
    public final void executeBindings() {
        // Nothing reads the flags, so resetting them is the whole pass; hasPendingBindings is
        // false afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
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
            // Any nonzero value marks pending; the particular bit is never tested.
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
        boolean variableSet = true;
        return variableSet;
    }
}
