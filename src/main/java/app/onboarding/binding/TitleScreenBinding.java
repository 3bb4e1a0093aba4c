/*
 * Base for a title screen layout with no view references; the 0 passed up means no observed
 * fields.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleScreenBinding extends ViewDataBinding {
    public TitleScreenBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }

}
