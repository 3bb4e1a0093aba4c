/*
 * Holds typed references to an add button, an empty-state layout and its text, and a recycler view
 * of a data-binding layout, so code that inflates the layout reaches these views directly rather
 * than looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BankListBindingBase extends ViewDataBinding {
    public final AppCompatButton addButton;
    public final AppCompatTextView emptyText;
    public final RelativeLayout emptyLayout;
    public final RecyclerView payeeRecyclerView;
    
    /**
     * Passes 0 as the observable field count, so the base tracks no observable fields for this
     * binding.
     */
    public BankListBindingBase(final Object o, final View view, final AppCompatButton addButton, final RelativeLayout emptyLayout, final RecyclerView payeeRecyclerView, final AppCompatTextView emptyText) {
        super(o, view, 0);
        this.addButton = addButton;
        this.emptyLayout = emptyLayout;
        this.payeeRecyclerView = payeeRecyclerView;
        this.emptyText = emptyText;
    }
}
