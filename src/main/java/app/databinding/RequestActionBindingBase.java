/*
 * Holds typed references to the decline and pay buttons, the request-and-pay layout and the
 * amount, decline and requested texts of a request action layout, and requires subclasses to
 * supply bindViews().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RequestActionBindingBase extends ViewDataBinding {
    public final AppCompatTextView amountText;
    public final AppCompatButton declineButton;
    public final AppCompatTextView declineText;
    public final LinearLayout requestAndPayLayout;
    public final AppCompatTextView requestedText;
    public final AppCompatButton payButton;
    
    /**
     * Passes 0 as the observable field count; RequestActionBinding matches this by reporting no
     * field changes.
     */
    public RequestActionBindingBase(final Object o, final View view, final AppCompatButton declineButton, final AppCompatButton payButton, final LinearLayout requestAndPayLayout, final AppCompatTextView amountText, final AppCompatTextView declineText, final AppCompatTextView requestedText) {
        super(o, view, 0);
        this.declineButton = declineButton;
        this.payButton = payButton;
        this.requestAndPayLayout = requestAndPayLayout;
        this.amountText = amountText;
        this.declineText = declineText;
        this.requestedText = requestedText;
    }
    
    /**
     * RequestActionBinding implements this as an empty method.
     */
    public abstract void bindViews();
}
