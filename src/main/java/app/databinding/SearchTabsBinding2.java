/*
 * Binds a search screen with tabs by mapping four slots and keeping the search field through
 * SearchBindingBase. During a binding pass it sets that field's hint from Firebase Remote Config.
 * invalidateAll() stores bit 2 and requests a rebind, and executeBindings() swaps the flags for
 * zero under the lock and sets the hint only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorsano.sendandrequestmoney.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SearchTabsBinding2 extends SearchBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set until the constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tab_indicator, 2);
        SearchTabsBinding2.sViewsWithIds.put(R.id.viewPager, 3);
    }
    
    public SearchTabsBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Slots 0 and 1 are not in sViewsWithIds, so mapBindings fills them from the layout's
        // binding tags; slots 2 and 3 come from the id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SearchTabsBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (AppCompatEditText) bindings[1]);
        // Only type-checked; the base binding does not keep them.
        TabLayout tabIndicator = (TabLayout) bindings[2];
        ViewPager viewPager = (ViewPager) bindings[3];
        searchEditText.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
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
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            // Reads the remote-config value that is active during this pass. A later config change
            // appears only after invalidateAll() marks the binding dirty again.
            searchEditText.setHint((CharSequence)FirebaseRemoteConfig.getInstance().getString("lbl_search_by_name_or_number"));
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first pass and again after each invalidateAll().
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings() tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since nothing here registers an observable.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
