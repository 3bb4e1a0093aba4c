/*
 * Binds a notification item layout with two containers, a title, a timestamp, a name text and a
 * delete icon. The constructor maps seven slots and passes the delete icon and three texts to
 * DetailsBinding. There are no binding expressions, so executeBindings only clears the flag that
 * invalidateAll set to 2.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class NotificationItemBinding extends DetailsBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Slots 1 to 6 are set by these ids and slot 0 is the root, so the array holds seven
        // entries.
        sparseIntArray.put(R.id.rlNotificationData, 1);
        viewIndexMap.put(R.id.rlTitle, 2);
        viewIndexMap.put(R.id.tvTitle, 3);
        viewIndexMap.put(R.id.tvTimeStamp, 4);
        viewIndexMap.put(R.id.tvName, 5);
        viewIndexMap.put(R.id.ivDeleteNotification, 6);
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View view) {
        // The mapping runs inside the this(...) argument so the superclass gets the views as its
        // first call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIndexMap));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes slots 6, 5, 4 and 3, which hold the delete icon, name, timestamp and title, in
        // that order.
        super(bindingComponent, view,
                (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        // These casts throw ClassCastException if slot 1 or 2 is not a RelativeLayout.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the library's tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no view values are bound here.
            dirtyFlags = 0L;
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
            // Flag 2 keeps hasPendingBindings true until the next executeBindings.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void bindViews() {}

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
