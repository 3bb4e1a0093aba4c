/*
 * Binds the MPIN setup layout to its views and sets the submit button and three labels from
 * remote-config keys. The constructor gathers fourteen slots with mapBindings, clears the binding
 * tags it read, registers on the root and calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and, when bit 0x2 was set,
 * hands each key and view to RemoteTextHelper.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;
import com.mukesh.OtpView;

public final class OtpBindingImpl extends OtpBinding  {

    public static final SparseIntArray viewIdToIndex;
    static {
        final SparseIntArray _viewIdWorkSpace = new SparseIntArray();
        viewIdToIndex = _viewIdWorkSpace;
        // Nine views are found by id, into slots 5 to 13; slots 0 to 4 (root, note label, create
        // label, confirm label, submit button) come from binding tags, which is why those five
        // views have their tags cleared below.
        _viewIdWorkSpace.put(R.id.llIndicator, 5);
        viewIdToIndex.put(R.id.rlMPIN, 6);
        viewIdToIndex.put(R.id.etMpin, 7);
        viewIdToIndex.put(R.id.ivMPinVisibilityOff, 8);
        viewIdToIndex.put(R.id.rlConfirmMPIN, 9);
        viewIdToIndex.put(R.id.etConfirmMpin, 10);
        viewIdToIndex.put(R.id.ivConfirmMPinVisibilityOff, 11);
        viewIdToIndex.put(R.id.tvMpinError, 12);
        viewIdToIndex.put(R.id.tvNote, 13);
    }

    public OtpBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdToIndex));
    }
    private OtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: button 4, confirm input 10, MPIN input 7,
        // confirm icon 11, MPIN icon 8, then labels 3, 2, 1, error text 12 and note text 13.
        super(bindingComponent, root
            , (AppCompatButton) bindings[4]
            , (OtpView) bindings[10]
            , (OtpView) bindings[7]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            );
        LinearLayout indicatorLayout = (LinearLayout) bindings[5];
        RelativeLayout confirmMpinLayout = (RelativeLayout) bindings[9];
        RelativeLayout mpinLayout = (RelativeLayout) bindings[6];
        this.submitButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.confirmMpinLabel.setTag(null);
        this.createMpinLabel.setTag(null);
        this.setMpinNoteLabel.setTag(null);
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
            // Snapshot and reset happen under one lock, so an invalidateAll during the view
            // updates sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 0x2, so the first pass sets all four texts;
        // a second pass without invalidateAll reads 0 and skips them.
        if ((dirtyFlags & 0x2L) != 0) {
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_submit_mpin", this.submitButton);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_confirm_mpin", this.confirmMpinLabel);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_create_mpin", this.createMpinLabel);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_set_mpin_note", this.setMpinNoteLabel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
