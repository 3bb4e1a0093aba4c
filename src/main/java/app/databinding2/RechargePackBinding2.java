/*
 * Binds a recharge pack list with a RecyclerView and a title text that is filled through a remote
 * text key. The public constructor maps three slots and passes the list and title to
 * BaseRechargePackBinding. invalidateAll sets bit 2 and requests a rebind, and the next
 * executeBindings consumes that bit once.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class RechargePackBinding2 extends BaseRechargePackBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Only the list has an id, at slot 2; slot 0 is the root and slot 1 the title, for three
        // entries.
        sparseIntArray.put(R.id.rechargeRecyclerView, 2);
    }

    public RechargePackBinding2(DataBindingComponent bindingComponent, View view) {
        // The mapping runs inside the this(...) argument so the superclass can receive the views
        // as its first call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexMap));
    }

    private RechargePackBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the list and slot 1 the title, in the order the base constructor takes them.
        super(bindingComponent, view,
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the layout's tag on the title that executeBindings writes to.
        this.title.setTag(null);
        // Stores the binding on the root view under the library's tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear share one lock so a concurrent invalidateAll is not dropped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, after invalidateAll the flags are 2, so the title is set; a second pass
        // sees 0 and does nothing.
        if ((flags & 2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_pack_available", this.title);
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
            // Marks the title text for the next executeBindings.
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
