/*
 * Binds an onboarding pager layout to its views, setting no text or data. Four views are found by
 * id and the root by its binding tag; the constructor clears that tag, registers on the root and
 * calls invalidateAll, and executeBindings only resets the dirty flags because there is nothing to
 * apply.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.lorsano.onboarding.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class OnboardingPagerBindingImpl extends OnboardingPagerBinding  {

    public static final SparseIntArray viewIdToIndex;
    static {
        final SparseIntArray _viewIdWorkSpace = new SparseIntArray();
        viewIdToIndex = _viewIdWorkSpace;
        // Id-to-slot map: pager 1, tabLayout 2 (cast to WormDotsIndicator), skip text 3, next text
        // 4; slot 0 is left for the root.
        _viewIdWorkSpace.put(R.id.viewPager, 1);
        viewIdToIndex.put(R.id.tabLayout, 2);
        viewIdToIndex.put(R.id.tvSkip, 3);
        viewIdToIndex.put(R.id.tvNext, 4);
    }

    public OnboardingPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }
    private OnboardingPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: indicator, next, skip,
        // pager, that is slots 2, 4, 3 and 1.
        super(bindingComponent, root
            , (WormDotsIndicator) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (ViewPager) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
