/*
 * Base binding for the success screen that holds two buttons, a done button and a send-money
 * button, and two text views, the message and the title, as public final fields. The subclass
 * supplies them already cast, and ViewDataBinding is told there are zero observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SuccessBaseBinding extends ViewDataBinding {

    public final AppCompatButton doneButton;
    public final AppCompatButton sendMoneyButton;
    public final AppCompatTextView successMessageText;
    public final AppCompatTextView successTitleText;

    /**
     * Parameter order is done button, send-money button, message, then title; a subclass that
     * swaps the two text views would bind them to the wrong fields.
     */
    public SuccessBaseBinding(Object obj, View view,
                              AppCompatButton doneButton,
                              AppCompatButton sendMoneyButton,
                              AppCompatTextView successMessageText,
                              AppCompatTextView successTitleText) {
        super(obj, view, 0);
        this.doneButton = doneButton;
        this.sendMoneyButton = sendMoneyButton;
        this.successMessageText = successMessageText;
        this.successTitleText = successTitleText;
    }
}
