/*
 * Binds a profile layout that has no expressions to apply. The constructor maps five slots, hands
 * the image, name and initials views to the base, and marks the binding dirty. invalidateAll(),
 * hasPendingBindings() and executeBindings() share mDirtyFlags under a lock on the binding.
 * requestRebind() leads the library to run executeBindings() later.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class ProfileBinding extends ProfileBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids fill slots 1 to 4, and slot 0 is the tagged root, which gives the five slots passed
        // to mapBindings below.
        sparseIntArray.put(R.id.frameNameInitials, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvNameInitials, 3);
        sViewsWithIds.put(R.id.tvName, 4);
    }

    public long mDirtyFlags;

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes slots 2, 4 and 3 in that order; a mismatched view type makes the cast
        // throw ClassCastException.
        super(bindingComponent, root, (PorterShapeImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // replaced by 2 when invalidateAll() runs at the end of this constructor
        mDirtyFlags = -1L;
        final FrameLayout database1 = (FrameLayout) bindings[1];
        final RelativeLayout database2 = (RelativeLayout) bindings[0];
        // Only the root was found by its tag, so it is the only view whose tag is cleared.
        database2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // bit 2 here only keeps hasPendingBindings() true until executeBindings() runs; executeBindings() applies nothing
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // nothing is bound in this layout, so executeBindings() only clears the flags
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void onBindingComplete() {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
