/*
 * Binds a recharge layout with a list, a tab row, two tab views and a pager, mapped into a
 * six-slot array. Four views go to the superclass in its parameter order. The constructor clears
 * the root ConstraintLayout's binding tag, registers itself on the root view and calls
 * invalidateAll, which sets bit 1 and requests a rebind. executeBindings only clears the flags, so
 * a rebind changes no views and only ends the pending state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.lorsano.utils.helper.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class RechargeTabsBindingImpl extends RechargeTabsBinding {
    /**
     * Ids fill slots 1 to 5; slot 0, the root ConstraintLayout, is found through its binding tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rechargeRecyclerView, 1);
        viewIds.put(R.id.rlTab, 2);
        viewIds.put(R.id.tabIndicator, 3);
        viewIds.put(R.id.tabLayoutView, 4);
        viewIds.put(R.id.viewPager, 5);
    }

    public long dirtyFlags = -1L;

    public RechargeTabsBindingImpl(DataBindingComponent component, View root) {
        // Six slots cover indexes 0 to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds));
    }

    private RechargeTabsBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Order must match recyclerView, tabsContainer, tabLayout and viewPager in the superclass.
        // The casts make construction fail with ClassCastException if the layout's view types
        // differ.
        super(component, root,
                ((RecyclerView) views[1]),
                ((RelativeLayout) views[2]),
                ((TabLayout) views[3]),
                ((CustomViewPager) views[5]));

        View tabIndicator = ((View) views[4]);
        ConstraintLayout constrainTabs = ((ConstraintLayout) views[0]);
        // Clears the binding tag of the tag-located root so it is not treated as a marker again.
        constrainTabs.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes the data bindings portion of the binding
     */
    @Override
    public final void executeBindings() {
        // No view reads the flags, so resetting them is all this pass does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
