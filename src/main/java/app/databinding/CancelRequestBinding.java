/*
 * Binds the cancel-request layout: the constructor maps six views into a slot array, passes four
 * of them to the base, and marks the binding dirty. invalidateAll() sets bit 4 and asks for a
 * rebind, and hasPendingBindings() reports any set bit. executeBindings() consumes the bit and
 * hands two string keys, each with its view, to RemoteTextHelper.setRemoteText. All three share
 * mDirtyFlags under a lock on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;

public final class CancelRequestBinding extends CancelRequestBindingBase {
    /**
     * Ids fill slots 3 to 5; slots 0 to 2 are tagged views that mapBindings finds on its own.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llAmountPaid, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvRequested, 5);
    }

    public long mDirtyFlags;

    public CancelRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CancelRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a different view type makes its cast throw ClassCastException.
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
        mDirtyFlags = -1L;
        final LinearLayout database1 = (LinearLayout) bindings[3];
        this.cancelButton.setTag(null);
        final RelativeLayout database2 = (RelativeLayout) bindings[0];
        database2.setTag(null);
        this.cancelledText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // this class uses bit 4, where PayeeListBinding2 and ProfileBinding use 2; executeBindings() must
            // test the same bit
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Locked like executeBindings(), so it never reads the flags in the middle of a swap.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen in one locked step, so an invalidateAll() after this point
            // sets bit 4 again and requests a new pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the -1 from construction is already replaced by 4 in invalidateAll(), so the first executeBindings() applies both
        // strings
        if ((dirtyFlags & 4) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_cancel", this.cancelButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_cancelled", this.cancelledText);
        }
    }

    @Override
    public final void onBindingComplete() {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
