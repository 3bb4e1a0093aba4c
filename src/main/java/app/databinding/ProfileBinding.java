package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.sendandrequestmoney.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

/**
 * slots 1 to 4 are all read through sViewsWithIds; only the root at slot 0 has its tag cleared
 */
public final class ProfileBinding extends ProfileBindingBase {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frameNameInitials, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvNameInitials, 3);
        sViewsWithIds.put(R.id.tvName, 4);
    }

    public long mDirtyFlags;

    public ProfileBinding(androidx.databinding.b_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.L(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProfileBinding(androidx.databinding.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PorterShapeImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        // replaced by 2 when I() runs at the end of this constructor
        mDirtyFlags = -1L;
        final FrameLayout database1 = (FrameLayout) bindings[1];
        final RelativeLayout database2 = (RelativeLayout) bindings[0];
        database2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        I();
    }

    @Override
    public final void I() {
        synchronized (this) {
            // bit 2 here only keeps H() true until E() runs; E() applies nothing
            mDirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void E() {
        // nothing is bound in this layout, so E() only clears the flags
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void onBindingComplete() {

    }
}
