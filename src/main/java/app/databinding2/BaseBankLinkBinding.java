/*
 * Abstract holder for a button, a RecyclerView and a title text view, which BankBalanceBinding
 * fills from its mapped layout slots 3, 2 and 1.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBankLinkBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final RecyclerView recycler;
    public final AppCompatTextView title;

    public BaseBankLinkBinding(Object obj, View view, AppCompatButton appCompatButton, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        // Passes zero local observable fields, so onFieldChange in subclasses is never routed any
        // field.
        super(obj, view, 0);
        this.button = appCompatButton;
        this.recycler = recyclerView;
        this.title = appCompatTextView;
    }
}
