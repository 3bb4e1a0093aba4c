/*
 * Base binding for the contact search screen that holds six views as public final fields: the
 * retry button, the search input, an error view typed as a plain View, the contacts container, the
 * contact list and the title. The subclass supplies them already cast, and ViewDataBinding is told
 * there are zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContactSearchBaseBinding extends ViewDataBinding {

    public final AppCompatButton retryButton;
    public final AppCompatEditText searchInput;
    public final View errorView;
    public final LinearLayout contactsContainer;
    public final RecyclerView contactList;
    public final AppCompatTextView titleText;

    /**
     * The argument order must match the field assignments below: retry button, search input, error
     * view, container, list, then title.
     */
    public ContactSearchBaseBinding(Object obj, View view, AppCompatButton retryButton, AppCompatEditText searchInput,
                                    View errorView, LinearLayout contactsContainer, RecyclerView contactList, AppCompatTextView titleText) {
        super(obj, view, 0);
        this.retryButton = retryButton;
        this.searchInput = searchInput;
        this.errorView = errorView;
        this.contactsContainer = contactsContainer;
        this.contactList = contactList;
        this.titleText = titleText;
    }
}
