/*
 * Abstract binding base that holds a RecyclerView and a tvEmpty text view as final fields.
 * TransactionsBinding passes slot 2 for the list and slot 1 for the text.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTransactionsBinding extends ViewDataBinding {

    public AbstractTransactionsBinding(Object _bindingComponent, View _root
            , androidx.recyclerview.widget.RecyclerView rvList
            , androidx.appcompat.widget.AppCompatTextView tvEmpty)
    {
        // The 0 passed up registers no observable local fields.
        super(_bindingComponent, _root, 0);
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    public final androidx.recyclerview.widget.RecyclerView rvList;

    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;
}
