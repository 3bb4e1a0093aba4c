/*
 * Holds typed references to the profile image, the amount-paid layout, and the amount, name
 * initials, paid and sender time texts of a transaction row layout, and requires subclasses to
 * supply bindViews().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class TransactionItemAltBindingBase extends ViewDataBinding {
    public final LinearLayout amountPaidLayout;
    public final AppCompatTextView amountText;
    public final AppCompatTextView nameInitialsText;
    public final AppCompatTextView paidText;
    public final PorterShapeImageView profileImage;
    public final AppCompatTextView senderTimeText;
    
    public TransactionItemAltBindingBase(final Object o, final View view, final PorterShapeImageView profileImage, final LinearLayout amountPaidLayout, final AppCompatTextView amountText, final AppCompatTextView nameInitialsText, final AppCompatTextView paidText, final AppCompatTextView senderTimeText) {
        // Passes 0 as the observable field count, matching TransactionItemAltBinding, which
        // reports no field changes.
        super(o, view, 0);
        this.profileImage = profileImage;
        this.amountPaidLayout = amountPaidLayout;
        this.amountText = amountText;
        this.nameInitialsText = nameInitialsText;
        this.paidText = paidText;
        this.senderTimeText = senderTimeText;
    }
    
    /**
     * TransactionItemAltBinding implements this as an empty method.
     */
    public abstract void bindViews();
}
