/*
 * Base for a title layout that exposes no view fields and observes no fields (count 0).
 */
package app.onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public TitleBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }

}
