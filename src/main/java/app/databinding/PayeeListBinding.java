/*
 * Binds a payee list screen by mapping the inflated view tree into eight slots and handing five of
 * them to PayeeListBindingBase. During a binding pass it fills the add button label, the search
 * hint and the empty-state text from remote strings. The constructor tags the root view with this
 * binding and calls invalidateAll(), which sets a dirty bit and asks for a rebind.
 * executeBindings() later takes and clears the flags under the object lock and applies the texts
 * only when that bit was set. No variables or observable fields feed the binding, so the texts are
 * reapplied only after another invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.sendandrequestmoney.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class PayeeListBinding extends PayeeListBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rlNoPayee, 4);
        PayeeListBinding.sViewsWithIds.put(R.id.ivNoPayee, 5);
        PayeeListBinding.sViewsWithIds.put(R.id.rvPayeeList, 6);
    }
    
    public PayeeListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Slot 0 is the root and slots 1 to 3 are not in sViewsWithIds, so mapBindings fills them
        // from the layout's own binding tags; the id map supplies slots 4 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private PayeeListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[3], (AppCompatEditText) bindings[1], (RelativeLayout) bindings[4], (RecyclerView) bindings[6], (AppCompatTextView) bindings[2]);
        // Only type-checked; the base binding does not keep it.
        AppCompatImageView noPayeeImage = (AppCompatImageView) bindings[5];
        searchAddButton.setTag((Object) null);
        searchEditText.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Clears tags on the root and on the three base fields that executeBindings() fills.
        noPayeeText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside one lock means an invalidateAll() that lands after the
            // copy is kept for the next pass rather than lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_add_payee", searchAddButton);
            searchEditText.setHint((CharSequence)FirebaseRemoteConfig.getInstance().getString("lbl_search_by_name_or_number"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_you_dont_have_payee", noPayeeText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit executeBindings() tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since the binding registers no observables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
