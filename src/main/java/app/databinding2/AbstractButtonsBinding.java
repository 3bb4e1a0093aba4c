/*
 * Abstract data-binding base that holds two buttons and two text views of one layout as public
 * final fields, each set once by the constructor. PackPurchaseBinding fills them from its mapped
 * view array and binds text into the buttons and title.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonsBinding extends ViewDataBinding {

    public AbstractButtonsBinding(Object _bindingComponent, View _root
            , androidx.appcompat.widget.AppCompatButton btnFirst
            , androidx.appcompat.widget.AppCompatButton btnSecond
            , androidx.appcompat.widget.AppCompatTextView tvMsg
            , androidx.appcompat.widget.AppCompatTextView tvTitle)
    {
        // The 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    public final androidx.appcompat.widget.AppCompatButton btnFirst;

    public final androidx.appcompat.widget.AppCompatButton btnSecond;

    public final androidx.appcompat.widget.AppCompatTextView tvMsg;

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

}
