/*
 * Attaches an eight-slot view tree to AmountBinding and rewrites payLaterText when its dirty bits
 * call for it. The private constructor takes payLaterText from slot 1, clears the tags on it and
 * on the RelativeLayout in slot 0, stores itself on the root and calls invalidateAll(). That call
 * sets bit 2 and requests a rebind. executeBindings() then takes and zeroes the bits under the
 * lock and sets the text to null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorsano.payment.R;

public final class AmountBindingImpl extends AmountBinding {

    /**
     * Maps view ids to slot numbers for mapBindings, which places each matching view at that index
     * in the bindings array; for example, tvAmount goes to slot 4.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rlAmount, 2);
        viewIdMap.put(R.id.tvCurrencyFormat, 3);
        viewIdMap.put(R.id.tvAmount, 4);
        viewIdMap.put(R.id.linearLayout, 5);
        viewIdMap.put(R.id.tvPay, 6);
        viewIdMap.put(R.id.tvLater, 7);
    }

    public AmountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null for includes because this layout nests no other binding; 8 is the slot
        // count, one more than the highest slot used, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private AmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        // Every bit is set here, and the invalidateAll() call below overwrites it with 2 before
        // any binding pass can run.
        dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        RelativeLayout rlAmount = (RelativeLayout) bindings[2];
        AppCompatTextView tvAmount = (AppCompatTextView) bindings[4];
        AppCompatTextView tvCurrencyFormat = (AppCompatTextView) bindings[3];
        AppCompatTextView tvLater = (AppCompatTextView) bindings[7];
        AppCompatTextView tvPay = (AppCompatTextView) bindings[6];
        ((RelativeLayout) bindings[0]).setTag(null);
        payLaterText.setTag(null);
        // Storing the binding under the library's dataBinding tag id lets it be found again from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers bit values 1 and 2. invalidateAll() sets 2, so payLaterText is rebound on the pass
        // after each invalidateAll().
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(payLaterText, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
