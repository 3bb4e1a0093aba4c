/*
 * Binds an MPIN entry screen with a continue button, a message label, a code entry view, a
 * visibility toggle image and its container. The public constructor maps six slots and passes the
 * button and label to ButtonTextBinding. invalidateAll sets bit 2 and requests a rebind. On the
 * next executeBindings, the button and label texts are set through remote text keys, and later
 * passes do nothing until another invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;
import com.mukesh.OtpView;

public final class MpinEntryBinding extends ButtonTextBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Slots 3 to 5 are set by id; slot 0 is the root and slots 1 and 2 are not listed here,
        // for six entries in all.
        sparseIntArray.put(R.id.rlMPIN, 3);
        viewIndexMap.put(R.id.etMpin, 4);
        viewIndexMap.put(R.id.ivMPinVisibilityOff, 5);
    }

    public MpinEntryBinding(DataBindingComponent bindingComponent, View view) {
        // The mapping is done in the this(...) argument so the superclass gets the button and
        // label as its first call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIndexMap));
    }

    private MpinEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the button and slot 1 the label, in the order ButtonTextBinding's constructor
        // takes them.
        super(bindingComponent, view,
                (AppCompatButton) bindings[2],
                (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        // Each cast throws ClassCastException if the layout holds a different type in that slot.
        OtpView otpView = (OtpView) bindings[4];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[5];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the layout's tags on the two views whose text this binding sets.
        button.setTag(null);
        label.setTag(null);
        // Stores the binding on the root so it can be found from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // dropped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // For example, with flags at 2 the check 2 & 2 passes and both texts are set; once flags
        // are cleared to 0, nothing runs.
        if ((flags & 2L) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", button);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_mpin_message", label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks both remote texts for the next executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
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
