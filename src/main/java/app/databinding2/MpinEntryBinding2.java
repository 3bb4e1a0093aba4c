/*
 * Binds a six-slot PIN entry layout. It keeps the continue button, the OtpView, the visibility
 * icon and the message text as its own public fields rather than passing them to the base. The
 * public constructor lets mapBindings fill the array. The private one assigns the slots, clears
 * the root's tag, attaches the binding to the root and marks it dirty. No text or data is bound:
 * executeBindings only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;
import com.mukesh.OtpView;

public final class MpinEntryBinding2 extends BaseFrameBinding {
    /**
     * Slots 1 to 5 are all found by id, so only slot 0, the root RelativeLayout, depends on a
     * layout tag, and it is the only tag cleared.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvMPINMessage, 1);
        viewIds.put(R.id.rlMPIN, 2);
        viewIds.put(R.id.etMpin, 3);
        viewIds.put(R.id.ivMPinVisibilityOff, 4);
        viewIds.put(R.id.btnMpinContinue, 5);
    }

    public final AppCompatButton btnMpinContinue;
    public final OtpView etMpin;
    public final AppCompatImageView ivMPinVisibilityOff;
    public final AppCompatTextView tvMPINMessage;

    public MpinEntryBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, null, viewIds));
    }

    private MpinEntryBinding2(DataBindingComponent component, View root, Object[] view) {
        // main layout
        super(component, root);

        // views
        btnMpinContinue = (AppCompatButton) view[5];
        etMpin = (OtpView) view[3];
        ivMPinVisibilityOff = (AppCompatImageView) view[4];
        RelativeLayout rlMPIN = (RelativeLayout) view[2];
        tvMPINMessage = (AppCompatTextView) view[1];

        ((RelativeLayout) view[0]).setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
