/*
 * Binds the tabbed search screen. It passes five located views to SearchTabsBaseBinding and fills
 * two of them from remote keys: the search hint from Firebase Remote Config and the title through
 * RemoteTextHelper. Slots 1 and 2, the title and the search input, have no id here and come from
 * binding tags that the constructor clears, while slots 3 to 5 come from ids. invalidateAll sets
 * dirty bit 2 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * applies both texts only if that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.lorsano.sendandrequestmoney.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SearchTabsBinding extends SearchTabsBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids start at slot 3, because slot 0 is the root and slots 1 and 2 are tag-mapped.
        sparseIntArray.put(R.id.tab_indicator, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public SearchTabsBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root, the two tag-mapped views and the three ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private SearchTabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot choices: 2 is the search input, 3 the TabLayout, 1 the title, 4 the divider and 5
        // the ViewPager.
        super(bindingComponent, view, (AppCompatEditText) bindings[2], (TabLayout) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[4], (ViewPager) bindings[5]);
        // Fully dirty until invalidateAll, the last constructor step, sets 2.
        this.mDirtyFlags = -1L;
        // The plain tags are cleared on the tag-mapped views and the root; the id-mapped views are
        // left untouched.
        this.searchInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset under one lock, so an invalidation that arrives while the texts
            // are set still leaves a pending bind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: invalidateAll leaves 2, 2 & 2 is nonzero, and both texts are applied; a bind
        // with nothing invalidated reads 0 and skips the block.
        if ((j & 2) != 0) {
            // The hint is read from the Remote Config singleton at bind time, so a rebind after
            // the config changes picks up the new value.
            this.searchInput.setHint(FirebaseRemoteConfig.getInstance().getString("lbl_search_by_name_or_number"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_back", this.titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Matches the bit tested in executeBindings, so each invalidation re-applies the hint
            // and the title.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so nothing ever triggers a rebind this way.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
