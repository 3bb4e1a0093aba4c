/*
 * Binds a name-and-mobile edit form to the fields of EditFormBindingBase and fills its button and
 * two labels from remote string keys. The public constructor collects views with mapBindings, and
 * the private one passes them on. It then clears the binding tags of the views it writes to,
 * registers on the root and calls invalidateAll. After that, executeBindings consumes bit 0x2 of
 * mDirtyFlags and sets the three texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorsano.payment.R;

public final class EditNameBinding extends EditFormBindingBase {

    /**
     * Slots 4 to 8 are found by id. Slots 1 to 3 are the tagged views executeBindings writes to,
     * and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.tvNameError, 5);
        sViewsWithIds.put(R.id.llMobileNo, 6);
        sViewsWithIds.put(R.id.tvNationalCode, 7);
        sViewsWithIds.put(R.id.etMobileNumber, 8);
    }

    public long mDirtyFlags = -1L;

    public EditNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots span indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in sViewsWithIds
    private EditNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, the mobile-number id, becomes mobileInput, and slot 4, the name id, becomes
        // nameInput. titleLabel is slot 2 and subtitleLabel is slot 1. Slot 6 is looked up but not
        // kept in any field.
        super(bindingComponent, root, (AppCompatButton) bindings[3], (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7]);
        // The views cleared here are the ones executeBindings writes to, and each must exist in
        // the layout or this dereference fails.
        this.submitButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll during the writes
            // schedules a fresh pass instead of being lost. Example: 2 is read, the flags become
            // 0, and 2 & 2 is nonzero, so the three texts are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x2 is set by invalidateAll
        if ((dirtyFlags & 2L) != 0) {
            // titleLabel receives the mobile-number prompt and subtitleLabel the full-name prompt.
            // The key alone decides each text, so match keys by view.
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_update_changes", this.submitButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mobile_number", this.titleLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_full_name", this.subtitleLabel);
        }
    }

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
