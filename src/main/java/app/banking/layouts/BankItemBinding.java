/*
 * Binds the bank item row without binding any data: mapBindings finds the views by id once, but
 * none is kept as a field, not even in the base class. A dirty-flag word, read and written under
 * the instance lock, records whether a rebind is pending. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 * Callers must use the public constructor so that the view lookup runs before the base
 * constructor.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;

public final class BankItemBinding extends BankItemBaseBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 is the root,
     * so the five ids fill slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivBankLogo, 1);
        sViewsWithIds.put(R.id.rlBankDetails, 2);
        sViewsWithIds.put(R.id.tvBankName, 3);
        sViewsWithIds.put(R.id.tvAccountNumber, 4);
        sViewsWithIds.put(R.id.tvPrimaryTag, 5);
    }

    public BankItemBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots means the root plus the five mapped ids; a slot count lower than the highest
        // index would leave no room for that view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // The views are looked up once, before the base binding is built.
    private BankItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // Marks every bit dirty, but invalidateAll at the end of the constructor overwrites it
        // with 1.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding under the library's keyed tag so it can be recovered from the root
        // view; the plain tag cleared just above is a separate slot.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole of the work, so hasPendingBindings turns false after
            // the first bind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; this class never tests which bit is set.
            this.mDirtyFlags = 1L;
        }
        // Asks the base class to schedule a bind, which later calls executeBindings; done outside
        // the lock so the lock is not held during scheduling.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can ever require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
