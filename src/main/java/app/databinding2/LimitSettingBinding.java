/*
 * Binds a thirteen-slot limit-setting layout onto LimitSettingBase. The public constructor has
 * mapBindings fill the array from viewIds and layout tags. The private constructor casts ten slots
 * into the base fields by position and clears the tags of the tagged views and the root. It then
 * attaches itself to the root view and calls invalidateAll. executeBindings runs once per
 * requested rebind: it swaps out the dirty flags under a lock and, with bit 0x2 set, gives the
 * button and four labels string keys through RemoteTextHelper.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

public final class LimitSettingBinding extends LimitSettingBase {
    /**
     * Slots 6 to 12 are found by id; slots 0 to 5 have no entry here and come from layout tags,
     * which is why exactly those six views get setTag(null) below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rlMinAmount, 6);
        viewIds.put(R.id.etMinimumLimit, 7);
        viewIds.put(R.id.tvMinimumAmtError, 8);
        viewIds.put(R.id.rlMaxAmount, 9);
        viewIds.put(R.id.etMaxLimit, 10);
        viewIds.put(R.id.tvMaximumAmtError, 11);
        viewIds.put(R.id.tvAlertMessage, 12);
    }

    public LimitSettingBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 13, null, viewIds));
    }

    private LimitSettingBinding(DataBindingComponent component, View root, Object[] view) {
        // main layout
        // The base takes these by position. Because slot 7 is passed second, the base
        // field etMinimumLimit holds slot 7, the R.id.etMinimumLimit view, and etMaximumLimit holds
        // slot 10.
        super(component, root, (AppCompatButton) view[5], (AppCompatEditText) view[7], (AppCompatEditText) view[10], (AppCompatTextView) view[12], (AppCompatTextView) view[2], (AppCompatTextView) view[3],
                (AppCompatTextView) view[4], (AppCompatTextView) view[11], (AppCompatTextView) view[8], (AppCompatTextView) view[1]);

        // views
        RelativeLayout rlMaxAmount = (RelativeLayout) view[9];
        RelativeLayout rlMinAmount = (RelativeLayout) view[6];
        this.btnSetLimit.setTag(null);
        ((RelativeLayout) view[0]).setTag(null);
        tvMinimumCurrency.setTag(null);
        tvMaximumLabel.setTag(null);
        tvMaximumCurrency.setTag(null);
        tvMinimumLabel.setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    /**
     * Set to -1 by its initializer, which runs before the constructor body, and then to 2 by
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Both currency views get the same key, lbl_mur; the edit fields, error texts and alert
        // text are not touched here.
        if(((flags & 0x2L)) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_set_limit", btnSetLimit);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", tvMinimumCurrency);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_set_maximum_limit", tvMaximumLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", tvMaximumCurrency);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_set_minimum_limit", tvMinimumLabel);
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
