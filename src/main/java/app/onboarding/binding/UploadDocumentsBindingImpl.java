/*
 * Binds the document-upload registration layout to the view fields of RegistrationBindingBase and
 * fills the submit button, terms check box and four labels from remote-config keys. The
 * constructor gathers thirty slots with mapBindings, casts them into the base constructor, clears
 * the binding tags it read, registers on the root and calls invalidateAll to set bit 0x2 and
 * request a rebind. executeBindings takes and clears the flags under the lock and applies the
 * texts when bit 0x2 was set; no variables or observed fields feed it.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorsano.onboarding.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UploadDocumentsBindingImpl extends RegistrationBindingBase  {

    public static final SparseIntArray viewIdToIndex;
    static {
        final SparseIntArray _viewIdWorkSpace = new SparseIntArray();
        viewIdToIndex = _viewIdWorkSpace;
        // Twenty-three views are found by id, into slots 7 to 29; mapBindings fills slots 0 to 6,
        // the root and six tagged views, from binding tags set in the layout.
        _viewIdWorkSpace.put(R.id.llIndicator, 7);
        viewIdToIndex.put(R.id.tvNicMsg, 8);
        viewIdToIndex.put(R.id.rlUploadNICCard, 9);
        viewIdToIndex.put(R.id.flUploadNICCard, 10);
        viewIdToIndex.put(R.id.ivNICOpenCameraOrGallery, 11);
        viewIdToIndex.put(R.id.rlNICImageView, 12);
        viewIdToIndex.put(R.id.ivNICSelectedImage, 13);
        viewIdToIndex.put(R.id.tvNicPdfName, 14);
        viewIdToIndex.put(R.id.ivNICEditImage, 15);
        viewIdToIndex.put(R.id.tvNicCardError, 16);
        viewIdToIndex.put(R.id.etResidentialAddress, 17);
        viewIdToIndex.put(R.id.tvResidentialAddressError, 18);
        viewIdToIndex.put(R.id.llSpinner, 19);
        viewIdToIndex.put(R.id.spAddressProof, 20);
        viewIdToIndex.put(R.id.rlUploadAddressProof, 21);
        viewIdToIndex.put(R.id.flUploadAddressProof, 22);
        viewIdToIndex.put(R.id.ivAddressProofOpenCameraOrGallery, 23);
        viewIdToIndex.put(R.id.rlAddressProofImageView, 24);
        viewIdToIndex.put(R.id.ivAddressProofSelectedImage, 25);
        viewIdToIndex.put(R.id.tvAddressPdfName, 26);
        viewIdToIndex.put(R.id.ivAddressProofEditImage, 27);
        viewIdToIndex.put(R.id.tvUploadAddressError, 28);
        viewIdToIndex.put(R.id.tvPrivacyPolicy, 29);
    }

    public UploadDocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Thirty slots cover indices 0 to 29, the highest being tvPrivacyPolicy at 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIdToIndex));
    }
    private UploadDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RegistrationBindingBase's constructor order, not slot order, so each
        // cast must match the view at that slot, for example CircleImageView at 27 and 15 and
        // AppCompatSpinner at 20; a mismatch throws ClassCastException.
        super(bindingComponent, root
            , (AppCompatButton) bindings[6]
            , (AppCompatEditText) bindings[17]
            , (AppCompatCheckBox) bindings[5]
            , (CircleImageView) bindings[27]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[25]
            , (CircleImageView) bindings[15]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[13]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[12]
            , (AppCompatSpinner) bindings[20]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[14]
            , (AppCompatCheckedTextView) bindings[29]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[4]
            );
        // These local casts check the types of the views at slots 22, 10, 7, 19, 21 and 9.
        FrameLayout uploadAddressProofFrame = (FrameLayout) bindings[22];
        FrameLayout uploadNicCardFrame = (FrameLayout) bindings[10];
        LinearLayout indicatorLayout = (LinearLayout) bindings[7];
        LinearLayout spinnerLayout = (LinearLayout) bindings[19];
        RelativeLayout uploadAddressProofLayout = (RelativeLayout) bindings[21];
        RelativeLayout uploadNicCardLayout = (RelativeLayout) bindings[9];
        // Clears the binding tags on seven views, the root among them, so those views' tags are
        // free for the app.
        this.submitButton.setTag(null);
        this.termsCheckBox.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mobileLabel.setTag(null);
        this.emailLabel.setTag(null);
        this.passportLabel.setTag(null);
        this.noteLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the bit executeBindings tests; writing it here also replaces the
                // field's all-ones start value during construction.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means an invalidateAll that lands while texts
            // are being set keeps its bit for the next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is nonzero, so all six
        // texts are set; a second pass with no invalidateAll reads 0 and skips them.
        if ((dirtyFlags & 0x2L) != 0) {
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.submitButton);
                // The check box label is read straight from Firebase Remote Config and set through
                // the data binding text adapter, not through RemoteTextHelper.
                TextViewBindingAdapter.setText(this.termsCheckBox, FirebaseRemoteConfig.getInstance().getString("lbl_accept_tc"));
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_residential_address", this.mobileLabel);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_upload_nic_card", this.emailLabel);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_select_address_proof", this.passportLabel);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_upload_address_proof", this.noteLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
