/*
 * Abstract binding base with no view fields and zero tracked observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMenuItemBinding extends ViewDataBinding {
    public BaseMenuItemBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
