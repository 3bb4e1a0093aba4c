/*
 * Binds a referral-code screen. Eleven view slots are filled by ID or layout tag, and eight of
 * them are passed to ReferralCodeBindingBase. Each bind pass sets the code field's hint and three
 * labels from remote texts. The constructor calls invalidateAll last, so the first executeBindings
 * applies all four texts; later passes set text only after another invalidateAll.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.lorsano.onboarding.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ReferralCodeBinding extends ReferralCodeBindingBase {

    /**
     * Slots 5 to 10 are found by ID; for example, btnLinkAccount goes to slot 10, which becomes
     * confirmButton. Slots 1 to 4 come from tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlRegistrationSuccess, 5);
        sViewsWithIds.put(R.id.ivRegistrationSuccess, 6);
        sViewsWithIds.put(R.id.tvRegistrationSuccessMsg, 7);
        sViewsWithIds.put(R.id.linearReferralContainer, 8);
        sViewsWithIds.put(R.id.tvReferralError, 9);
        sViewsWithIds.put(R.id.btnLinkAccount, 10);
    }

    public ReferralCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ReferralCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping examples: slot 3 becomes hintEditText, slot 8 linkContainer and slot 9
        // errorLabel.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the binding tags of the four views taken from slots 1 to 4 and of the root.
        this.hintEditText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.referralLabel.setTag(null);
        this.successLabel.setTag(null);
        this.verifyLabel.setTag(null);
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
            // Copying then zeroing under the lock lets the text be applied outside it, while an
            // invalidateAll arriving meanwhile schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The hint is set straight from FirebaseRemoteConfig, unlike the labels, which go
            // through RemoteTextHelper.
            this.hintEditText.setHint(FirebaseRemoteConfig.getInstance().getString("hnt_enter_referral_code"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_referral_code", this.referralLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_success", this.successLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_verify_referral", this.verifyLabel);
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
