/*
 * Binds the payees header layout: a constraint container, a header image and text, a close icon,
 * and two containers holding send-money, add-payee and manage-payee icons. The constructor maps
 * ten slots and checks each view's type through its cast. It then registers itself on the root
 * view and calls invalidateAll. That call sets flag 1, and executeBindings only clears it, since
 * this binding sets no view values itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class PayeesHeaderBinding extends PlaceholderBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // The nine ids fill slots 1 to 9 and the root takes slot 0, so the mapped array needs ten
        // entries.
        sparseIntArray.put(R.id.constraintLayout, 1);
        viewIndexMap.put(R.id.ivPayeesHeader, 2);
        viewIndexMap.put(R.id.txtPayeesHeader, 3);
        viewIndexMap.put(R.id.ivClose, 4);
        viewIndexMap.put(R.id.relativeLayout3, 5);
        viewIndexMap.put(R.id.ivSendMoney, 6);
        viewIndexMap.put(R.id.relativeLayout4, 7);
        viewIndexMap.put(R.id.ivAddPayee, 8);
        viewIndexMap.put(R.id.ivManagePayee, 9);
    }

    public PayeesHeaderBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        // The mapping runs after super because the base constructor takes only the root view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIndexMap);
        // Each cast throws ClassCastException if the layout puts another type in that slot; for
        // example, slot 5 must be a RelativeLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[8];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[4];
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[9];
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) bindings[2];
        AppCompatImageView appCompatImageView5 = (AppCompatImageView) bindings[6];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[7];
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so the library can look it up.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the pending state; there is nothing to apply.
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
            // Uses 1 as the dirty mark, so hasPendingBindings reports true until executeBindings
            // runs.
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
        boolean variableSet = true;
        return variableSet;
    }
}
