/*
 * Abstract binding base that keeps two LinearLayouts and two text views as final fields assigned
 * in the constructor. ContactInfoBinding supplies them from slots 5, 1, 7 and 3 of its mapped
 * views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContactInfoBinding extends ViewDataBinding {

    public AbstractContactInfoBinding(Object _bindingComponent, View _root
            , android.widget.LinearLayout llFirst, android.widget.LinearLayout llSecond, androidx.appcompat.widget.AppCompatTextView tvFirst
            , androidx.appcompat.widget.AppCompatTextView tvSecond) {
        // No observable local fields are registered, so the count passed up is 0.
        super(_bindingComponent, _root, 0);
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;

    }

    public final android.widget.LinearLayout llFirst;

    public final android.widget.LinearLayout llSecond;

    public final androidx.appcompat.widget.AppCompatTextView tvFirst;

    public final androidx.appcompat.widget.AppCompatTextView tvSecond;

}
