/*
 * Binds the bank selection row, handing five of the views found by id to BankSelectLayoutBase as
 * already-cast objects and binding no data. The logo, radio button, primary-button container,
 * account text and name text go up to the base; slots 2 and 4 are found but not passed on. A
 * dirty-flag word under the instance lock tracks pending work. invalidateAll sets it to 2 and
 * schedules a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is
 * nonzero. refreshBindings is overridden to do nothing.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.corelayer.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class BankSelectionItemBinding extends BankSelectLayoutBase {

    /**
     * Layout id to slot index; slot 0 is reserved for the root, so the seven ids take slots 1 to
     * 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rbPrimaryBankSelection, 1);
        sViewsWithIds.put(R.id.frameLogo, 2);
        sViewsWithIds.put(R.id.ivBankLogo, 3);
        sViewsWithIds.put(R.id.rlBankDetails, 4);
        sViewsWithIds.put(R.id.tvBankName, 5);
        sViewsWithIds.put(R.id.tvAccountNumber, 6);
        sViewsWithIds.put(R.id.rlPrimaryButton, 7);
    }

    public BankSelectionItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots, for the root plus seven ids. The casts in the private constructor depend on
        // these indices: slot 3 is ivBankLogo, cast to PorterShapeImageView, and slot 1 is
        // rbPrimaryBankSelection, cast to the radio button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private BankSelectionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (PorterShapeImageView) bindings[3], (AppCompatRadioButton) bindings[1], (RelativeLayout) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // Starts fully dirty; invalidateAll below narrows it to 2 before the constructor returns.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Keyed tag linking the root view back to this binding; it does not collide with the plain
        // tag cleared on the line before.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view receives a value here, so the only effect is to end the pending state.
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
            // Only nonzero matters to hasPendingBindings; the value 2 is never tested for a
            // particular bit in this class.
            this.mDirtyFlags = 2L;
        }
        // Schedules a later call to executeBindings through the base class, made after the lock is
        // released.
        requestRebind();
    }

    @Override
    public final void refreshBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
