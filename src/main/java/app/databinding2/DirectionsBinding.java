/*
 * Holds the one directions button of its layout, assigned once in the constructor; the 0 given to
 * ViewDataBinding means no observable fields are watched.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DirectionsBinding extends ViewDataBinding {
  public final AppCompatButton directionsButton;

  public DirectionsBinding(Object _bindingComponent, View _root,
      AppCompatButton directionsButton) {
    super(_bindingComponent, _root, 0);
    this.directionsButton = directionsButton;
  }
}
