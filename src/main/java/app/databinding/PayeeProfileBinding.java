/*
 * Binds a payee profile form by mapping the inflated view tree into seventeen slots and passing
 * twelve of them to PaymentDetailsBindingBase. During a binding pass it writes remote strings into
 * two buttons and two text views. Construction tags the root with this binding and ends with
 * invalidateAll(), which stores bit 2 and requests a rebind. executeBindings() swaps the flags for
 * zero under the lock and sets the four texts only when bit 2 was present. Nothing else sets
 * flags, so the texts are reapplied only after another invalidateAll().
 */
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

public final class PayeeProfileBinding extends PaymentDetailsBindingBase
{
    /**
     * Maps the layout ids of views without binding tags to their slots 5 to 16 in the array that
     * mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 2.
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
    
    public PayeeProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Slot 0 is the root and slots 1 to 4 are missing from sViewsWithIds, so mapBindings takes
        // them from the layout's binding tags; ids 5 to 16 come from the static map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private PayeeProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (CutCopyPasteEditText) bindings[14], (AppCompatEditText) bindings[10], (FrameLayout) bindings[8],
                (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        // Some views are only type-checked here; the base binding does not keep them.
        CircleImageView networkUserBadge = (CircleImageView) bindings[9];
        RelativeLayout profileLayout = (RelativeLayout) bindings[5];
        LinearLayout requestAndPayLayout = (LinearLayout) bindings[16];
        RelativeLayout enterMobileNoLayout = (RelativeLayout) bindings[12];
        // Clears tags on the root and on the four base fields that executeBindings() fills.
        confirmButton.setTag((Object) null);
        cancelButton.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        dateText.setTag((Object) null);
        statusText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last so every base field is set before the first invalidateAll().
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one synchronized block, so an invalidateAll() arriving
        // after the copy leaves bit 2 set for the following pass instead of being wiped.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is the bit invalidateAll() sets.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_cancel", confirmButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_save_details", cancelButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number", dateText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_payee_name", statusText);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            return mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; no method here reads any bit other than 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so no observable can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value and returns true without storing anything, as the binding has
        // no variables to set.
        boolean variableSet = true;
        return variableSet;
    }
}
