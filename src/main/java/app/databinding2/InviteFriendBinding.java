/*
 * Binds a five-slot invite layout onto an action base that holds a button and two text views. The
 * private constructor casts slots 3, 1 and 2 into the base and clears their tags and the root's.
 * It then attaches the binding to the root and marks it dirty. On the next pass executeBindings
 * takes and clears the flags under a lock. When bit 0x2 is set, it gives each of the three views a
 * string key through RemoteTextHelper.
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

public final class InviteFriendBinding extends BaseActionBinding {
    /**
     * Only slot 4 is looked up by id; slots 0 to 3 are located through tags in the layout, which
     * is why those four get setTag(null) below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivOtpSuccess, 4);
    }

    public InviteFriendBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, viewIds));
    }

    private InviteFriendBinding(DataBindingComponent component, View root, Object[] view) {
        // main layout
        super(component, root, (AppCompatButton) view[3], (AppCompatTextView) view[1], (AppCompatTextView) view[2]);

        // views
        AppCompatImageView ivOtpSuccess = (AppCompatImageView) view[4];

        this.actionButton.setTag(null);
        ((RelativeLayout) view[0]).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    /**
     * Holds -1 before the constructor body runs, then 2 from invalidateAll; any nonzero value
     * reports pending bindings.
     */
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // flags is a local copy taken under the lock, so an invalidateAll arriving while this
        // block runs sets dirtyFlags again and is handled on the next pass.
        if(((flags & 0x2L)) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_invite_a_friend", actionButton);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_invite_friend_get_cashback", primaryText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_invite_friends_get_reward_msg", secondaryText);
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
