/*
 * Holds typed, non-null references to a bank-search screen's text field, RecyclerView and
 * empty-result message, each set once here; a generated subclass finds these views in the inflated
 * layout and passes them up.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BankListBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView emptyMessageText;
    public BankListBinding(Object _bindingComponent, View _root, AppCompatEditText editText
        , RecyclerView recyclerView
        , AppCompatTextView emptyMessageText
    ) {
        // A count of 0 tells ViewDataBinding that the layout observes no fields, so it creates no
        // field listeners.
        super(_bindingComponent, _root, 0);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.emptyMessageText = emptyMessageText;
    }

}
