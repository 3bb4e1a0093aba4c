/*
 * Abstract binding base with one text view field and an abstract bindViewAllExtras hook.
 * ViewAllBinding implements the hook as a no-op.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractViewAllBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView tvViewAll;

    public AbstractViewAllBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatTextView tvViewAll) {
        super(_bindingComponent, _root, 0);
        this.tvViewAll = tvViewAll;
    }

    public abstract void bindViewAllExtras();

}
