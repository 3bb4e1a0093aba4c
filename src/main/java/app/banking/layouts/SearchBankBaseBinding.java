/*
 * Abstract base for a search layout that stores its text input, result list and not-found message
 * for a concrete subclass.
 */
package app.banking.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBankBaseBinding extends ViewDataBinding {
    public final RecyclerView bankList;
    public final AppCompatTextView notFoundText;
    public final AppCompatEditText searchInput;

    /**
     * Registers zero observable fields; a subclass passes the input, list and message views in
     * this order.
     */
    public SearchBankBaseBinding(Object obj, View view, AppCompatEditText searchInput, RecyclerView bankList, AppCompatTextView notFoundText) {
        super(obj, view, 0);
        this.searchInput = searchInput;
        this.bankList = bankList;
        this.notFoundText = notFoundText;
    }
}
