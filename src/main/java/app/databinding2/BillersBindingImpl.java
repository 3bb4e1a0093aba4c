/*
 * Binds a search field and three text views to remotely configured strings. Construction maps
 * seven view slots, passes six of them to the base class, clears tags, registers on the root and
 * calls invalidateAll(), which sets bit 2 and requests a rebind. On the next executeBindings()
 * pass the bits are read and cleared under the lock. With bit 2 set, the hint is read from
 * Firebase Remote Config and three labels are set by key through RemoteTextHelper.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class BillersBindingImpl extends BillersBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The two RecyclerViews are found by id at slots 5 and 6; slots 1 to 4 hold the views
        // whose tags are cleared in the constructor.
        viewIdMap.put(R.id.rvFrequentlyUsedBillerList, 5);
        viewIdMap.put(R.id.rvBillerList, 6);
    }

    public BillersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private BillersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes billersList and slot 5 frequentBillersList, the reverse of the order in
        // which the id map lists them.
        super(bindingComponent, root, (AppCompatEditText) bindings[1], (RecyclerView) bindings[6], (RecyclerView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        // The value -1 marks every bit dirty, and invalidateAll() then narrows it to bit value 2.
        dirtyFlags = -1L;
        searchInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        billersTitle.setTag(null);
        frequentBillersTitle.setTag(null);
        errorText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit value 2 comes from invalidateAll(). The hint is read from the Firebase Remote Config key
        // hint_search_by_provider_name on each such pass.
        if ((dirtyFlags & 2) != 0L) {
            searchInput.setHint(FirebaseRemoteConfig.getInstance().getString("hint_search_by_provider_name"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_billers", billersTitle);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_frequently_used_biller", frequentBillersTitle);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_biller_not_found", errorText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read is under the same lock that executeBindings() uses to clear the flags, so it
        // never sees a half-written long value.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
