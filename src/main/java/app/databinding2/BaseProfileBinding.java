/*
 * Abstract holder for six views: a shaped avatar image, three icon images, a container layout and
 * a label text. They are stored as public final fields so code holding the binding can reach them
 * without looking views up by id.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class BaseProfileBinding extends ViewDataBinding {
    public final PorterShapeImageView avatarView;
    public final AppCompatImageView firstIconView;
    public final AppCompatImageView secondIconView;
    public final AppCompatImageView thirdIconView;
    public final RelativeLayout containerLayout;
    public final AppCompatTextView labelView;

    /**
     * Arguments must come in the order avatar, first, second and third icon, container, then
     * label, because they are assigned positionally and several share a type.
     */
    public BaseProfileBinding(Object obj, View view, PorterShapeImageView porterShapeImageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        // Zero tracked observable fields, so no change listeners are created.
        super(obj, view, 0);
        this.avatarView = porterShapeImageView;
        this.firstIconView = appCompatImageView;
        this.secondIconView = appCompatImageView2;
        this.thirdIconView = appCompatImageView3;
        this.containerLayout = relativeLayout;
        this.labelView = appCompatTextView;
    }
}
