/*
 * Abstract base shared by toolbar layout bindings, holding the back and menu buttons, the index
 * layout, the title, skip and first-digit texts, and the Toolbar itself.
 */
package app.banking.layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final LinearLayout indexLayout;
    public final AppCompatImageView menuButton;
    public final AppCompatTextView skipText;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView digitFirstText;

    /**
     * Parameter order differs from the field order, and three AppCompatTextView arguments sit side
     * by side, so a subclass must pass the digit, skip and title views in exactly that order.
     */
    public ToolbarBaseBinding(Object obj, View view, AppCompatImageView backButton, AppCompatImageView menuButton, LinearLayout indexLayout, Toolbar toolbar, AppCompatTextView digitFirstText, AppCompatTextView skipText, AppCompatTextView titleText) {
        super(obj, view, 0);
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.indexLayout = indexLayout;
        this.toolbar = toolbar;
        this.digitFirstText = digitFirstText;
        this.skipText = skipText;
        this.titleText = titleText;
    }
}
