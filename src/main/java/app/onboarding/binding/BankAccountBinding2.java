/*
 * Binds a bank-account entry screen. The views are located once into a slot array and passed to
 * the superclass as typed fields. The button and hint label then receive text through
 * RemoteTextHelper, keyed by string names. Construction ends with invalidateAll, which sets dirty
 * bit 0x2 and requests a rebind; executeBindings later consumes that bit and applies both texts.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorsano.onboarding.R;

public final class BankAccountBinding2 extends AbstractMobileEntryBinding {

    /**
     * Maps view IDs to slot numbers. Slots 0 to 2 have no entry here and are found from layout
     * tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBankName, 3);
        sViewsWithIds.put(R.id.etBankNumber, 4);
        sViewsWithIds.put(R.id.tvErrorAccountValidation, 5);
    }

    public BankAccountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BankAccountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.submitButton.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class tests, so the assignment replaces any
                // pending bits instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a concurrent invalidateAll is
            // either seen now or left set for the next pass, never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_verify", this.submitButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_bank_account", this.hintText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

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
