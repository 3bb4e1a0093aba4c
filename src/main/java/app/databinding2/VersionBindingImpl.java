/*
 * Attaches a view tree of nine slots to VersionBinding, exposing only the text view at slot 4 and
 * writing nothing to any view. The private constructor casts seven other slots into locals, clears
 * the tag on the RelativeLayout in slot 0, stores itself on the root and calls invalidateAll().
 * invalidateAll() sets bit 1 and requests a rebind. The rebind pass zeroes the flags, and from
 * then on hasPendingBindings() is false until the next invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

/**
 * Nothing is bound here. executeBindings() only clears the flags.
 */
public final class VersionBindingImpl extends VersionBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 8 all come from id lookup; tvVersionNumber at slot 4 is the view passed to
        // the base class as versionText.
        viewIdMap.put(R.id.llLogo, 1);
        viewIdMap.put(R.id.ivSplashB, 2);
        viewIdMap.put(R.id.ivSplashLink, 3);
        viewIdMap.put(R.id.tvVersionNumber, 4);
        viewIdMap.put(R.id.llError, 5);
        viewIdMap.put(R.id.ivFailureIcon, 6);
        viewIdMap.put(R.id.tvFailureMessage, 7);
        viewIdMap.put(R.id.btnRetryApiCall, 8);
    }

    public VersionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped: the RelativeLayout at 0 plus the eight views listed in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private VersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[4]);
        // Starting at -1 means hasPendingBindings() would report true even without the
        // invalidateAll() call below.
        dirtyFlags = -1L;
        AppCompatButton btnRetryApiCall = (AppCompatButton) bindings[8];
        AppCompatImageView ivFailureIcon = (AppCompatImageView) bindings[6];
        AppCompatImageView ivSplashB = (AppCompatImageView) bindings[2];
        AppCompatImageView ivSplashLink = (AppCompatImageView) bindings[3];
        LinearLayout llError = (LinearLayout) bindings[5];
        LinearLayout llLogo = (LinearLayout) bindings[1];
        AppCompatTextView tvFailureMessage = (AppCompatTextView) bindings[7];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The check runs under the lock, so it cannot race executeBindings() zeroing the
            // field.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses bit value 1, where the other bindings here use 2 or 4. executeBindings() tests no bit, so the
            // value only affects hasPendingBindings().
            dirtyFlags = 1;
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
