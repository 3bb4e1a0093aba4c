/*
 * Binds a recent-transactions block made of a title text and a RecyclerView. Unlike the other
 * bindings here, it keeps the title in its own titleView field rather than a base field. The
 * constructor maps three slots, clears the layout tags, registers itself and calls invalidateAll.
 * The next executeBindings sets the title through a remote text key when bit 2 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class RecentTransactionsBinding extends PlaceholderBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;
    /**
     * Assigned in the constructor from slot 1 and set by executeBindings.
     */
    public final AppCompatTextView titleView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Only the list has an id entry, at slot 2; slot 0 is the root and slot 1 the title, for
        // three entries.
        sparseIntArray.put(R.id.rvRecentTransactions, 2);
    }

    public RecentTransactionsBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;

        // The mapping happens after super because the base constructor takes only the root view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexMap);
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[1];
        this.titleView = appCompatTextView;
        // Clears the layout's tag on the title before its text is bound.
        appCompatTextView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and reset share one lock so a concurrent invalidateAll is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, flags of 2 pass the 2 & 2 test and the title is set; the following call
        // sees 0 and skips.
        if ((flags & 2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_recent_transactions", this.titleView);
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
            // Marks the title text to be applied on the next executeBindings.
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
