/*
 * Abstract binding base that holds one button and three text views as final fields. OtpBinding
 * passes slots 5, 3, 4 and 1 and binds remote text into each of them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractOtpBinding extends ViewDataBinding {

    public AbstractOtpBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatButton btnFirst
            , androidx.appcompat.widget.AppCompatTextView tvFirst
            , androidx.appcompat.widget.AppCompatTextView tvSecond
            , androidx.appcompat.widget.AppCompatTextView tvThird)
    {
        // Passes 0 observable local fields to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.btnFirst = btnFirst;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
    }

    public final androidx.appcompat.widget.AppCompatButton btnFirst;

    public final androidx.appcompat.widget.AppCompatTextView tvFirst;

    public final androidx.appcompat.widget.AppCompatTextView tvSecond;

    public final androidx.appcompat.widget.AppCompatTextView tvThird;
}
