/*
 * Gives direct access to 30 views of one screen, grouped as follows: a submit button, a checkbox,
 * a text input, a spinner, three circular images, six plain images, three containers, and fourteen
 * text views, one of them checkable. The constructor stores every view it receives in a public
 * final field, in argument order. Finding the views and setting any content are left to a
 * subclass, which must pass them in exactly that order.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because ViewDataBinding's binding hooks must come from a subclass.
 */
public abstract class ProfileFormBaseBinding extends ViewDataBinding {

  public final AppCompatButton submitButton;

  public final AppCompatCheckBox termsCheckBox;

  public final AppCompatEditText inputEditText;

  /**
   * avatarImage, thumbnailImage and secondaryThumbnailImage are CircleImageView, while the other
   * six images are AppCompatImageView. Because the constructor interleaves the two types, the
   * compiler catches only some order mistakes.
   */
  public final CircleImageView avatarImage;

  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public final CircleImageView thumbnailImage;

  public final CircleImageView secondaryThumbnailImage;

  public final AppCompatImageView firstIconImage;

  public final AppCompatImageView secondIconImage;

  public final AppCompatImageView thirdIconImage;

  public final AppCompatImageView fourthIconImage;

  /**
   * Three containers of the same type in a row: a swap among them compiles without complaint.
   */
  public final RelativeLayout topLayout;

  public final RelativeLayout middleLayout;

  public final RelativeLayout bottomLayout;

  public final AppCompatSpinner optionSpinner;

  public final AppCompatTextView titleText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView summaryText;

  public final AppCompatTextView noteText;

  /**
   * selectableText is the only AppCompatCheckedTextView. The other thirteen text fields share
   * AppCompatTextView, so their relative order rests on the caller alone.
   */
  public final AppCompatCheckedTextView selectableText;

  public final AppCompatTextView actionText;

  public final AppCompatTextView footerText;

  /**
   * Parameters are assigned one by one to the field of the same name. A caller that passes views
   * in layout order rather than parameter order will get crossed fields whenever neighbouring
   * types match.
   */
  public ProfileFormBaseBinding(Object _bindingComponent, View _root, AppCompatButton submitButton,
      AppCompatCheckBox termsCheckBox, AppCompatEditText inputEditText,
      CircleImageView avatarImage, AppCompatImageView leftImage, AppCompatImageView rightImage,
      CircleImageView thumbnailImage, CircleImageView secondaryThumbnailImage,
      AppCompatImageView firstIconImage, AppCompatImageView secondIconImage,
      AppCompatImageView thirdIconImage, AppCompatImageView fourthIconImage,
      RelativeLayout topLayout, RelativeLayout middleLayout, RelativeLayout bottomLayout,
      AppCompatSpinner optionSpinner, AppCompatTextView titleText, AppCompatTextView labelText,
      AppCompatTextView hintText, AppCompatTextView captionText, AppCompatTextView subtitleText,
      AppCompatTextView valueText, AppCompatTextView detailText, AppCompatTextView statusText,
      AppCompatTextView helperText, AppCompatTextView summaryText, AppCompatTextView noteText,
      AppCompatCheckedTextView selectableText, AppCompatTextView actionText,
      AppCompatTextView footerText) {
    // Registers zero observable fields, as the other bindings here do.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.termsCheckBox = termsCheckBox;
    this.inputEditText = inputEditText;
    this.avatarImage = avatarImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.thumbnailImage = thumbnailImage;
    this.secondaryThumbnailImage = secondaryThumbnailImage;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.thirdIconImage = thirdIconImage;
    this.fourthIconImage = fourthIconImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.optionSpinner = optionSpinner;
    this.titleText = titleText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.helperText = helperText;
    this.summaryText = summaryText;
    this.noteText = noteText;
    this.selectableText = selectableText;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}
