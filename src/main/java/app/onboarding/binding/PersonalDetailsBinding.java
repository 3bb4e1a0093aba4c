/*
 * Binds a personal-details registration form of 27 view slots. Sixteen views are found by ID, and
 * ten more plus the root are found by layout tags; all are passed in a fixed order to
 * AbstractRegistrationFormBinding. On each pass triggered by invalidateAll, executeBindings fills
 * six labels and the submit button through RemoteTextHelper. It also sets the checkbox and two
 * radio buttons directly from FirebaseRemoteConfig strings. Reads and writes of the dirty-flag
 * word in these methods happen under this object's lock, so invalidateAll and executeBindings can
 * run on different threads without losing a request.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorsano.onboarding.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class PersonalDetailsBinding extends AbstractRegistrationFormBinding {

    /**
     * Slots 11 to 26 come from these IDs; slots 1 to 10 have no entry and are located from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsScroll, 11);
        sViewsWithIds.put(R.id.etFullName, 12);
        sViewsWithIds.put(R.id.tvNameError, 13);
        sViewsWithIds.put(R.id.llMobileNo, 14);
        sViewsWithIds.put(R.id.tvNationalCode, 15);
        sViewsWithIds.put(R.id.etMobileNumber, 16);
        sViewsWithIds.put(R.id.tvMobileNoError, 17);
        sViewsWithIds.put(R.id.etEmailAddress, 18);
        sViewsWithIds.put(R.id.tvEmailError, 19);
        sViewsWithIds.put(R.id.rgYesOrNo, 20);
        sViewsWithIds.put(R.id.tvCitizenshipError, 21);
        sViewsWithIds.put(R.id.llNICAndPassPort, 22);
        sViewsWithIds.put(R.id.llNIC, 23);
        sViewsWithIds.put(R.id.tvCodePassport, 24);
        sViewsWithIds.put(R.id.etNICorPassportNumber, 25);
        sViewsWithIds.put(R.id.tvErrorNICorPassportNumber, 26);
    }

    public PersonalDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private PersonalDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are cast from slots in the order the superclass constructor declares its
        // parameters. A slot holding a view of a different type fails with ClassCastException at
        // construction.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.lorsano.utils.widget.CutCopyPasteEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // The views cleared here are the ten the layout tagged for binding, along with the root;
        // setRootTag then marks the root with this binding.
        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.maleRadioButton.setTag(null);
        this.femaleRadioButton.setTag(null);
        this.headingText.setTag(null);
        this.labelTwoText.setTag(null);
        this.labelThreeText.setTag(null);
        this.labelFourText.setTag(null);
        this.labelSevenText.setTag(null);
        this.footerText.setTag(null);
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
        // True right after construction or any invalidateAll, until the next executeBindings
        // clears the flags.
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
        // All ten texts are applied together whenever bit 0x2 is set; no other bit selects a
        // subset.
        if ((dirtyFlags & 0x2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_sendotp", this.submitButton);
            // FirebaseRemoteConfig.getString returns the active value for the key, and
            // TextViewBindingAdapter.setText skips the write when the view already shows equal
            // text.
            TextViewBindingAdapter.setText(this.agreeCheckBox,FirebaseRemoteConfig.getInstance().getString("lbl_agree_to"));
            TextViewBindingAdapter.setText(this.maleRadioButton,FirebaseRemoteConfig.getInstance().getString("lbl_no"));
            TextViewBindingAdapter.setText(this.femaleRadioButton,FirebaseRemoteConfig.getInstance().getString("lbl_yes"));
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_are_you_citizen", this.headingText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_email", this.labelTwoText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number", this.labelThreeText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_full_name", this.labelFourText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_nic_number", this.labelSevenText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_terms_and_conditions", this.footerText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No observable fields are tracked by this class, so a field change never triggers a rebind.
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
