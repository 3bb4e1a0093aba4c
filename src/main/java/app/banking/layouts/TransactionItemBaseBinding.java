/*
 * Base binding for the transaction row that holds six views as public final fields: a profile
 * image, a repeat icon, and text views for the amount, name, initials and status. A subclass
 * supplies the views already cast and must implement onRebind. It declares zero observed fields to
 * ViewDataBinding.
 */
package app.banking.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class TransactionItemBaseBinding extends ViewDataBinding {

    public final PorterShapeImageView profileImage;
    public final AppCompatImageView repeatIcon;
    public final AppCompatTextView amountText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView nameInitialsText;
    public final AppCompatTextView statusText;

    /**
     * The argument order fixes which view lands in which field. Subclasses pass them as image,
     * repeat icon, amount, name, initials and status.
     */
    public TransactionItemBaseBinding(Object obj, View view, PorterShapeImageView profileImage, AppCompatImageView repeatIcon, AppCompatTextView amountText, AppCompatTextView nameText, AppCompatTextView nameInitialsText, AppCompatTextView statusText) {
        super(obj, view, 0);
        this.profileImage = profileImage;
        this.repeatIcon = repeatIcon;
        this.amountText = amountText;
        this.nameText = nameText;
        this.nameInitialsText = nameInitialsText;
        this.statusText = statusText;
    }

    /**
     * A hook for subclasses; TransactionItemBinding leaves it empty.
     */
    public abstract void onRebind();
}
