/*
 * Binds the payee row by locating eight view slots by id and passing six of them to
 * PayeeItemBaseBinding; no data is bound. The initials frame in slot 1 and the name/number
 * container in slot 4 are found but not kept. A dirty-flag word under the instance lock marks
 * pending work. invalidateAll sets it to 2 and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings tests it. onRebind is implemented with an empty body.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class PayeeItemBinding extends PayeeItemBaseBinding {

    /**
     * Layout id to slot index; slot 0 is the root. For example, tvPayeeName sits in slot 5 and
     * later becomes payeeNameText.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frameNameInitials, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvPayeeNameInitials, 3);
        sViewsWithIds.put(R.id.llSplitPayeeNameNumberContainer, 4);
        sViewsWithIds.put(R.id.tvPayeeName, 5);
        sViewsWithIds.put(R.id.tvPayeeContactNumber, 6);
        sViewsWithIds.put(R.id.tvPayeeAccountNumber, 7);
    }

    public PayeeItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots, for the root plus seven ids; the casts below index into this array, so the
        // count must cover the highest index, 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private PayeeItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot choices: 2 is the profile image, 0 the root, 7 the account number, 6 the contact
        // number, 5 the payee name and 3 the initials. The order matches the base constructor's
        // parameters, not its fields.
        super(bindingComponent, view, (PorterShapeImageView) bindings[2], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        // Starts with every bit set; invalidateAll on the last constructor step replaces it with
        // 2.
        this.mDirtyFlags = -1L;
        // Uses the base field set just above to clear the root's plain tag; the keyed binding tag
        // on the next line is stored separately.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so a bind only ends the pending state.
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
            // Any nonzero value counts as pending; no bit of it is tested in executeBindings.
            this.mDirtyFlags = 2L;
        }
        // Schedules a later executeBindings through the base class after the lock is released.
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
        // Every variable id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
