/*
 * Binds a five-slot dialog layout whose two buttons are stored on BankAccountDialogBase. The
 * public constructor runs mapBindings and gives the array to the private one. That constructor
 * casts the slots, clears binding tags, attaches itself to the root and calls invalidateAll.
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then clears the flags and,
 * if bit 0x2 was set, passes each button a string key through RemoteTextHelper.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

public final class BankAccountRegistrationBinding extends BankAccountDialogBase {
    /**
     * Maps layout ids to array slots for mapBindings; slots 0 to 2 are not listed, so they are
     * found through tags in the layout instead.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvRegistrationBankAccount, 3);
        viewIds.put(R.id.msgRegistrationOfBankAccount, 4);
    }

    public BankAccountRegistrationBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, viewIds));
    }

    private BankAccountRegistrationBinding(DataBindingComponent component, View root, Object[] view) {
        // main layout
        super(component, root, (AppCompatButton) view[1], (AppCompatButton) view[2]);

        // views
        // These two text views are read but not stored. The binding exposes only the buttons.
        AppCompatTextView msgRegistrationOfBankAccount = (AppCompatTextView) view[4];
        AppCompatTextView tvRegistrationBankAccount = (AppCompatTextView) view[3];

        this.btnCancel.setTag(null);
        this.btnYes.setTag(null);
        ((RelativeLayout) view[0]).setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    /**
     * The initializer's -1 has every bit set and runs before the constructor body; invalidateAll
     * then narrows it to 2.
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
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Example: after invalidateAll, flags is 2 and 2 & 0x2 is nonzero, so both keys are
        // applied; a later call with no new invalidation sees 0 and skips the block.
        if(((flags & 0x2L)) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_cancel", btnCancel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_yes", btnYes);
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
