/*
 * Binds a merchant search screen: a search field, a title text and a merchant list, plus a search
 * bar container and a no-text error text. The public constructor maps six slots and passes the
 * search field, list and title to BaseMerchantSearchBinding. invalidateAll then sets bit 2 and
 * requests a rebind. On the next executeBindings, the hint is set from Firebase Remote Config and
 * the title through a remote text key.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class MerchantSearchBinding extends BaseMerchantSearchBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Slots 3 to 5 come from ids; slot 0 is the root and slots 1 and 2 are not listed here, so
        // the array holds six entries.
        sparseIntArray.put(R.id.rlSearch, 3);
        viewIndexMap.put(R.id.tvNoSearchTextError, 4);
        viewIndexMap.put(R.id.selectMerchantsRecyclerView, 5);
    }

    public MerchantSearchBinding(DataBindingComponent bindingComponent, View view) {
        // The mapping runs in the this(...) argument so the superclass can receive the views as
        // its first call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap));
    }

    private MerchantSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 5 and 2 go to the search field, list and title, in the order the base
        // constructor expects.
        super(bindingComponent, view,
                (AppCompatEditText) bindings[1],
                (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        // These casts throw ClassCastException if the layout places another type in slot 3 or 4.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[4];
        // Clears the layout's tags on the views this binding writes to, and on the root.
        this.searchField.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        // Registers the binding on the root view so the library can retrieve it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The snapshot and clear share one lock so a concurrent invalidateAll is not lost
            // between them.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, after invalidateAll the flags are 2, so both texts are set once; a later
        // call sees 0 and changes nothing.
        if ((flags & 2L) != 0) {
            // Reads the Remote Config value for this key each time bit 2 is applied.
            this.searchField.setHint(FirebaseRemoteConfig.getInstance().getString("lbl_search_merchant"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_merchant", this.title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the remote texts to be applied on the next executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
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
