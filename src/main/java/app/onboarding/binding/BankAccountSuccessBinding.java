/*
 * Binds a success screen with yes and no buttons. Views are collected into seven slots and handed
 * to YesNoPromptBindingBase, and five of them receive text through RemoteTextHelper. The
 * constructor's closing invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings
 * takes and clears that bit under the lock and applies the five texts in one pass, so repeated
 * invalidateAll calls before a pass collapse into one application.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorsano.onboarding.R;

public final class BankAccountSuccessBinding extends YesNoPromptBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only ivSuccess is located by ID, at slot 6; slots 1 to 5 come from layout tags.
        sViewsWithIds.put(R.id.ivSuccess, 6);
    }

    public BankAccountSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private BankAccountSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides the fields: slot 4 becomes noButton, slot 5 yesButton and slot 1
        // successLabel.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags left on the mapped views; setRootTag then tags the root with
        // this binding.
        this.noButton.setTag(null);
        this.yesButton.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.addAnotherLabel.setTag(null);
        this.successLabel.setTag(null);
        this.bankAccountSuccessLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so this branch runs; a second
        // executeBindings sees 0 and sets nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_no", this.noButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_yes", this.yesButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_add_another_bank_acc", this.addAnotherLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.successLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_bank_acc_success", this.bankAccountSuccessLabel);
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
