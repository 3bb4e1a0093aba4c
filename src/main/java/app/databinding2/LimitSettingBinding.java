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
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 6 to 12 come from ids. Slots 1 to 5 are tagged views, and those with the root are
        // the ones given setTag(null) below.
        viewIds.put(R.id.rlMinAmount, 6);
        viewIds.put(R.id.etMinimumLimit, 7);
        viewIds.put(R.id.tvMinimumAmtError, 8);
        viewIds.put(R.id.rlMaxAmount, 9);
        viewIds.put(R.id.etMaxLimit, 10);
        viewIds.put(R.id.tvMaximumAmtError, 11);
        viewIds.put(R.id.tvAlertMessage, 12);
    }

    public LimitSettingBinding(DataBindingComponent component, View root) {
        Object[] view = mapBindings(component, root, 13, null, viewIds);

        // views
        AppCompatButton btnSetLimit = (AppCompatButton) view[5];
        // The base takes these by position. Because etMaximumLimit is passed second, the base
        // field etMinimumLimit holds slot 10, the R.id.etMaxLimit view, and etMaximumLimit holds
        // slot 7.
        AppCompatEditText etMaximumLimit = (AppCompatEditText) view[10];
        AppCompatEditText etMinimumLimit = (AppCompatEditText) view[7];
        RelativeLayout rlMaxAmount = (RelativeLayout) view[9];
        RelativeLayout rlMinAmount = (RelativeLayout) view[6];
        AppCompatTextView tvAlertMessage = (AppCompatTextView) view[12];
        AppCompatTextView tvMinimumCurrency = (AppCompatTextView) view[2];
        AppCompatTextView tvMaximumLabel = (AppCompatTextView) view[3];
        AppCompatTextView tvMaximumCurrency = (AppCompatTextView) view[4];
        AppCompatTextView tvMaximumAmtError = (AppCompatTextView) view[11];
        AppCompatTextView tvMinimumAmtError = (AppCompatTextView) view[8];
        AppCompatTextView tvMinimumLabel = (AppCompatTextView) view[1];

        // main layout
        super(component, root, btnSetLimit, etMaximumLimit, etMinimumLimit, tvAlertMessage, tvMinimumCurrency, tvMaximumLabel, tvMaximumCurrency, tvMaximumAmtError, tvMinimumAmtError, tvMinimumLabel);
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
     * -1 marks everything pending until invalidateAll narrows it to 2.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Copy and clear together, so an invalidation during the text pass sets the flag again and
        // schedules another pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // invalidateAll sets 2, and 2 & 0x2 is nonzero, so all five texts are applied. A pass with
        // flags 0 leaves them as they are.
        if(((flags & 0x2L)) != 0) {
            android.support.v4.media.a_2.B("btn_set_limit", btnSetLimit);
            // The same key fills both the minimum and the maximum currency labels.
            android.support.v4.media.a_2.C("lbl_mur", tvMinimumCurrency);
            android.support.v4.media.a_2.C("lbl_set_maximum_limit", tvMaximumLabel);
            android.support.v4.media.a_2.C("lbl_mur", tvMaximumCurrency);
            android.support.v4.media.a_2.C("lbl_set_minimum_limit", tvMinimumLabel);
        }
    }
}
