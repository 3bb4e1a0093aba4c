/*
 * Holds the typed view references of a form layout with a submit button, two text inputs and four
 * labels. Subclasses look up the views and pass them to this constructor, which forwards the root
 * and component to ViewDataBinding with zero observable fields. The fields are final, so each
 * binding keeps the same views for its lifetime.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBindingBase extends ViewDataBinding {
    /**
     * Every field may be null when the subclass passes null, and nothing here checks for it, so
     * callers should test before use.
     */
    @Nullable
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    @Nullable
    public final androidx.appcompat.widget.AppCompatEditText mobileInput;
    @Nullable
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView titleLabel;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView subtitleLabel;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView errorLabel;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView hintLabel;

    public EditFormBindingBase(@Nullable Object bindingComponent,
                               @Nullable View root,
                               @Nullable androidx.appcompat.widget.AppCompatButton submitButton,
                               @Nullable androidx.appcompat.widget.AppCompatEditText mobileInput,
                               @Nullable androidx.appcompat.widget.AppCompatEditText nameInput,
                               @Nullable androidx.appcompat.widget.AppCompatTextView titleLabel,
                               @Nullable androidx.appcompat.widget.AppCompatTextView subtitleLabel,
                               @Nullable androidx.appcompat.widget.AppCompatTextView errorLabel,
                               @Nullable androidx.appcompat.widget.AppCompatTextView hintLabel) {
        // The third argument, 0, tells ViewDataBinding that no observable fields are tracked,
        // which matches subclasses whose onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.errorLabel = errorLabel;
        this.hintLabel = hintLabel;
    }
}
