/*
 * Concrete binding for the search layout: slots 0 to 2 come from tags and slot 3 from an id, the
 * constructor hands three of them to the base, and executeBindings fills the input hint and the
 * not-found message once per invalidation.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.corelayer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SearchBankBinding extends SearchBankBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The list is the only view mapped by id; the input in slot 1 and the message in slot 2
        // are found by their tags.
        VIEWS_WITH_IDS.put(R.id.selectBankRecyclerView, 3);
    }

    public SearchBankBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEWS_WITH_IDS));
    }

    private SearchBankBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots map to input 1, list 3 and message 2, matching the base constructor's parameter
        // order.
        super(bindingComponent, view, (AppCompatEditText) bindings[1], (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        this.searchInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.notFoundText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Worked case: after construction flags is 2, 2 & 2 is nonzero, so the hint is read from
        // FirebaseRemoteConfig and the message is set through RemoteTextHelper; later calls with
        // flags 0 change neither.
        if ((flags & 2) != 0) {
            this.searchInput.setHint(FirebaseRemoteConfig.getInstance().getString("hnt_search_by_bank_name"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("msg_bank_not_found", this.notFoundText);
        }
    }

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
