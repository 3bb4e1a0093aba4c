/*
 * Binds a recharge pack list to RechargeListBindingBase and shows a remote empty-state text.
 * mapBindings finds the list by id and the empty text by its binding tag. The constructor clears
 * that tag, registers on the root and calls invalidateAll. After that, executeBindings consumes
 * bit 0x2 of mDirtyFlags and sets the text from the err_no_pack_available key.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class RechargeListBinding extends RechargeListBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the list needs an id. Slot 1, the empty text, is absent here, and mapBindings fills
        // it from the view's binding tag.
        sViewsWithIds.put(R.id.rechargeRecyclerView, 2);
    }

    public long mDirtyFlags = -1L;

    public RechargeListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the empty text at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in sViewsWithIds
    private RechargeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The layout must contain the tagged empty-text view, or this dereference fails.
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a concurrent invalidateAll for the next
            // pass. Example: reading 2 leaves 0 behind, and 2 & 2 is nonzero, so the text is set
            // once.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x2 is set by invalidateAll
        if ((dirtyFlags & 2L) != 0) {
            // Sets the text only; showing or hiding the view is left to other code.
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_pack_available", this.emptyText);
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
