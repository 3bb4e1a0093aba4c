/*
 * Abstract binding base that holds an image view, a RelativeLayout container and a label as final
 * fields. It also declares two abstract hooks that every concrete subclass must implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractScanBinding extends ViewDataBinding {

    public AbstractScanBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatImageView ivIcon
            , android.widget.RelativeLayout rlContainer
            , androidx.appcompat.widget.AppCompatTextView tvLabel)
    {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.rlContainer = rlContainer;
        this.tvLabel = tvLabel;
    }

    public final androidx.appcompat.widget.AppCompatImageView ivIcon;

    public final android.widget.RelativeLayout rlContainer;

    public final androidx.appcompat.widget.AppCompatTextView tvLabel;

    /**
     * Neither hook is called from this class, so the holder of the binding decides when they run.
     */
    public abstract void bindFirstExtra();
    public abstract void bindSecondExtra();

}
