/*
 * Holds the logo image, root RelativeLayout and name text of a biller row, each assigned once in
 * the constructor, and leaves refreshViews to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BillerItemBinding2 extends ViewDataBinding {
  public final AppCompatImageView logoImage;

  public final RelativeLayout billerRootLayout;

  public final AppCompatTextView billerNameText;

  public BillerItemBinding2(Object _bindingComponent, View _root,
      AppCompatImageView logoImage, RelativeLayout billerRootLayout,
      AppCompatTextView billerNameText) {
    // Passing 0 tells ViewDataBinding that no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.billerRootLayout = billerRootLayout;
    this.billerNameText = billerNameText;
  }

  public abstract void refreshViews();
}
