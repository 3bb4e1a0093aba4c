package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the payee profile layout. It has 17 slots and no included layouts, and view ids map
 * to slots 5–16.
 */
public final class PayeeProfileBinding extends PaymentDetailsBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's I() replaces the value with 2.
     */
    public long mDirtyFlags = -1L;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.llPMProfile, 5);
        PayeeProfileBinding.sViewsWithIds.put(R.id.ivPMProfileImage, 6);
        PayeeProfileBinding.sViewsWithIds.put(R.id.ivPMNoProfileImage, 7);
        PayeeProfileBinding.sViewsWithIds.put(R.id.flUploadImage, 8);
        PayeeProfileBinding.sViewsWithIds.put(R.id.ivPMLorsanoUser, 9);
        PayeeProfileBinding.sViewsWithIds.put(R.id.etName, 10);
        PayeeProfileBinding.sViewsWithIds.put(R.id.tvEditNameError, 11);
        PayeeProfileBinding.sViewsWithIds.put(R.id.rlEnterMobileNo, 12);
        PayeeProfileBinding.sViewsWithIds.put(R.id.tvCountryCode, 13);
        PayeeProfileBinding.sViewsWithIds.put(R.id.etMobileNumber, 14);
        PayeeProfileBinding.sViewsWithIds.put(R.id.tvEditMobileNumberError, 15);
        PayeeProfileBinding.sViewsWithIds.put(R.id.llRequestAndPay, 16);
    }
    
    public PayeeProfileBinding(final androidx.databinding.b_2 bindingComponent, final View view) {
        // Passes null because this layout has no includes, so the 17 slots hold views only.
        Object[] bindings = ViewDataBinding.L(bindingComponent, view, 17, null, sViewsWithIds);
        AppCompatButton cancelActionButton = (AppCompatButton) bindings[3];
        AppCompatButton saveDetailsButton = (AppCompatButton) bindings[4];
        CutCopyPasteEditText mobileNumberEditText = (CutCopyPasteEditText) bindings[14];
        AppCompatEditText nameEditText = (AppCompatEditText) bindings[10];
        FrameLayout uploadImageLayout = (FrameLayout) bindings[8];
        // Some views are only type-checked here; the base binding does not keep them.
        CircleImageView networkUserBadge = (CircleImageView) bindings[9];
        AppCompatImageView noProfileImage = (AppCompatImageView) bindings[7];
        AppCompatImageView profileImage = (AppCompatImageView) bindings[6];
        RelativeLayout profileLayout = (RelativeLayout) bindings[5];
        LinearLayout requestAndPayLayout = (LinearLayout) bindings[16];
        RelativeLayout enterMobileNoLayout = (RelativeLayout) bindings[12];
        // Slots 13, 15, 11, 2 and 1 go straight to the base in that order. The order must match
        // the base constructor.
        super(bindingComponent, view, cancelActionButton, saveDetailsButton, mobileNumberEditText, nameEditText, uploadImageLayout, noProfileImage, profileImage, (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        // Clears tags on the root and on the four base fields that E() fills.
        confirmButton.setTag((Object) null);
        cancelButton.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        dateText.setTag((Object) null);
        statusText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so every base field is set before the first I().
        I();
    }
    
    @Override
    public final void E() {
        long mDirtyFlags;
        synchronized (this) {
            // The read and the clear happen under one lock, so a flag set during the updates is
            // kept for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is the bit I() sets.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            android.support.v4.media.a_2.B("btn_cancel", confirmButton);
            android.support.v4.media.a_2.B("btn_save_details", cancelButton);
            android.support.v4.media.a_2.C("lbl_enter_mobile_number", dateText);
            android.support.v4.media.a_2.C("lbl_enter_payee_name", statusText);
        }
    }
    
    @Override
    public final boolean H() {
        synchronized (this) {
            // There is no included binding, so only this object's flags count.
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void I() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        M();
    }
}
