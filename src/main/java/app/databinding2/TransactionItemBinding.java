/*
 * Binds one transaction row layout and has no data to bind. mapBindings fills a ten-slot array
 * from viewIds. Six views go to LogoCardBase in the order 2, 5, 3, 9, 8, 6, three others are only
 * type-checked, and the root is tagged with this binding. invalidateAll() sets bit 1 and requests
 * a rebind, but executeBindings() only zeroes the flags, and bindExtras() does nothing.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class TransactionItemBinding extends LogoCardBase {

    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.frameNameInitials, 1);
        viewIds.put(R.id.ivProfileImage, 2);
        viewIds.put(R.id.tvNameInitials, 3);
        viewIds.put(R.id.llInfo, 4);
        viewIds.put(R.id.tvName, 5);
        viewIds.put(R.id.tvTransactionDate, 6);
        viewIds.put(R.id.llStatus, 7);
        viewIds.put(R.id.tvTransactionAmount, 8);
        viewIds.put(R.id.tvStatus, 9);
    }

    public TransactionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots, 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private TransactionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slots passed up by id: 2 is ivProfileImage (cast to the shape image view type), 5 is
        // tvName, 3 is tvNameInitials, 9 is tvStatus, 8 is tvTransactionAmount and 6 is
        // tvTransactionDate.
        super(bindingComponent, root, (com.github.siyamed.shapeimageview.mask.PorterShapeImageView) args[2]
                , (androidx.appcompat.widget.AppCompatTextView) args[5]
                , (androidx.appcompat.widget.AppCompatTextView) args[3]
                , (androidx.appcompat.widget.AppCompatTextView) args[9]
                , (androidx.appcompat.widget.AppCompatTextView) args[8]
                , (androidx.appcompat.widget.AppCompatTextView) args[6]
        );

        // invalidateAll() overwrites this at the end of the constructor.
        this.dirtyFlags = -1L;

        // views without a field are still type-checked
        android.widget.FrameLayout frameNameInitials = (android.widget.FrameLayout) args[1];
        android.widget.LinearLayout llInfo = (android.widget.LinearLayout) args[4];
        android.widget.LinearLayout llStatus = (android.widget.LinearLayout) args[7];

        ((android.widget.RelativeLayout) args[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Implements the LogoCardBase hook with an empty body, so calling it changes no view.
     */
    @Override
    public final void bindExtras() {

    }

    @Override
    public final void executeBindings() {
        // A plain reset is enough here, since no bit is read before it.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 is cleared but never tested. It only makes hasPendingBindings() true until the
            // next executeBindings().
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
