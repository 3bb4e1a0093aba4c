/*
 * Binds the PIN entry screen: seven slots are located, five views are passed to
 * PinEntryBaseBinding, and only the continue button gets content, a text looked up by key through
 * RemoteTextHelper. Slot 1, the button, has no id here and comes from its binding tag, which the
 * constructor clears; slots 2 to 6 come from ids. invalidateAll sets dirty bit 2 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and sets the button text only
 * when that bit was present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.sendandrequestmoney.R;
import com.mukesh.OtpView;

public final class PinEntryBinding extends PinEntryBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids begin at slot 2: slot 0 is the root and slot 1 is the tag-mapped continue button.
        sparseIntArray.put(R.id.tvPMMPINMessage, 2);
        sViewsWithIds.put(R.id.rlPMMPIN, 3);
        sViewsWithIds.put(R.id.etPMMpin, 4);
        sViewsWithIds.put(R.id.ivPMMPinVisibilityOff, 5);
        sViewsWithIds.put(R.id.tvMpinError, 6);
    }

    public PinEntryBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots, for the root plus indices 1 to 6; the container rlPMMPIN in slot 3 is found
        // but not passed on.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the base binding.
    private PinEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot choices: 1 is the continue button, 4 the OtpView, 5 the visibility toggle, 6 the
        // error text and 2 the message text.
        super(bindingComponent, view, (AppCompatButton) bindings[1], (OtpView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        // Every bit is set until invalidateAll, at the end of the constructor, leaves only bit 2.
        this.mDirtyFlags = -1L;
        // Only the tag-mapped view and the root have their plain tags cleared; the id-mapped views
        // carry no binding tag.
        this.continueButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing happen together under the lock, so a concurrent invalidateAll
            // either lands before the snapshot or leaves a new pending bind.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: the flags are 2 after invalidateAll, 2 & 2 is nonzero and the text is set; on a
        // repeat bind the flags are 0 and the button is left as it is.
        if ((j & 2) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", this.continueButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets exactly the bit that executeBindings tests, so every invalidation re-applies
            // the button text.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
