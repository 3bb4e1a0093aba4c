/*
 * Holds final references to a news item's icon, description, headline and read-more views, which a
 * subclass constructor sets once. Subclasses must implement onRebind. The zero passed to
 * ViewDataBinding means no observable fields are watched.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsBindingBase extends ViewDataBinding {
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView headlineText;
    @Nullable
    public final androidx.appcompat.widget.AppCompatTextView readMoreText;

    /**
     * Any argument may be null, and no check is made, so that field then stays null for the
     * binding's lifetime.
     */
    public NewsBindingBase(@Nullable Object bindingComponent,
                           @Nullable View root,
                           @Nullable androidx.appcompat.widget.AppCompatImageView iconImage,
                           @Nullable androidx.appcompat.widget.AppCompatTextView descriptionText,
                           @Nullable androidx.appcompat.widget.AppCompatTextView headlineText,
                           @Nullable androidx.appcompat.widget.AppCompatTextView readMoreText) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.descriptionText = descriptionText;
        this.headlineText = headlineText;
        this.readMoreText = readMoreText;
    }

    /**
     * No code in this class calls this hook, so when and whether it runs depends on the subclass.
     */
    public abstract void onRebind();
}
