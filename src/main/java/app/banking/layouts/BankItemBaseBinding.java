/*
 * Base binding that hands its root view to ViewDataBinding and declares zero observed fields.
 */
package app.banking.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BankItemBaseBinding extends ViewDataBinding {

    public BankItemBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
