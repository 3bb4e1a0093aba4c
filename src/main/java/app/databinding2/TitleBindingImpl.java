/*
 * Binds a title layout with a root container and one text view, mapped into a two-slot array. The
 * superclass receives no views. The constructor clears the container's binding tag, registers
 * itself on the root view and calls invalidateAll, which sets bit 2 and requests a rebind.
 * executeBindings only clears the flags, so no view values change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

public final class TitleBindingImpl extends TitleBinding {

    /**
     * The id entry fills slot 1; slot 0, the root container, comes from its binding tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tvMainTitle, 1);
    }

    public long dirtyFlags = -1L;

    public TitleBindingImpl(DataBindingComponent component, View root) {
        // Two slots cover indexes 0 and 1.
        this(component, root, mapBindings(component, root, 2, null, viewIds));
    }

    private TitleBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The superclass takes only the component and root, so no view reference is kept in a
        // field.
        super(component, root);

        AppCompatTextView mainTitle = ((AppCompatTextView) views[1]);

        RelativeLayout container = ((RelativeLayout) views[0]);
        // Clears the binding tag so the container is not read as a marker again.
        container.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes the data bindings portion of the binding
     */
    @Override
    public final void executeBindings() {
        // Nothing reads the flags, so clearing them ends the pending state and does nothing else.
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
            // Any nonzero value marks pending; bit 2 itself is never tested here.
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
