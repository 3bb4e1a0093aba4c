/*
 * Abstract binding base for a layout with two buttons, an edit text named etOtp, an image view and
 * four text views. Each is kept as a public final field that is set once.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractEditBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton btnFirst;

    public final androidx.appcompat.widget.AppCompatButton btnSecond;

    public final androidx.appcompat.widget.AppCompatEditText etOtp;

    public final androidx.appcompat.widget.AppCompatImageView ivImage;

    public final androidx.appcompat.widget.AppCompatTextView tvFirst;

    public final androidx.appcompat.widget.AppCompatTextView tvSecond;

    public final androidx.appcompat.widget.AppCompatTextView tvThird;
    public final androidx.appcompat.widget.AppCompatTextView tvFourth;

    /**
     * Assigns each argument to the field of the same name. The parameter order is the order a
     * subclass must pass views in. Swapping two views of the same type would still compile, but
     * would point the fields at the wrong widgets.
     */
    public AbstractEditBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatButton btnFirst
            , androidx.appcompat.widget.AppCompatButton btnSecond
            , androidx.appcompat.widget.AppCompatEditText etOtp
            , androidx.appcompat.widget.AppCompatImageView ivImage
            , androidx.appcompat.widget.AppCompatTextView tvFirst
            , androidx.appcompat.widget.AppCompatTextView tvSecond
            , androidx.appcompat.widget.AppCompatTextView tvThird
            , androidx.appcompat.widget.AppCompatTextView tvFourth) {
        // 0 means no observable local fields, so no field change can mark this binding dirty.
        super(_bindingComponent, _root, 0);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.etOtp = etOtp;
        this.ivImage = ivImage;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
}
