/*
 * Binds a thirty-two-slot store details layout: nineteen slots go to StoreDetailsBase and seven
 * label views become fields of this class. The public constructor has mapBindings fill the array.
 * The private one casts the slots, clears the tags of views found by layout tag, attaches the
 * binding to the root and calls invalidateAll. executeBindings swaps out the dirty flags under a
 * lock. When bit 0x4 is set, it passes ten views string keys through RemoteTextHelper. bindExtras
 * does nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lorsano.payment.R;

public final class StoreDetailsBinding extends StoreDetailsBase {
    /**
     * Filled by the static block below; slots 11 to 31 come from these ids, while slots 0 to 10
     * rely on tags in the layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * These seven labels are assigned in the constructor after super returns, from slot 1 and
     * slots 5 to 10.
     */
    public final AppCompatTextView btnDirections;
    public final AppCompatTextView tvSundayLabel;
    public final AppCompatTextView tvTuesdayLabel;
    public final AppCompatTextView tvWednesdayLabel;
    public final AppCompatTextView tvThursdayLabel;
    public final AppCompatTextView tvFridayLabel;
    public final AppCompatTextView tvSaturdayLabel;

    static {
        viewIds.put(R.id.tvStoreName, 11);
        viewIds.put(R.id.rlParent, 12);
        viewIds.put(R.id.tvStoreAddress, 13);
        viewIds.put(R.id.llDirection, 14);
        viewIds.put(R.id.rlPhoneDetails, 15);
        viewIds.put(R.id.ivPhone, 16);
        viewIds.put(R.id.tvPhoneNumber, 17);
        viewIds.put(R.id.rlStatusDetails, 18);
        viewIds.put(R.id.tvStatus, 19);
        viewIds.put(R.id.rlOtherDetails, 20);
        viewIds.put(R.id.tvHours, 21);
        viewIds.put(R.id.ivMenu, 22);
        viewIds.put(R.id.llDays, 23);
        viewIds.put(R.id.tvMonday, 24);
        viewIds.put(R.id.tvTuesday, 25);
        viewIds.put(R.id.tvWednesday, 26);
        viewIds.put(R.id.tvThursday, 27);
        viewIds.put(R.id.tvFriday, 28);
        viewIds.put(R.id.tvSaturday, 29);
        viewIds.put(R.id.tvSunday, 30);
        viewIds.put(R.id.view, 31);
    }

    public StoreDetailsBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 32, null, viewIds));
    }

    private StoreDetailsBinding(DataBindingComponent component, View root, Object[] view) {
        // main layout
        // Field names do not follow layout ids. R.id.tvMonday maps to slot 24, which fills
        // tvMondayValue, while the tvMonday field gets tagged slot 3.
        super(component, root, (AppCompatImageView) view[22], (LinearLayout) view[23], (LinearLayout) view[14], (LinearLayout) view[20], (AppCompatTextView) view[28], (AppCompatTextView) view[21],
                (AppCompatTextView) view[3], (AppCompatTextView) view[4], (AppCompatTextView) view[2], (AppCompatTextView) view[24], (AppCompatTextView) view[17], (AppCompatTextView) view[29],
                (AppCompatTextView) view[19], (AppCompatTextView) view[13], (AppCompatTextView) view[11], (AppCompatTextView) view[30], (AppCompatTextView) view[27], (AppCompatTextView) view[25],
                (AppCompatTextView) view[26]);

        // views
        AppCompatImageView ivPhone = (AppCompatImageView) view[16];

        RelativeLayout rlParent = (RelativeLayout) view[12];
        RelativeLayout rlPhoneDetails = (RelativeLayout) view[15];
        RelativeLayout rlStatusDetails = (RelativeLayout) view[18];

        View divider = (View) view[31];

        ((ConstraintLayout) view[0]).setTag(null);

        btnDirections = (AppCompatTextView) view[1];
        btnDirections.setTag(null);
        tvSundayLabel = (AppCompatTextView) view[10];
        tvSundayLabel.setTag(null);
        tvTuesdayLabel = (AppCompatTextView) view[5];
        tvTuesdayLabel.setTag(null);
        tvWednesdayLabel= (AppCompatTextView) view[6];
        tvWednesdayLabel.setTag(null);
        tvThursdayLabel = (AppCompatTextView) view[7];
        tvThursdayLabel.setTag(null);
        tvFridayLabel= (AppCompatTextView) view[8];
        tvFridayLabel.setTag(null);
        tvSaturdayLabel = (AppCompatTextView) view[9];
        tvSaturdayLabel.setTag(null);
        tvMonday.setTag(null);
        tvMondayIcon.setTag(null);
        tvPhoneLabel.setTag(null);

        // links the root view to this binding
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // invalidate UI binding
        invalidateAll();
    }

    /**
     * Starts at -1 from its initializer, then invalidateAll sets it to 4, the single bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, reports pending work.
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

        // Example: right after construction flags is 4, 4 & 0x4 is 4, so all ten keys are applied
        // and dirtyFlags drops to 0 until the next invalidateAll.
        if(((flags & 0x4L)) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_directions", btnDirections);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_sunday", tvSundayLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_tuesday", tvTuesdayLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_wednesday", tvWednesdayLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_thursday", tvThursdayLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_friday", tvFridayLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_saturday", tvSaturdayLabel);
            // Keys follow base field positions, not names: tvMonday (slot 3) gets lbl_hours,
            // tvMondayIcon (slot 4) gets lbl_monday and tvPhoneLabel (slot 2) gets lbl_status.
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_hours", tvMonday);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_monday", tvMondayIcon);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_status", tvPhoneLabel);
        }
    }

    /**
     * Satisfies the abstract StoreDetailsBase hook with no work.
     */
    @Override
    public final void bindExtras() {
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
