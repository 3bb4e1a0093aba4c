/*
 * Binds a static title layout of two images and two texts, setting no content. The four views are
 * found by id and the root by its binding tag; the constructor clears that tag, registers on the
 * root and calls invalidateAll, and executeBindings only clears the flags, so a pass changes
 * nothing on screen.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;

public final class TitleBindingImpl extends TitleBinding  {

    public static final SparseIntArray viewIdToIndex;
    static {
        final SparseIntArray _viewIdWorkSpace = new SparseIntArray();
        viewIdToIndex = _viewIdWorkSpace;
        // Slots: top image 1, title text 2, second title 3, bottom image 4; slot 0 is the root
        // ConstraintLayout.
        _viewIdWorkSpace.put(R.id.appCompatImageView, 1);
        viewIdToIndex.put(R.id.appCompatTextView, 2);
        viewIdToIndex.put(R.id.tvTitleTwo, 3);
        viewIdToIndex.put(R.id.appCompatImageViewBottom, 4);
    }

    public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Casting the found views checks their types; a mismatch throws ClassCastException.
        AppCompatImageView topImage = (AppCompatImageView) bindings[1];
        AppCompatImageView bottomImage = (AppCompatImageView) bindings[4];
        AppCompatTextView titleText = (AppCompatTextView) bindings[2];
        AppCompatTextView secondTitleText = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Here the dirty bit is 0x1; since executeBindings tests no bit, any nonzero value
                // simply keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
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
