/*
 * Binds a two-button layout to its views and sets the button and title labels from remote-config
 * keys. The constructor collects six slots with mapBindings, clears the binding tags, registers on
 * the root and calls invalidateAll to set bit 0x2 and schedule a rebind. executeBindings takes and
 * clears the flags under the lock and, when bit 0x2 was set, passes each key with its view to
 * RemoteTextHelper.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.onboarding.R;

public final class ButtonsBindingImpl extends ButtonsBinding  {

    public static final SparseIntArray viewIdToIndex;
    static {
        final SparseIntArray _viewIdWorkSpace = new SparseIntArray();
        // Both names refer to the same map, so puts through either one land in viewIdToIndex.
        viewIdToIndex = _viewIdWorkSpace;
        // Two layouts are found by id, into slots 4 and 5; slots 0 to 3 (root, title, touch-ID
        // button, skip button) come from the layout's binding tags.
        _viewIdWorkSpace.put(R.id.llIndicator, 4);
        viewIdToIndex.put(R.id.rlButtons, 5);
    }

    public ButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }
    private ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // These casts throw ClassCastException if the views at slots 4 and 5 are not a
        // LinearLayout and a RelativeLayout.
        LinearLayout indicatorLayout = (LinearLayout) bindings[4];
        RelativeLayout buttonsLayout = (RelativeLayout) bindings[5];
        // Clearing the binding tags that mapBindings read leaves each view's tag free for the app.
        this.skipButton.setTag(null);
        this.touchIdButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and all
        // three labels are set; a later pass with no new invalidateAll reads 0 and changes
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_skip_this_step", this.skipButton);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_turn_on_touch_id", this.touchIdButton);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_with_touch_id_easily_find_password", this.titleText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
