package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.b_2;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.AddBankBaseBinding;

import com.lorsano.payment.R;

public final class BankAccountBindingImpl extends BankAccountBinding {

    public static final ViewDataBinding.c includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.c(10);
        includes.a(2, new String[]{"layout_add_new_bank_acc"}, new int[]{5}, new int[]{R.layout.layout_add_new_bank_acc});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvMobileNumber, 6);
        viewIdMap.put(R.id.tvAmount, 7);
        viewIdMap.put(R.id.banksRecyclerView, 8);
        viewIdMap.put(R.id.llBtn, 9);
    }

    public BankAccountBindingImpl(b_2 bindingComponent, View root) {
        // There are ten slots. The included form sits in slot 5, and the id-mapped views sit in
        // slots 6 to 9.
        this(bindingComponent, root, ViewDataBinding.L(bindingComponent, root, 10, includes, viewIdMap));
    }

    private BankAccountBindingImpl(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AddBankBaseBinding) bindings[5], (RecyclerView) bindings[8], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        LinearLayout llBtn = (LinearLayout) bindings[9];
        // the included layout's binding points back to this one
        if (addBankAccountForm != null) {
            // Runs only when the included binding exists. The included binding gets a reference
            // back to this one.
            addBankAccountForm.r = this;
        }
        proceedButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        debitFromLabel.setTag(null);
        mobileLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        I();
    }

    @Override
    public final void E() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding uses bit value 4, which I() sets. The three labels are set only when that
        // bit is present.
        if ((dirtyFlags & 4L) != 0L) {
            android.support.v4.media.a_2.B("btn_proceed_to_pay", proceedButton);
            android.support.v4.media.a_2.C("lbl_debit_from", debitFromLabel);
            android.support.v4.media.a_2.C("lbl_mobile_no", mobileLabel);
        }
        // The included form's F() runs on every pass, whether or not bit 4 was set.
        addBankAccountForm.F();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when the included form has any, so one check covers both
        // bindings.
        if (addBankAccountForm.H()) {
            return true;
        }
        return false;
    }

    @Override
    public final void I() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The included form's flags are reset before M() is called for this binding.
        addBankAccountForm.I();
        M();
    }
}
