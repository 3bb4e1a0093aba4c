/*
 * Base for a layout whose binding keeps no view references; it passes 0 observable fields to
 * ViewDataBinding.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RegistrationBaseBinding extends ViewDataBinding {

  public RegistrationBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
