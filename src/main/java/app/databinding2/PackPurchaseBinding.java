/*
 * Binds a pack-purchase layout of two buttons, a title and a message, and fills the buttons and
 * the title from remote text keys. Only tvMsg is in viewIds, at slot 4. Slots 1 to 3 become
 * tvTitle, btnFirst and btnSecond, and their tags are cleared along with the root's.
 * invalidateAll() sets bit 1 and requests a rebind, and executeBindings() snapshots and zeroes the
 * flags, then sets the three texts if bit 1 was set. tvMsg receives no text here.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class PackPurchaseBinding extends AbstractButtonsBinding {

    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.tvMsg, 4);
    }

    public PackPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots, 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private PackPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slots map to fields as follows: btnFirst=2, btnSecond=3, tvMsg=4 and tvTitle=1.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) args[2]
                , (androidx.appcompat.widget.AppCompatButton) args[3]
                , (androidx.appcompat.widget.AppCompatTextView) args[4]
                , (androidx.appcompat.widget.AppCompatTextView) args[1]);

        // invalidateAll() at the end of the constructor replaces this with bit 1.
        this.dirtyFlags = -1L;

        btnFirst.setTag(null);
        btnSecond.setTag(null);
        ((android.widget.RelativeLayout) args[0]).setTag(null);
        tvTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The button texts and the title run together under bit 1.
        if ((dirtyFlags & (1L << 1L)) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_cancel", btnFirst);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", btnSecond);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_pack_purchase", tvTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Executing this bit sets all three texts together; no single text can be refreshed on
            // its own.
            dirtyFlags = (1L << 1L);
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
