/*
 * Binds the transaction row by locating eight view slots by id and passing six of them to
 * TransactionItemBaseBinding, with no data bound. Slot 1, the initials frame, is found but not
 * kept, and the root in slot 0 is used only to clear its tag. A dirty-flag word under the instance
 * lock tracks pending work. invalidateAll sets it to 2 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class TransactionItemBinding extends TransactionItemBaseBinding {

    /**
     * Id to slot index, starting at 1 because slot 0 is the root. For example, ivRepeat is slot 7
     * and becomes repeatIcon.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frameNameInitials, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvNameInitials, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvStatus, 6);
        sViewsWithIds.put(R.id.ivRepeat, 7);
    }

    public TransactionItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots, for the root plus seven ids; shrinking the count below 8 would drop
        // ivRepeat, slot 7, which the constructor casts.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private TransactionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot choices: 2 is the profile image, 7 the repeat icon, 5 the amount, 4 the name, 3 the
        // initials and 6 the status, in the base constructor's parameter order.
        super(bindingComponent, view, (PorterShapeImageView) bindings[2], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6]);
        // Fully dirty only until invalidateAll, at the end of the constructor, sets 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Keyed tag tying the root back to this binding; it is separate from the plain tag cleared
        // on the line before.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated here, so the bind's only effect is to end the pending state.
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
            // hasPendingBindings checks only for nonzero, so any nonzero value would behave the
            // same here.
            this.mDirtyFlags = 2L;
        }
        // Asks the base class for a deferred executeBindings once the lock is no longer held.
        requestRebind();
    }

    @Override
    public final void onRebind() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
