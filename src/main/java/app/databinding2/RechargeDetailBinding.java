/*
 * Binds a recharge plan detail row: an initials frame image, a linear container, and texts for
 * name, talktime, data, SMS, validity and value. The public constructor maps nine slots and passes
 * the image and six texts to BaseRechargeDetailBinding in that class's parameter order. There are
 * no binding expressions, so executeBindings only clears the flag that invalidateAll sets to 2,
 * and bindData does nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class RechargeDetailBinding extends BaseRechargeDetailBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Slots 1 to 8 are set by these ids; slot 0 is the root, so the array holds nine entries.
        sparseIntArray.put(R.id.frameNameInitials, 1);
        viewIndexMap.put(R.id.linearLayout2, 2);
        viewIndexMap.put(R.id.tvName, 3);
        viewIndexMap.put(R.id.tvTalktime, 4);
        viewIndexMap.put(R.id.tvData, 5);
        viewIndexMap.put(R.id.tvSms, 6);
        viewIndexMap.put(R.id.tvRechargeValidity, 7);
        viewIndexMap.put(R.id.tvRechargeValue, 8);
    }

    public RechargeDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The mapping runs inside the this(...) argument so the superclass gets the views as its
        // first call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIndexMap));
    }

    private RechargeDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base expects data, name, validity, value, SMS, then talktime, so slots 5, 3, 7, 8, 6
        // and 4 are passed in that order; tvData is slot 5 and becomes dataView.
        super(bindingComponent, view,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1L;
        // This cast throws ClassCastException if slot 2 is not a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view for later lookup.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view values are bound here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 2 keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void bindData() {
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
