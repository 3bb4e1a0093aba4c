/*
 * Binds the success screen: six slots are located and four views are passed to SuccessBaseBinding.
 * The done button, the send-money button and the title get texts by key through RemoteTextHelper,
 * and the message text is kept but given nothing. Slots 1 to 3 have no id here and come from
 * binding tags that the constructor clears, while slots 4 and 5 come from ids. invalidateAll sets
 * dirty bit 2 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * sets the three texts only when that bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.sendandrequestmoney.R;

public final class SuccessBinding extends SuccessBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids start at slot 4: slot 0 is the root and slots 1 to 3 are tag-mapped.
        sparseIntArray.put(R.id.ivSuccess, 4);
        sViewsWithIds.put(R.id.tvPayeeAddedSuccessMsg, 5);
    }

    public SuccessBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots, for the root plus indices 1 to 5; the image ivSuccess in slot 4 is found but
        // not kept.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private SuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot choices: 2 is the done button, 3 the send-money button, 5 the message text and 1
        // the title.
        super(bindingComponent, view,
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[1]);
        // Starts with all bits set; invalidateAll at the end of the constructor leaves only bit 2.
        this.mDirtyFlags = -1L;
        // The plain tags are cleared only on the tag-mapped views and the root; the message text
        // in slot 5 came from an id and is left alone.
        this.doneButton.setTag(null);
        this.sendMoneyButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.successTitleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so an invalidation arriving during
            // the text updates still counts as pending afterwards.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 2, 2 & 2 is nonzero, and all three texts are
        // set; on a second bind the flags are 0 and nothing changes.
        if ((j & 2) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_done", this.doneButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_send_money", this.sendMoneyButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.successTitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the bit that executeBindings tests, so each invalidation re-applies the three
            // texts.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can request a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }
}
