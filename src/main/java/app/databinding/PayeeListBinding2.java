/*
 * Binds the payee-list layout: the constructor maps seven slots, passes four views to
 * BankListBindingBase and marks the binding dirty with bit 2. Each executeBindings() pass with
 * that bit set hands two string keys, for addButton and emptyText, to
 * RemoteTextHelper.setRemoteText. invalidateAll(), hasPendingBindings() and executeBindings()
 * share mDirtyFlags under a lock on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.sendandrequestmoney.R;

public final class PayeeListBinding2 extends BankListBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 3 to 6; slots 0 to 2 are tagged views, which gives the seven slots passed
        // to mapBindings.
        sparseIntArray.put(R.id.rlNoPayee, 3);
        sViewsWithIds.put(R.id.ivNoPayee, 4);
        sViewsWithIds.put(R.id.llPayeeList, 5);
        sViewsWithIds.put(R.id.rvPayees, 6);
    }

    public long mDirtyFlags;

    public PayeeListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PayeeListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order 2, 3, 6, 1; a slot holding a different view type makes
        // its cast throw ClassCastException.
        super(bindingComponent, root, (AppCompatButton) bindings[2], (RelativeLayout) bindings[3], (RecyclerView) bindings[6], (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        final AppCompatImageView database1 = (AppCompatImageView) bindings[4];
        final LinearLayout database2 = (LinearLayout) bindings[5];
        this.addButton.setTag(null);
        final NestedScrollView database3 = (NestedScrollView) bindings[0];
        database3.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // runs last, once addButton and emptyText are set, since the bit 2 it sets makes executeBindings() write
        // to both
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that executeBindings() takes when it zeroes the flags.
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
            // Copied and cleared in one locked step. Example: after construction the flags are 2,
            // so 2 & 2 = 2 and both keys are applied; a later pass with no new invalidateAll()
            // finds 0 and writes nothing.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_add_new", this.addButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_you_dont_have_payee", this.emptyText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
