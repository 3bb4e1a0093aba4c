/*
 * Base for a title layout with no view references; the 0 passed up means no observed fields.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    public TitleLayoutBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }

}
