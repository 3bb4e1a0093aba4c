/*
 * Maps a bank-list row layout onto the view fields of ProfileHeaderBinding and registers itself on
 * the row's root, without writing any value to a view. mapBindings finds views by the ids in
 * sViewsWithIds, and the private constructor passes them on. invalidateAll then marks mDirtyFlags,
 * which executeBindings clears without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsano.payment.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class BankItemBinding extends ProfileHeaderBinding {

    /**
     * Fills slots 1 to 13 by id, and slot 0 is the root RelativeLayout cast below. Slots 1, 2, 3
     * and 7 are looked up but never handed to the super constructor, so no field holds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlBank, 1);
        sViewsWithIds.put(R.id.rlBankDetails, 2);
        sViewsWithIds.put(R.id.frameLogo, 3);
        sViewsWithIds.put(R.id.ivBankLogo, 4);
        sViewsWithIds.put(R.id.tvBankName, 5);
        sViewsWithIds.put(R.id.tvAccountNumber, 6);
        sViewsWithIds.put(R.id.rlPrimaryTag, 7);
        sViewsWithIds.put(R.id.tvPrimaryTag, 8);
        sViewsWithIds.put(R.id.tvSetPrimaryTag, 9);
        sViewsWithIds.put(R.id.dividerView, 10);
        sViewsWithIds.put(R.id.rlOptions, 11);
        sViewsWithIds.put(R.id.ivDeleteBank, 12);
        sViewsWithIds.put(R.id.ivCheckBalance, 13);
    }

    public long mDirtyFlags = -1L;

    public BankItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in sViewsWithIds
    private BankItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's parameter order, not slot order. A swapped
        // index would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, (View) bindings[10], (PorterShapeImageView) bindings[4],
                (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[12], (RelativeLayout) bindings[11],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the library's dataBinding tag so it can be
        // retrieved from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules one pass, whose only effect is clearing the flag set here.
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
        synchronized (this) {
            // Only clears the flags, so hasPendingBindings turns false after the first scheduled
            // pass and views keep whatever other code sets.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void refreshViews() {}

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
