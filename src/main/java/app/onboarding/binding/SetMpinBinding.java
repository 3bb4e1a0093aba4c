/*
 * Binds the screen for choosing and confirming an MPIN. Thirteen view slots are filled from IDs
 * and layout tags, and ten are handed to SetMpinBindingBase. The submit button plus three labels
 * get their text through RemoteTextHelper. The constructor's final invalidateAll sets dirty bit
 * 0x2; executeBindings takes the flags under the lock, clears them and applies the four texts when
 * that bit is present.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorsano.onboarding.R;

public final class SetMpinBinding extends SetMpinBindingBase {

    /**
     * Slots 5 to 12 are found by these IDs; slots 1 to 4 come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMPIN, 5);
        sViewsWithIds.put(R.id.etSetNewMPin, 6);
        sViewsWithIds.put(R.id.ivSetNewMPinVisibilityOff, 7);
        sViewsWithIds.put(R.id.rlConfirmMPIN, 8);
        sViewsWithIds.put(R.id.etConfirmSetNewMPin, 9);
        sViewsWithIds.put(R.id.ivConfirmSetNewMPinVisibilityOff, 10);
        sViewsWithIds.put(R.id.tvMpinError, 11);
        sViewsWithIds.put(R.id.tvNote, 12);
    }

    public SetMpinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private SetMpinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SetMpinBindingBase's parameter order: slot 4 becomes submitButton, slot
        // 11 mpinErrorLabel and slot 12 noteLabel.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.mukesh.OtpView) bindings[9]
            , (com.mukesh.OtpView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Slots 1 to 4 and the root lose their binding tags; the four views are submitButton,
        // confirmMpinLabel, mpinLabel and mpinNoteLabel.
        this.submitButton.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.confirmMpinLabel.setTag(null);
        this.mpinLabel.setTag(null);
        this.mpinNoteLabel.setTag(null);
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
                // Stays true from invalidateAll until executeBindings clears the word.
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
        // Example: flags of 0x2 give 0x2 & 0x2 = 2, so the four texts are set; flags of 0 skip
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_submit_mpin", this.submitButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_confirm_mpin", this.confirmMpinLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mpin", this.mpinLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_set_mpin_note", this.mpinNoteLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observed fields exist, so a field change never requests a rebind.
     */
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
