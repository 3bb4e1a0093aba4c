/*
 * Holds the profile image, name text and initials text as final fields, each set once in the
 * constructor. Passing 0 to ViewDataBinding declares no observed fields, and onBindingComplete()
 * is left to subclasses such as ProfileBinding, which leaves it empty.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class ProfileBindingBase extends ViewDataBinding {
  public final PorterShapeImageView profileImage;

  public final AppCompatTextView nameText;

  public final AppCompatTextView nameInitialsText;

  public ProfileBindingBase(Object _bindingComponent, View _root, PorterShapeImageView profileImage,
      AppCompatTextView nameText, AppCompatTextView nameInitialsText) {
    super(_bindingComponent, _root, 0);
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.nameInitialsText = nameInitialsText;
  }

  public abstract void onBindingComplete();
}
