/*
 * Binds a send-money form that includes a second layout by mapping twenty slots, with slot 8
 * holding the included layout's binding. Fifteen of those slots go to AddPayeeBindingBase. After
 * the constructor links the include and tags the root, invalidateAll() stores bit 4, invalidates
 * the inherited payeeSelector binding and requests a rebind. Each pass sets six remote labels when
 * bit 4 was set and then runs payeeSelector's own pending bindings. Pending checks and lifecycle
 * owner changes are also forwarded to payeeSelector, so the outer and included bindings are
 * refreshed and observed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.AddBankBaseBinding;

import com.lorsano.corelayer.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;

public final class SendMoneyBinding extends AddPayeeBindingBase {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // This 20 must match the slot count passed to ViewDataBinding.mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include sits inside the view at slot 1, and its binding is stored in slot 8 of the
        // mapped array.
        sIncludes.setIncludes(1, new String[] { "layout_add_new_bank_acc" }, new int[] { 8 }, new int[] { R.layout.layout_add_new_bank_acc });
        (sViewsWithIds = new SparseIntArray()).put(com.lorsano.sendandrequestmoney.R.id.rlEnterMobileNo, 9);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvPreNumber, 10);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etMobileNumber, 11);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.ivContacts, 12);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvMobNoError, 13);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.rlAmount, 14);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etAmount, 15);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvAmountError, 16);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.etRemarks, 17);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.tvRemarksError, 18);
        SendMoneyBinding.sViewsWithIds.put(com.lorsano.sendandrequestmoney.R.id.banksRecyclerView, 19);
    }
    
    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 4.
     */
    public long mDirtyFlags = -1L;
    
    public SendMoneyBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Slots 1 to 7 are filled from the layout's binding tags and slot 8 from sIncludes, with
        // slot 0 the root; the id map supplies slots 9 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private SendMoneyBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (AddBankBaseBinding) bindings[8], (RecyclerView) bindings[19], (AppCompatButton) bindings[7], (AppCompatEditText) bindings[15], (CutCopyPasteEditText) bindings[11],
                (AppCompatEditText) bindings[17], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[18]);
        // Some views are only type-checked here; the base binding does not keep them.
        RelativeLayout amountLayout = (RelativeLayout) bindings[14];
        RelativeLayout enterMobileNoLayout = (RelativeLayout) bindings[9];
        AppCompatTextView preNumberText = (AppCompatTextView) bindings[10];
        // Make this binding the container of the included layout's binding.
        ViewDataBinding payeeSelector = this.payeeSelector;
        if (payeeSelector != null) {
            setContainedBinding(payeeSelector);
        }
        // Clears tags on the root, on slot 1 and on the base fields that executeBindings() later fills.
        nextButton.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        ((RelativeLayout) bindings[1]).setTag((Object) null);
        hintText.setTag((Object) null);
        errorText.setTag((Object) null);
        amountText.setTag((Object) null);
        feeText.setTag((Object) null);
        summaryText.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must stay last, after the base fields and the include link exist, because invalidateAll() calls into
        // payeeSelector.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing under the lock keeps an invalidateAll() that arrives after the copy
        // for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is the only one invalidateAll() sets and the only one tested here.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_proceed_to_pay", nextButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_debit_from", hintText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_amount", errorText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number", amountText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", feeText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_remark", summaryText);
        }
        // Runs after this binding's own labels and whether or not bit 4 was set, so the included
        // binding executes its pending bindings on every pass of this one.
        executeBindingsOn(payeeSelector);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first and asks the included binding only when
            // they are zero, outside the lock.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return payeeSelector.hasPendingBindings();
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // Marks the included binding dirty as well, so the next pass, which calls
        // executeBindingsOn(payeeSelector), rebinds both.
        payeeSelector.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        payeeSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since the binding tracks no observables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, as no variables are read here.
        boolean variableSet = true;
        return variableSet;
    }
}
