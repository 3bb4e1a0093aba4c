/*
 * Concrete binding for a toolbar variant that maps eight view slots and passes seven of them to
 * the shared toolbar base. Its dirty flag follows the same take-and-clear pattern as the other
 * bindings, but executeBindings applies no values, so a rebind only resets the flag.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.corelayer.R;

public final class ProgressToolbarBinding extends ToolbarBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    static {
        // Every child view is found by id in slots 1 to 7; only the root Toolbar in slot 0 comes
        // from a tag.
        VIEWS_WITH_IDS.put(R.id.ivBackArrow, 1);
        VIEWS_WITH_IDS.put(R.id.tvToolbarTitle, 2);
        VIEWS_WITH_IDS.put(R.id.tvSkip, 3);
        VIEWS_WITH_IDS.put(R.id.ivMenu, 4);
        VIEWS_WITH_IDS.put(R.id.llIndex, 5);
        VIEWS_WITH_IDS.put(R.id.tvDigitFirst, 6);
        VIEWS_WITH_IDS.put(R.id.tvTotal, 7);
    }

    public ProgressToolbarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, VIEWS_WITH_IDS));
    }

    private ProgressToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the base constructor: back, menu, index layout, toolbar, first digit,
        // skip, title; the view in slot 7 has no base field.
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4], (LinearLayout) bindings[5], (Toolbar) bindings[0], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        AppCompatTextView totalText = (AppCompatTextView) bindings[7];
        this.toolbar.setTag(null);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a rebind does here; without it hasPendingBindings would stay
        // true after every rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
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
