package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an image and three labels; the parent gets zero because no observable fields are watched.
 */
public abstract class DetailsBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    public final AppCompatTextView tertiaryLabel;

    /**
     * Constructor initializing layout variables
     *
     * @param component       Binding component
     * @param root            Root view of the layout
     * @param imageView       Image view
     * @param primaryLabel    Primary label
     * @param secondaryLabel  Secondary label
     * @param tertiaryLabel   Tertiary label
     */
    public DetailsBinding(Object component, View root, AppCompatImageView imageView,
                          AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel,
                          AppCompatTextView tertiaryLabel) {
        // Setup binding
        super(component, root, 0);

        // Initialize layout variables
        this.imageView = imageView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
    }

    /**
     * Every concrete subclass must supply this; this class never calls it itself.
     */
    public abstract void bindViews();
}
