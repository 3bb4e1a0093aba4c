/*
 * Keeps typed references to the search field, the add button, the no-payee layout and text, and
 * the payee recycler view of a payee list layout; PayeeListBinding fills them from its mapped
 * slots and sets their texts.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PayeeListBindingBase extends ViewDataBinding {
    public final RelativeLayout noPayeeLayout;
    public final AppCompatTextView noPayeeText;
    public final RecyclerView payeeRecyclerView;
    public final AppCompatButton searchAddButton;
    public final AppCompatEditText searchEditText;
    
    /**
     * Passes 0 as the observable field count, matching PayeeListBinding, whose onFieldChange()
     * always returns false.
     */
    public PayeeListBindingBase(final Object o, final View view, final AppCompatButton searchAddButton, final AppCompatEditText searchEditText, final RelativeLayout noPayeeLayout, final RecyclerView payeeRecyclerView, final AppCompatTextView noPayeeText) {
        super(o, view, 0);
        this.searchAddButton = searchAddButton;
        this.searchEditText = searchEditText;
        this.noPayeeLayout = noPayeeLayout;
        this.payeeRecyclerView = payeeRecyclerView;
        this.noPayeeText = noPayeeText;
    }
}
