/*
 * Holds a typed reference to the search field of a data-binding layout, for SearchTabsBinding2 to
 * fill and give a hint.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {
    public final AppCompatEditText searchEditText;
    
    public SearchBindingBase(final Object o, final View view, final AppCompatEditText searchEditText) {
        super(o, view, 0);
        this.searchEditText = searchEditText;
    }
}
