/*
 * Abstract binding base for a card with a masked logo image and five text labels, all kept as
 * public final fields set from the constructor in argument order. Subclasses must implement
 * bindExtras. Nothing in this class calls it, so when it runs depends on the subclass or its
 * callers.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class LogoCardBase extends ViewDataBinding {

    // views
    public final PorterShapeImageView ivLogo;
    public final AppCompatTextView tvLabelOne;
    public final AppCompatTextView tvLabelTwo;
    public final AppCompatTextView tvLabelThree;
    public final AppCompatTextView tvLabelFour;
    public final AppCompatTextView tvLabelFive;

    public LogoCardBase(Object component, View root, PorterShapeImageView ivLogo, AppCompatTextView tvLabelOne, AppCompatTextView tvLabelTwo, AppCompatTextView tvLabelThree, AppCompatTextView tvLabelFour, AppCompatTextView tvLabelFive) {
        super(component, root, 0);
        this.ivLogo = ivLogo;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.tvLabelFour = tvLabelFour;
        this.tvLabelFive = tvLabelFive;
    }

    public abstract void bindExtras();
}
