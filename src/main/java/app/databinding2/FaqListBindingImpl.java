package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class FaqListBindingImpl extends FaqListBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // rvFaqList has no binding tag, so it is located by id and placed in slot 2.
        viewIdMap.put(R.id.rvFaqList, 2);
    }

    public FaqListBindingImpl(b_2 bindingComponent, View root) {
        // There are three slots: 0 is the root layout, 1 is noRecordsText and 2 is the list.
        this(bindingComponent, root, ViewDataBinding.L(bindingComponent, root, 3, null, viewIdMap));
    }

    private FaqListBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        noRecordsText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        I();
    }

    @Override
    public final void E() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // I() sets flag 2. Later passes find 0 and skip the label unless the flag is set again.
        if ((dirtyFlags & 2L) != 0L) {
            android.support.v4.media.a_2.C("lbl_no_records", noRecordsText);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void I() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        M();
    }
}
