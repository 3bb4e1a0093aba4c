/*
 * Binds a country list item to its views without setting any content: the row sits in slot 0, and
 * the name and code texts are found by id. invalidateAll sets a dirty bit and requests a rebind,
 * and executeBindings only clears the flags, so hasPendingBindings reports true from an
 * invalidateAll until the next executeBindings.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;

public final class CountryItemBindingImpl extends CountryItemBinding  {

    public static final SparseIntArray viewIdToIndex;
    static {
        final SparseIntArray _viewIdWorkSpace = new SparseIntArray();
        viewIdToIndex = _viewIdWorkSpace;
        // Name text goes to slot 1 and code text to slot 2; slot 0 is filled by mapBindings from
        // the row's binding tag.
        _viewIdWorkSpace.put(R.id.tvCountryName, 1);
        viewIdToIndex.put(R.id.tvCountryCode, 2);
    }

    public CountryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }
    private CountryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes countryRow, and it is the one view whose binding tag is cleared below.
        super(bindingComponent, root
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.countryRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
