/*
 * Abstract holder for a search edit text, a result list and a title text view.
 * MerchantSearchBinding fills these from slots 1, 5 and 2 of its mapped layout.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseMerchantSearchBinding extends ViewDataBinding {
    public final AppCompatEditText searchField;
    public final RecyclerView recycler;
    public final AppCompatTextView title;

    public BaseMerchantSearchBinding(Object obj, View view, AppCompatEditText appCompatEditText, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        // A count of zero local observable fields means no listeners are registered.
        super(obj, view, 0);
        this.searchField = appCompatEditText;
        this.recycler = recyclerView;
        this.title = appCompatTextView;
    }
}
