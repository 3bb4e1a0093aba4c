package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class NotificationsBinding extends AbstractRecyclerBinding {

    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        // Slot 1 is absent, so mapBindings must find the empty-state text through its binding tag.
        viewIds.put(R.id.rvNotifications, 2);
    }

    public NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 covers the root, the tag-mapped text and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) args[2]
                , (androidx.appcompat.widget.AppCompatTextView) args[1]);

        this.dirtyFlags = -1L;

        ((androidx.constraintlayout.widget.ConstraintLayout) args[0]).setTag(null);
        // Clears the binding tag once the view has been mapped.
        this.tvEmpty.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so an invalidateAll() during binding leaves a bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs only when invalidateAll() set bit 1. A second executeBindings() without an invalidateAll() finds 0 and skips.
        if ((dirtyFlags & (1L << 1L)) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_notification", tvEmpty);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Must match the bit tested in executeBindings(), or the empty text is never set.
            dirtyFlags = (1L << 1L);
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
