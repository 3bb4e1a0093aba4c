/*
 * Binds one text view to a remotely configured string and leaves the RecyclerView for callers to
 * fill. The constructor maps three slots, takes the list from slot 2 and the text from slot 1,
 * clears tags, registers itself on the root and calls invalidateAll(). That call sets bit 2 and
 * requests a rebind. The following executeBindings() takes and clears the bits under the lock and
 * sets the text through RemoteTextHelper using the key lbl_no_records.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

public final class FaqListBindingImpl extends FaqListBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvFaqList, 2);
    }

    public FaqListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the RelativeLayout at 0, the text view at 1 and the
        // RecyclerView, found by id, at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FaqListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        noRecordsText.setTag(null);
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
        // invalidateAll() sets flag 2. Later passes find 0 and skip the label unless the flag is set again.
        if ((dirtyFlags & 2L) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_no_records", noRecordsText);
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
        // requestRebind() schedules the pass rather than running it, so the label changes on the
        // next executeBindings() call, not here.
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
