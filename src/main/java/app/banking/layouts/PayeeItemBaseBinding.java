/*
 * Base binding for the payee row that holds six views as public final fields: the root layout, the
 * profile image and four text views. Callers can reach them directly with no lookups. A subclass
 * supplies the views already found and cast, and must also implement onRebind.
 */
package app.banking.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class PayeeItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final PorterShapeImageView profileImage;
    public final AppCompatTextView accountNumberText;
    public final AppCompatTextView contactNumberText;
    public final AppCompatTextView payeeNameText;
    public final AppCompatTextView nameInitialsText;

    /**
     * The parameter order is not the field order, since profileImage comes before rootLayout.
     * Subclasses must pass their arguments in this signature's order, or a view will land in the
     * wrong field.
     */
    public PayeeItemBaseBinding(Object obj, View view, PorterShapeImageView profileImage, RelativeLayout rootLayout, AppCompatTextView accountNumberText, AppCompatTextView contactNumberText, AppCompatTextView payeeNameText, AppCompatTextView nameInitialsText) {
        super(obj, view, 0);
        this.profileImage = profileImage;
        this.rootLayout = rootLayout;
        this.accountNumberText = accountNumberText;
        this.contactNumberText = contactNumberText;
        this.payeeNameText = payeeNameText;
        this.nameInitialsText = nameInitialsText;
    }

    /**
     * Declared for subclasses; PayeeItemBinding implements it with an empty body.
     */
    public abstract void onRebind();
}
