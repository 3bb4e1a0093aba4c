/*
 * Abstract binding base that holds two text views, tvFirst and tvSecond, as final fields assigned
 * once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoTextBinding extends ViewDataBinding {

    public AbstractTwoTextBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatTextView tvFirst
            , androidx.appcompat.widget.AppCompatTextView tvSecond)
    {
        // The 0 passed up registers no observable local fields, so no field change can mark this
        // binding dirty.
        super(_bindingComponent, _root, 0);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    public final androidx.appcompat.widget.AppCompatTextView tvFirst;

    public final androidx.appcompat.widget.AppCompatTextView tvSecond;
}
