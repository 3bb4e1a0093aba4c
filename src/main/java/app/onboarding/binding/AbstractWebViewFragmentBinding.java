/*
 * Base binding that exposes no view fields; it only passes the root and zero observed fields
 * upward.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractWebViewFragmentBinding extends ViewDataBinding {

  public AbstractWebViewFragmentBinding(Object localFieldComponentComp, View rootComp
  ) {
      super(localFieldComponentComp, rootComp, 0);
  }
}
