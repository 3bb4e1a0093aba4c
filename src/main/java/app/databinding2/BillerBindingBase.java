/*
 * Holds four views of a biller row as final fields and adds an abstract onBindStart hook for
 * subclasses. It passes 0 to ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BillerBindingBase extends ViewDataBinding {
  public final AppCompatImageView menuIcon;
  public final RelativeLayout dataLayout;
  public final AppCompatTextView descriptionText;
  public final AppCompatTextView subTitleText;
  public BillerBindingBase(Object _bindingComponent, View _root,
      AppCompatImageView menuIcon, RelativeLayout dataLayout, AppCompatTextView descriptionText,
      AppCompatTextView subTitleText) {
    super(_bindingComponent, _root, 0);
    this.menuIcon = menuIcon;
    this.dataLayout = dataLayout;
    this.descriptionText = descriptionText;
    this.subTitleText = subTitleText;
  }
  /**
   * BillerBinding implements it as an empty method.
   */
  public abstract void onBindStart();
}
