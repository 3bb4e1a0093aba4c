/*
 * Binds an inflated recharge-entry layout to typed view references and fills four of its texts
 * from remote string keys. The public constructor runs mapBindings over the root and hands the
 * resulting array to the private constructor. That constructor passes the views to
 * SendMoneyBinding's constructor in that class's parameter order, clears binding tags, registers
 * the binding on the root and calls invalidateAll. invalidateAll and executeBindings share
 * mDirtyFlags under the instance lock: the first sets bit 0x2 and schedules a rebind, and the
 * second consumes the flags and applies the remote texts. No variables or observable fields are
 * tracked.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsano.payment.R;
import com.lorsano.utils.widget.CutCopyPasteEditText;

public final class AirtimeRechargeBinding extends SendMoneyBinding {

    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slots 5 to 36 are filled
     * by id lookup; slots 1 to 4 are absent here and are filled from the views' binding tags, and
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlMain, 5);
        sViewsWithIds.put(R.id.tvSelectRechargeType, 6);
        sViewsWithIds.put(R.id.tvRechargeTitle, 7);
        sViewsWithIds.put(R.id.llEnterMobileNo, 8);
        sViewsWithIds.put(R.id.tvPreNumber, 9);
        sViewsWithIds.put(R.id.etMobileNumber, 10);
        sViewsWithIds.put(R.id.ivContacts, 11);
        sViewsWithIds.put(R.id.tvMobNoError, 12);
        sViewsWithIds.put(R.id.llAmount, 13);
        sViewsWithIds.put(R.id.etAmount, 14);
        sViewsWithIds.put(R.id.tvAmountError, 15);
        sViewsWithIds.put(R.id.llAirtimeRecharges, 16);
        sViewsWithIds.put(R.id.llAirtimeOne, 17);
        sViewsWithIds.put(R.id.tvAirAmountOne, 18);
        sViewsWithIds.put(R.id.tvAirDetailsOne, 19);
        sViewsWithIds.put(R.id.llAirtimeTwo, 20);
        sViewsWithIds.put(R.id.tvAirAmountTwo, 21);
        sViewsWithIds.put(R.id.tvAirDetailsTwo, 22);
        sViewsWithIds.put(R.id.llAirtimeThree, 23);
        sViewsWithIds.put(R.id.tvAirAmountThree, 24);
        sViewsWithIds.put(R.id.tvAirDetailsThree, 25);
        sViewsWithIds.put(R.id.llPacks, 26);
        sViewsWithIds.put(R.id.llRechargeOne, 27);
        sViewsWithIds.put(R.id.tvPackAmountOne, 28);
        sViewsWithIds.put(R.id.tvPackDetailsOne, 29);
        sViewsWithIds.put(R.id.llRechargeTwo, 30);
        sViewsWithIds.put(R.id.tvPackAmountTwo, 31);
        sViewsWithIds.put(R.id.tvPackDetailsTwo, 32);
        sViewsWithIds.put(R.id.llRechargeThree, 33);
        sViewsWithIds.put(R.id.tvPackAmountThree, 34);
        sViewsWithIds.put(R.id.tvPackDetailsThree, 35);
        sViewsWithIds.put(R.id.tvViewAll, 36);
    }

    /**
     * Bit set of bindings still to apply. Starting at -1 sets every bit, so a pass counts as
     * pending until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public AirtimeRechargeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the length of the array mapBindings builds, one more than the highest index, 36,
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in sViewsWithIds
    private AirtimeRechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the super constructor expects. A view of another type in
        // the layout throws ClassCastException here, and a missing view leaves a null slot that is
        // passed on as null.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatEditText) bindings[14],
                (CutCopyPasteEditText) bindings[10], (AppCompatImageView) bindings[11], (LinearLayout) bindings[17],
                (LinearLayout) bindings[16], (LinearLayout) bindings[23], (LinearLayout) bindings[20],
                (LinearLayout) bindings[26], (LinearLayout) bindings[27], (LinearLayout) bindings[33],
                (LinearLayout) bindings[30], (ScrollView) bindings[0], (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[34],
                (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[29], (AppCompatTextView) bindings[35],
                (AppCompatTextView) bindings[32], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[36]);
        // Clears the binding tags mapBindings used to find these views. Each of these fields must
        // be non-null, so the layout has to contain the tagged views or this dereference fails.
        this.actionButton.setTag(null);
        this.contentScrollView.setTag(null);
        this.valueSixText.setTag(null);
        this.valueSevenText.setTag(null);
        this.valueEightText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag id, so the binding
        // can be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings, so the remote texts are
        // applied without any caller having to invalidate.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set. Once executeBindings clears the flags it stays false
            // until invalidateAll runs again.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags, since 0x2 is the only bit executeBindings reads.
            mDirtyFlags = 2L;
        }
        // Runs outside the lock. requestRebind schedules executeBindings instead of running it
        // here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps an invalidateAll that arrives while texts
            // are being set for the next pass instead of wiping it. Example: flags 2 are read and
            // reset to 0; 2 & 2 is nonzero, so all four texts are set. A second call with no
            // invalidate in between reads 0 and sets nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x2 is set by invalidateAll
        if ((dirtyFlags & 2L) != 0) {
            // Each call pairs a remote string key with the view that shows it, so changing a key
            // changes which remote string that view receives.
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_proceed", this.actionButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_amount", this.valueSixText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number", this.valueSevenText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_mur", this.valueEightText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so no bound state depends on the argument.
        boolean variableSet = true;
        return variableSet;
    }
}
