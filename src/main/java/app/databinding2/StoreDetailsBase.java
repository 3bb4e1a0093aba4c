/*
 * Abstract binding base for a store details screen: an image, three linear layouts and fifteen
 * text views, each stored as a public final exactly as passed. A subclass supplies every view
 * positionally and implements bindExtras, which nothing in this class invokes. The zero given to
 * ViewDataBinding registers no observable fields, so no field observation starts here.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StoreDetailsBase extends ViewDataBinding {
    // views
    public final AppCompatImageView ivMenu;
    public final LinearLayout llDays;
    public final LinearLayout llDirection;
    public final LinearLayout otherDetails;
    public final AppCompatTextView tvFriday;
    public final AppCompatTextView tvHours;
    public final AppCompatTextView tvMonday;
    public final AppCompatTextView tvMondayIcon;
    public final AppCompatTextView tvPhoneLabel;
    public final AppCompatTextView tvMondayValue;
    public final AppCompatTextView tvPhoneNumber;
    public final AppCompatTextView tvSaturday;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvStoreAddress;
    public final AppCompatTextView tvStoreName;
    public final AppCompatTextView tvSunday;
    public final AppCompatTextView tvThursday;
    public final AppCompatTextView tvTuesday;
    public final AppCompatTextView tvWednesday;

    /**
     * With nineteen parameters, most of one type, order is the only link between argument and
     * field; for example, tvMondayValue comes tenth, right after tvPhoneLabel, not beside
     * tvMonday.
     */
    public StoreDetailsBase(Object component, View root, AppCompatImageView ivMenu, LinearLayout llDays, LinearLayout llDirection, LinearLayout otherDetails, AppCompatTextView tvFriday, AppCompatTextView tvHours, AppCompatTextView tvMonday, AppCompatTextView tvMondayIcon, AppCompatTextView tvPhoneLabel, AppCompatTextView tvMondayValue, AppCompatTextView tvPhoneNumber, AppCompatTextView tvSaturday, AppCompatTextView tvStatus, AppCompatTextView tvStoreAddress, AppCompatTextView tvStoreName, AppCompatTextView tvSunday, AppCompatTextView tvThursday, AppCompatTextView tvTuesday, AppCompatTextView tvWednesday) {
        super(component, root, 0);
        this.ivMenu = ivMenu;
        this.llDays = llDays;
        this.llDirection = llDirection;
        this.otherDetails = otherDetails;
        this.tvFriday = tvFriday;
        this.tvHours = tvHours;
        this.tvMonday = tvMonday;
        this.tvMondayIcon = tvMondayIcon;
        this.tvPhoneLabel = tvPhoneLabel;
        this.tvMondayValue = tvMondayValue;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvSaturday = tvSaturday;
        this.tvStatus = tvStatus;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreName = tvStoreName;
        this.tvSunday = tvSunday;
        this.tvThursday = tvThursday;
        this.tvTuesday = tvTuesday;
        this.tvWednesday = tvWednesday;
    }

    /**
     * Declared abstract so each subclass must provide a body, even an empty one.
     */
    public abstract void bindExtras();
}
