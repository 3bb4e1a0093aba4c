/*
 * Binds a scrolling layout that nests an included form binding, and keeps the two in step through
 * shared invalidation and execution. mapBindings fills ten slots and creates the form's binding at
 * slot 5 from the includes table. The private constructor hands the slots to the base constructor,
 * links the nested binding, clears tags and calls invalidateAll(). invalidateAll() marks this
 * binding with bit 4 and also invalidates the form. executeBindings() writes three labels from
 * remote text keys when bit 4 is set and then flushes the form. hasPendingBindings() reports true
 * while either binding has work left.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.AddBankBaseBinding;

import com.lorsano.payment.R;

public final class BankAccountBindingImpl extends BankAccountBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the view at slot 2 contains one include, the layout_add_new_bank_acc
        // layout, whose binding is stored at slot 5.
        includes.setIncludes(2, new String[]{"layout_add_new_bank_acc"}, new int[]{5}, new int[]{R.layout.layout_add_new_bank_acc});
        viewIdMap = new SparseIntArray();
        // These views are found by id, for example tvMobileNumber at slot 6 and banksRecyclerView
        // at slot 8; the remaining slots hold the views whose tags are cleared below.
        viewIdMap.put(R.id.tvMobileNumber, 6);
        viewIdMap.put(R.id.tvAmount, 7);
        viewIdMap.put(R.id.banksRecyclerView, 8);
        viewIdMap.put(R.id.llBtn, 9);
    }

    public BankAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    private BankAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 is the form and 8 the list, 4 the
        // button, and 7, 3, 6 and 1 the four text views in parameter order.
        super(bindingComponent, root, (AddBankBaseBinding) bindings[5], (RecyclerView) bindings[8], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        LinearLayout llBtn = (LinearLayout) bindings[9];
        // the included layout's binding points back to this one
        if (addBankAccountForm != null) {
            setContainedBinding(addBankAccountForm);
        }
        proceedButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        debitFromLabel.setTag(null);
        mobileLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding uses bit value 4, which invalidateAll() sets. The three labels are set only when that
        // bit is present.
        if ((dirtyFlags & 4L) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_proceed_to_pay", proceedButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_debit_from", debitFromLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mobile_no", mobileLabel);
        }
        // The included form's executeBindingsOn() runs on every pass, whether or not bit 4 was set.
        executeBindingsOn(addBankAccountForm);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the nested form counts as pending for this binding too, so a caller
        // waiting on this binding also waits for the form.
        if (addBankAccountForm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The included form's flags are reset before requestRebind() is called for this binding.
        addBankAccountForm.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so a field change is never acted on here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
