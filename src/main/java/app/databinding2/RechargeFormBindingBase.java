/*
 * Holds final references to a recharge form's action button, amount input, icon, container and
 * four text views, and passes the root to ViewDataBinding with no observable fields. A subclass
 * finds the views and supplies them in this constructor's order, after which the fields cannot be
 * reassigned. Nothing in this class reads the fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RechargeFormBindingBase extends ViewDataBinding {
    @Nullable
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @Nullable
    public final androidx.appcompat.widget.AppCompatEditText amountInput;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @Nullable
    public final android.widget.LinearLayout containerLayout;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    public RechargeFormBindingBase(@Nullable Object bindingComponent,
                                   @Nullable View root,
                                   @Nullable androidx.appcompat.widget.AppCompatButton actionButton,
                                   @Nullable androidx.appcompat.widget.AppCompatEditText amountInput,
                                   @Nullable androidx.appcompat.widget.AppCompatImageView iconImage,
                                   @Nullable android.widget.LinearLayout containerLayout,
                                   @Nullable androidx.appcompat.widget.AppCompatTextView titleText,
                                   @Nullable androidx.appcompat.widget.AppCompatTextView subtitleText,
                                   @Nullable androidx.appcompat.widget.AppCompatTextView detailText,
                                   @Nullable androidx.appcompat.widget.AppCompatTextView footerText) {
        // The 0 registers no observable fields, so a subclass's onFieldChange is not consulted for
        // local fields.
        super(bindingComponent, root, 0);
        // No argument is checked, so a null passed by a subclass leaves that field null for good.
        this.actionButton = actionButton;
        this.amountInput = amountInput;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
