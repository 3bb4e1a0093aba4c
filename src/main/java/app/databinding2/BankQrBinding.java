/*
 * Binds an eight-slot QR layout onto the profile base, handing it the logo image, three icons, the
 * container and a text view by slot. No text is set here: executeBindings only clears the dirty
 * flag, so the binding holds view references and nothing else. The public constructor calls
 * mapBindings. The private one casts the slots, clears containerLayout's tag, attaches itself to
 * the root and marks itself dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class BankQrBinding extends BaseProfileBinding {
    /**
     * Every slot from 1 to 7 is listed here, so only slot 0, the root, has to be located through a
     * layout tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivMyQrCode, 1);
        viewIds.put(R.id.rlBankNameAndLogo, 2);
        viewIds.put(R.id.frameLogo, 3);
        viewIds.put(R.id.ivBankLogo, 4);
        viewIds.put(R.id.tvBankName, 5);
        viewIds.put(R.id.ivShare, 6);
        viewIds.put(R.id.ivDownload, 7);
    }

    public BankQrBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, viewIds));
    }

    private BankQrBinding(DataBindingComponent component, View root, Object[] view) {
        // main layout
        // The base takes views by position, not by local name. Slots 7, 1 and 6 fill the first,
        // second and third icon arguments in that order.
        super(component, root, (PorterShapeImageView) view[4], (AppCompatImageView) view[7], (AppCompatImageView) view[1], (AppCompatImageView) view[6], (RelativeLayout) view[0], (AppCompatTextView) view[5]);

        // views
        FrameLayout frameLogo = (FrameLayout) view[3];
        RelativeLayout rlBankNameAndLogo = (RelativeLayout) view[2];

        containerLayout.setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, the only bit this class ever
     * writes.
     */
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

    /**
     * Clears the flags under the lock without touching any view, so hasPendingBindings turns false
     * after a single pass.
     */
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
