/*
 * Binds a transaction row by mapping eight slots, giving six views to TransactionItemBindingBase
 * and tagging the root with this binding. It sets no text or image: executeBindings() just zeroes
 * the dirty flags, so the pending state raised by each invalidateAll() is cleared by one pass. The
 * row's views are reached through the base fields, and this binding writes none of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class TransactionItemBinding extends TransactionItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.llAmountPaid, 1);
        TransactionItemBinding.sViewsWithIds.put(R.id.tvAmount, 2);
        TransactionItemBinding.sViewsWithIds.put(R.id.tvPaid, 3);
        TransactionItemBinding.sViewsWithIds.put(R.id.tvSenderTime, 4);
        TransactionItemBinding.sViewsWithIds.put(R.id.frameNameInitials, 5);
        TransactionItemBinding.sViewsWithIds.put(R.id.ivProfileImage, 6);
        TransactionItemBinding.sViewsWithIds.put(R.id.tvNameInitials, 7);
    }
    
    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 2.
     */
    public long mDirtyFlags = -1L;
    
    public TransactionItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Slot 0 is the root and the id map supplies slots 1 to 7, so every mapped view apart from
        // the root comes from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private TransactionItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (PorterShapeImageView) bindings[6], (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        // Only type-checked; the base binding does not keep it.
        FrameLayout nameInitialsFrame = (FrameLayout) bindings[5];
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Zeroes the flags without applying anything, so hasPendingBindings() turns false after
        // the first pass while no view changes.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass and again after each invalidateAll().
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, so hasPendingBindings() reports pending work until the next executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    /**
     * Does nothing; neither this nor executeBindings() touches the views.
     */
    @Override
    public final void bindViews() {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since the binding tracks no observables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
