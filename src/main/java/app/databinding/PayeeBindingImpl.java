/*
 * Data binding for a payee entry form: it collects the layout's views into a fixed-size binding
 * array, passes them to the base class, and fills six text views with remotely supplied strings.
 * All state is one dirty-flag word guarded by this object's monitor. invalidateAll sets the flag
 * and requests a rebind, and executeBindings later reads and clears it. No variables or observable
 * fields are bound, so text is applied only when that flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;

public final class PayeeBindingImpl extends PaymentFormBindingBase {
    /**
     * Maps layout view ids to slots 7 to 26 of the 27-entry array that mapBindings fills; slots 0
     * to 6 are absent from this table.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * A set bit 2 means the remote texts still need applying; zero means nothing is pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.llPMProfile, 7);
        viewIndexMap.put(R.id.ivPMProfileImage, 8);
        viewIndexMap.put(R.id.ivPMNoProfileImage, 9);
        viewIndexMap.put(R.id.flUploadImage, 10);
        viewIndexMap.put(R.id.ivPMLorsanoUser, 11);
        viewIndexMap.put(R.id.llPMEnterName, 12);
        viewIndexMap.put(R.id.etPMPayeeName, 13);
        viewIndexMap.put(R.id.ivPMContacts, 14);
        viewIndexMap.put(R.id.tvPayeeNameError, 15);
        viewIndexMap.put(R.id.llPMMobileNo, 16);
        viewIndexMap.put(R.id.tvPMNationalCode, 17);
        viewIndexMap.put(R.id.etPMMobileNumber, 18);
        viewIndexMap.put(R.id.tvPayeeMobileNoError, 19);
        viewIndexMap.put(R.id.llPMSpinner, 20);
        viewIndexMap.put(R.id.tvBankName, 21);
        viewIndexMap.put(R.id.tvPayeeBankError, 22);
        viewIndexMap.put(R.id.etPMBankNumber, 23);
        viewIndexMap.put(R.id.tvBankNumberError, 24);
        viewIndexMap.put(R.id.etPMReEnterBankNo, 25);
        viewIndexMap.put(R.id.tvPMReEnterBankAccNoError, 26);
    }

    public PayeeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 27 must stay one above the largest slot used, 26, or the array would be too short for
        // the casts below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, viewIndexMap));
    }

    private PayeeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast relies on the layout placing a widget of that exact type at that slot; a
        // mismatch throws ClassCastException during construction.
        super(bindingComponent, view, (AppCompatButton) bindings[6], (AppCompatEditText) bindings[23], (CutCopyPasteEditText) bindings[18], (AppCompatEditText) bindings[13], (AppCompatEditText) bindings[25], (FrameLayout) bindings[10], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[15]);
        this.dirtyFlags = -1L;
        // Tags on the captured views are reset to null once the views are held in fields.
        this.submitButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.noteText.setTag(null);
        // Tagging the root view with this binding lets the binding be found again from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j10;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set while binding runs triggers another
            // pass instead of being lost.
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j10 & 2) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_add_payee", this.submitButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_payee_account_number", this.hintText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number", this.errorText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_payee_name", this.valueText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_re_enter_payee_account_number", this.unitText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_select_bank_name", this.noteText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also replaces the -1 set in the constructor; bit 2 is
            // the only bit executeBindings tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
