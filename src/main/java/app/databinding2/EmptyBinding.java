/*
 * Abstract binding base with no view fields; it tells ViewDataBinding to observe zero local
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(Object component, View root) {
        super(component, root, 0);
    }
}
