/*
 * Binds the contact row without binding any data. mapBindings finds seven view slots, and only the
 * root RelativeLayout in slot 0 is kept, through the base class field. The photo, initials, name
 * and number views are located but not stored. A dirty-flag word guarded by the instance lock
 * tracks pending work: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;

public final class ContactItemBinding extends ContactItemBaseBinding {

    /**
     * Ids map to slots 1 to 6, since slot 0 always holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rlContactPhoto, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvNameInitials, 3);
        sViewsWithIds.put(R.id.llSplitContactNameNumberContainer, 4);
        sViewsWithIds.put(R.id.tvContactName, 5);
        sViewsWithIds.put(R.id.tvContactNumber, 6);
    }

    public ContactItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus the six mapped ids. A new id needs both a map entry and a
        // larger count.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private ContactItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RelativeLayout) bindings[0]);
        // Fully dirty until invalidateAll, three steps later, sets the flag to 1.
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag; the binding itself goes under a separate keyed tag on the
        // next line, so the two do not overwrite each other.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is all a rebind does.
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
            // hasPendingBindings checks only for nonzero, so the exact value 1 carries no extra
            // meaning here.
            this.mDirtyFlags = 1L;
        }
        // Requests a deferred executeBindings from the base class once the lock is released.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value.
        boolean variableSet = true;
        return variableSet;
    }
}
