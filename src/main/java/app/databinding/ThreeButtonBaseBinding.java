/*
 * Base binding that holds three buttons and three text views, a title, a subtitle and a footer, as
 * public final fields. A subclass supplies them already found and cast. It declares zero observed
 * fields to ViewDataBinding, so any rebinding depends entirely on the subclass's own dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonBaseBinding extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;

    /**
     * Arguments are assigned to the fields in declaration order, primary, secondary and tertiary
     * buttons and then title, subtitle and footer, so a subclass must pass its looked-up views in
     * that order.
     */
    public ThreeButtonBaseBinding(Object obj, View view, AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(obj, view, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
