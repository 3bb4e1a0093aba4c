/*
 * Holds the single close-icon image view of its layout, assigned once in the constructor with no
 * observable fields watched, and leaves refreshViews to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CloseIconBinding extends ViewDataBinding {
  public final AppCompatImageView closeImage;

  public CloseIconBinding(Object _bindingComponent, View _root,
      AppCompatImageView closeImage) {
    super(_bindingComponent, _root, 0);
    this.closeImage = closeImage;
  }

  public abstract void refreshViews();
}
