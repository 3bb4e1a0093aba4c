/*
 * Binds the OTP verification layout and fills five of its labels from remote text keys. The
 * constructor maps a 13-slot array and passes slots 5, 3, 4 and 1 to AbstractOtpBinding. It keeps
 * slot 2 in its own tvTimer field, clears the tags on those five views and the root, and tags the
 * root with this binding. invalidateAll() sets bit 1 and requests a rebind. executeBindings()
 * snapshots and zeroes the flags under the lock and, when bit 1 was set, calls
 * RemoteTextHelper.setRemoteText once for each of the five views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class OtpBinding extends AbstractOtpBinding {

    public static final android.util.SparseIntArray viewIds;

    /**
     * Holds slot 2 of the mapped array, which AbstractOtpBinding has no field for. It receives the
     * "ttl_otp" text.
     */
    public final androidx.appcompat.widget.AppCompatTextView tvTimer;
    public long dirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        // Ids start at slot 6. Slots 0 to 5 are not listed here and hold the views whose tags the
        // constructor clears.
        viewIds.put(R.id.tvMobileNumber, 6);
        viewIds.put(R.id.llTimer, 7);
        viewIds.put(R.id.tvOtpTimeCounter, 8);
        viewIds.put(R.id.etOtp, 9);
        viewIds.put(R.id.llIncorrectOtp, 10);
        viewIds.put(R.id.tvErrIncorrectOtp, 11);
        viewIds.put(R.id.tvAttempts, 12);
    }

    public OtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots, 0 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private OtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) args[5]
                , (androidx.appcompat.widget.AppCompatTextView) args[3]
                , (androidx.appcompat.widget.AppCompatTextView) args[4]
                , (androidx.appcompat.widget.AppCompatTextView) args[1]
        );

        this.dirtyFlags = -1L;

        // views without a field are still type-checked
        com.mukesh.OtpView etOtp = (com.mukesh.OtpView) args[9];
        android.widget.LinearLayout llIncorrectOtp = (android.widget.LinearLayout) args[10];
        android.widget.LinearLayout llTimer = (android.widget.LinearLayout) args[7];
        androidx.appcompat.widget.AppCompatTextView tvAttempts = (androidx.appcompat.widget.AppCompatTextView) args[12];
        androidx.appcompat.widget.AppCompatTextView tvErrIncorrectOtp = (androidx.appcompat.widget.AppCompatTextView) args[11];
        androidx.appcompat.widget.AppCompatTextView tvMobileNumber = (androidx.appcompat.widget.AppCompatTextView) args[6];
        androidx.appcompat.widget.AppCompatTextView tvOtpTimeCounter = (androidx.appcompat.widget.AppCompatTextView) args[8];

        btnFirst.setTag(null);
        ((android.widget.RelativeLayout) args[0]).setTag(null);
        // Assigned after the super call, then its tag is cleared like those of the other
        // text-bound views.
        this.tvTimer = (androidx.appcompat.widget.AppCompatTextView) args[2];
        this.tvTimer.setTag(null);
        tvFirst.setTag(null);
        tvSecond.setTag(null);
        tvThird.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only bit invalidateAll() sets. A second pass without a new invalidation
        // sees 0 and sets no text.
        if ((dirtyFlags & (1L << 1L)) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_continue", btnFirst);
            // The title key goes to tvTimer (slot 2), while the verify-mobile-number key below
            // goes to tvThird (slot 1).
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_otp", tvTimer);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_did_not_recivedotp", tvFirst);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_resend_otp", tvSecond);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_verify_mobile_number", tvThird);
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
            // Must stay the bit tested in executeBindings(), or none of the five texts is applied.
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
