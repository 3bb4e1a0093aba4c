/*
 * Binds the all-transactions list layout and sets the text of tvEmpty from a remote key. Only the
 * RecyclerView id is in viewIds, at slot 2. Slot 1 becomes tvEmpty, and its tag is cleared along
 * with the root's. invalidateAll() sets bit 1 and requests a rebind. executeBindings() snapshots
 * and zeroes the flags under the lock, then passes "err_no_transaction_found" and tvEmpty to
 * RemoteTextHelper.setRemoteText when bit 1 was set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class TransactionsBinding extends AbstractTransactionsBinding {

    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.rvAllTransactions, 2);
    }

    public TransactionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: slot 0 (a RelativeLayout), tvEmpty at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private TransactionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) args[2]
                , (androidx.appcompat.widget.AppCompatTextView) args[1]);

        // invalidateAll() at the end of the constructor replaces this with bit 1.
        this.dirtyFlags = -1L;

        ((android.widget.RelativeLayout) args[0]).setTag(null);
        tvEmpty.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Flags were zeroed before this check, so an invalidateAll() that runs meanwhile leaves bit 1 for the
        // next executeBindings().
        if ((dirtyFlags & (1L << 1L)) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_transaction_found", tvEmpty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting any other bit would leave tvEmpty's text unset, because executeBindings()
            // tests only bit 1.
            dirtyFlags = (1L << 1L);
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
