/*
 * Base binding that keeps the row's root RelativeLayout as a public final field and declares zero
 * observed fields to ViewDataBinding.
 */
package app.banking.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    /**
     * The subclass supplies the root already cast, so this constructor does no lookup of its own.
     */
    public ContactItemBaseBinding(Object obj, View view, RelativeLayout rootLayout) {
        super(obj, view, 0);
        this.rootLayout = rootLayout;
    }
}
