/*
 * Holds nine views of a profile header layout: an overlay view, a PorterShapeImageView avatar, an
 * initials text, an icon image, a content RelativeLayout and four further text views. The
 * constructor assigns each one once. Subclasses must implement refreshViews, and the 0 passed to
 * ViewDataBinding means no observable fields are watched.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
  public final View overlayView;

  public final PorterShapeImageView avatarImage;

  public final AppCompatTextView initialsText;

  public final AppCompatImageView iconImage;

  public final RelativeLayout contentLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView footerText;

  /**
   * Callers pass the views positionally in this parameter order. Five of the parameters are
   * AppCompatTextView, so swapping two of them would not fail a cast; it would only put a view in
   * the wrong field.
   */
  public ProfileHeaderBinding(Object _bindingComponent, View _root,
      View overlayView, PorterShapeImageView avatarImage, AppCompatTextView initialsText,
      AppCompatImageView iconImage, RelativeLayout contentLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView footerText) {
    super(_bindingComponent, _root, 0);
    this.overlayView = overlayView;
    this.avatarImage = avatarImage;
    this.initialsText = initialsText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  public abstract void refreshViews();
}
