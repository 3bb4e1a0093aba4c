/*
 * Attaches a view tree of five slots to ToolbarBinding, exposing the title text view and the
 * divider, and writes nothing to any view. The constructor clears the tag on the RelativeLayout in
 * slot 0, registers on the root and calls invalidateAll(), which sets a dirty bit and requests a
 * rebind. The rebind pass only zeroes the bits, after which hasPendingBindings() returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

/**
 * Nothing is bound here. executeBindings() only clears the flags, and bindTopic() is empty.
 */
public final class ToolbarBindingImpl extends ToolbarBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 are found by id, so only slot 0 has its tag cleared in the constructor.
        viewIdMap.put(R.id.rlData, 1);
        viewIdMap.put(R.id.tvTopicTitle, 2);
        viewIdMap.put(R.id.ivMenu, 3);
        viewIdMap.put(R.id.viewDivider, 4);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title, and slot 4 is the divider, typed as a plain View.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (View) bindings[4]);
        dirtyFlags = -1L;
        AppCompatImageView ivMenu = (AppCompatImageView) bindings[3];
        RelativeLayout rlData = (RelativeLayout) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No snapshot of the old flags is taken, because no bit selects any work.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit value 2, which executeBindings() never tests. The value only makes hasPendingBindings() return true until
            // the next executeBindings().
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void bindTopic() {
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
