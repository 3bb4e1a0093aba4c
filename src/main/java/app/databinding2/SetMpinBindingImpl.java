/*
 * Binds the MPIN-setting layout across thirteen view slots. Ids fill slots 5 to 12, and slots 0 to
 * 4 come from binding tags. The constructor passes ten views to the superclass, clears the tags of
 * the tag-located views, registers itself on the root view and sets bit 2 through invalidateAll.
 * executeBindings reads and clears the flags under the instance lock. When bit 2 is set, it sends
 * the submit button and three labels, each with its own string key, to
 * RemoteTextHelper.setRemoteText.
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

public final class SetMpinBindingImpl extends SetMpinBinding {

    /**
     * Slots 1 to 4 (the labels and the button) and slot 0 (the root container) have no id entry
     * here; mapBindings places them through their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rlSetNewMPin, 5);
        viewIds.put(R.id.etOldMpin, 6);
        viewIds.put(R.id.ivOldMpinVisibilityOff, 7);
        viewIds.put(R.id.rlConfirmSetNewMPin, 8);
        viewIds.put(R.id.etNewMPin, 9);
        viewIds.put(R.id.ivNewMPinVisibilityOff, 10);
        viewIds.put(R.id.tvMpinError, 11);
        viewIds.put(R.id.tvNote, 12);
    }

    public long dirtyFlags = -1L;

    public SetMpinBindingImpl(DataBindingComponent component, View root) {
        // The 13 is the array length, covering indexes 0 to 12.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, viewIds));
    }

    private SetMpinBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Arguments follow the superclass order: button, two OtpViews, two toggles, then five
        // labels. Same-typed arguments compile in any order, so swapping them would bind views to
        // the wrong fields.
        super(component, root,
                ((AppCompatButton) views[4]),
                ((OtpView) views[9]),
                ((OtpView) views[6]),
                ((AppCompatImageView) views[10]),
                ((AppCompatImageView) views[7]),
                ((AppCompatTextView) views[3]),
                ((AppCompatTextView) views[11]),
                ((AppCompatTextView) views[2]),
                ((AppCompatTextView) views[12]),
                ((AppCompatTextView) views[1]));

        RelativeLayout confirmSetNewMPin = ((RelativeLayout) views[8]);
        RelativeLayout setNewMPin = ((RelativeLayout) views[5]);

        // Clears the tags of views that mapBindings found by tag so they are not read again as
        // markers. These are slots 0 to 4; slot 2 is newMpinLabel.
        submitButton.setTag(null);
        RelativeLayout container = ((RelativeLayout) views[0]);
        container.setTag(null);
        forgotMpinLabel.setTag(null);
        newMpinLabel.setTag(null);
        oldMpinLabel.setTag(null);

        // Registration comes after every field is assigned, because the rebind that invalidateAll
        // requests reads those fields.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 2 so the first pass applies the four remote texts.
        invalidateAll();
    }

    /**
     * Executes the data bindings portion of the binding
     */
    @Override
    public final void executeBindings() {
        // The flags are copied and reset together under the lock. An invalidateAll that arrives
        // during the pass sets 2 again and triggers another pass.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: dirty = 2 gives 2 & 2 = 2, so all four texts are set. The initial -1 would also
        // pass (-1 & 2 = 2), while 0 or 1 skips them.
        if ((dirty & 2L) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_submit_mpin", submitButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_forgot_mpin", forgotMpinLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_newmpin", newMpinLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_enter_old_mpin", oldMpinLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, the only bit executeBindings tests.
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
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
