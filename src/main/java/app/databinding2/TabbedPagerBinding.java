/*
 * Binds a tabbed pager layout of a TabLayout, a divider view and a ViewPager inside a root
 * RelativeLayout. The constructor maps four slots, checks each view's type by casting, registers
 * itself on the root and calls invalidateAll. That call sets flag 2, and executeBindings only
 * clears it because no view values are bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorsano.payment.R;
import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding extends EmptyBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // The three ids fill slots 1 to 3 and the root takes slot 0, so the array holds four
        // entries.
        sparseIntArray.put(R.id.tab_indicator, 1);
        viewIndexMap.put(R.id.view, 2);
        viewIndexMap.put(R.id.viewPager, 3);
    }

    public TabbedPagerBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        dirtyFlags = -1L;
        // The mapping runs after super because the base constructor takes only the root view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIndexMap);
        // Each cast throws ClassCastException if that slot holds another view type.
        TabLayout tabLayout = (TabLayout) bindings[1];
        View view2 = (View) bindings[2];
        ViewPager viewPager = (ViewPager) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view so the library can find it.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, with nothing to apply.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 2 keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 2L;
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
