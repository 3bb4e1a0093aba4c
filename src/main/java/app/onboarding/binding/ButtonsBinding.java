/*
 * Holds typed, non-null references to a screen's skip button, touch-ID button and title text, set
 * once in the constructor; the generated subclass supplies the views it finds in the inflated
 * layout.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton skipButton;
    @NonNull
    public final AppCompatButton touchIdButton;
    @NonNull
    public final AppCompatTextView titleText;
    public ButtonsBinding(Object _bindingComponent, View _root, AppCompatButton skipButton
        , AppCompatButton touchIdButton
        , AppCompatTextView titleText
    ) {
        // No fields are observed, so the field count is 0.
        super(_bindingComponent, _root, 0);
        this.skipButton = skipButton;
        this.touchIdButton = touchIdButton;
        this.titleText = titleText;
    }

}
