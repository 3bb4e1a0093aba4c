/*
 * Binds a request action row by mapping eight slots and giving six of them to
 * RequestActionBindingBase. It sets remote labels on the decline button, the pay button and the
 * decline text. invalidateAll() stores bit 4 and requests a rebind; executeBindings() takes and
 * zeroes the flags under the lock and writes the labels only when bit 4 was set. The constructor
 * runs invalidateAll() last, after the views and the root's binding tag are in place.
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

public final class RequestActionBinding extends RequestActionBindingBase {
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.llAmountPaid, 4);
        RequestActionBinding.sViewsWithIds.put(R.id.tvAmount, 5);
        RequestActionBinding.sViewsWithIds.put(R.id.tvRequested, 6);
        RequestActionBinding.sViewsWithIds.put(R.id.llRequestAndPay, 7);
    }
    
    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 4.
     */
    public long mDirtyFlags = -1L;
    
    public RequestActionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Slots 1 to 3 are outside sViewsWithIds, so mapBindings fills them from the layout's
        // binding tags, with slot 0 the root; slots 4 to 7 come from the id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private RequestActionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[2], (AppCompatButton) bindings[1], (LinearLayout) bindings[7], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6]);
        // Only type-checked; the base binding does not keep it.
        LinearLayout amountPaidLayout = (LinearLayout) bindings[4];
        declineButton.setTag((Object) null);
        payButton.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        declineText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is the bit invalidateAll() sets.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_decline", declineButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_pay", payButton);
            // Uses the same remote key as the decline button, so both views show one string.
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_decline", declineText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the next pass, and again after each invalidateAll().
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    /**
     * Does nothing; all view updates happen in executeBindings().
     */
    @Override
    public final void bindViews() {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since the binding registers no observables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
