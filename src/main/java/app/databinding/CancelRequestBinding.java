package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;

/**
 * slots 3 to 5 come from sViewsWithIds; 0 to 2 are not mapped there and are the only ones whose
 * tags the constructor clears
 */
public final class CancelRequestBinding extends CancelRequestBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llAmountPaid, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvRequested, 5);
    }

    public long mDirtyFlags;

    public CancelRequestBinding(androidx.databinding.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.L(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CancelRequestBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        // argument order follows the base: button from slot 1, then amount 4 (tvAmount), cancelled
        // 2, requested 5 (tvRequested)
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
        mDirtyFlags = -1L;
        final LinearLayout database1 = (LinearLayout) bindings[3];
        this.cancelButton.setTag(null);
        final RelativeLayout database2 = (RelativeLayout) bindings[0];
        database2.setTag(null);
        this.cancelledText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        I();
    }

    @Override
    public final void I() {
        synchronized (this) {
            // this class uses bit 4, where PayeeListBinding2 and ProfileBinding use 2; E() must
            // test the same bit
            mDirtyFlags = 4;
        }
        M();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void E() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the -1 from construction is already replaced by 4 in I(), so the first E() applies both
        // strings
        if ((dirtyFlags & 4) != 0) {
            android.support.v4.media.a_2.B("btn_cancel", this.cancelButton);
            android.support.v4.media.a_2.C("lbl_cancelled", this.cancelledText);
        }
    }

    @Override
    public final void onBindingComplete() {

    }
}
