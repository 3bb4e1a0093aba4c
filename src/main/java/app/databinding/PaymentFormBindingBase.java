/*
 * Holds twenty views of a payment form as final fields, each assigned once from the matching
 * constructor argument. Passing 0 to ViewDataBinding declares that no fields are observed. The
 * class declares no abstract methods of its own, so a subclass supplies executeBindings() and the
 * other ViewDataBinding hooks.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorsano.utils.widget.CutCopyPasteEditText;

public abstract class PaymentFormBindingBase extends ViewDataBinding {
  public final AppCompatButton submitButton;

  public final AppCompatEditText nameEdit;

  /**
   * The only edit field typed CutCopyPasteEditText rather than AppCompatEditText, so a subclass
   * must pass a view of that type here.
   */
  public final CutCopyPasteEditText cutCopyPasteEdit;

  public final AppCompatEditText secondaryEdit;

  public final AppCompatEditText tertiaryEdit;

  /**
   * The form's single FrameLayout; it sits between the edit fields and the two image views in
   * parameter order.
   */
  public final FrameLayout formFrame;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  /**
   * Twelve AppCompatTextView fields start here; because they share a type, passing them in the
   * wrong order still compiles but binds the wrong views.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView unitText;

  public final AppCompatTextView actionText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView footerText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView trailingText;

  /**
   * Parameters follow the field order one for one: the component, the root, then the twenty views.
   */
  public PaymentFormBindingBase(Object _bindingComponent, View _root, AppCompatButton submitButton,
      AppCompatEditText nameEdit, CutCopyPasteEditText cutCopyPasteEdit, AppCompatEditText secondaryEdit,
      AppCompatEditText tertiaryEdit, FrameLayout formFrame, AppCompatImageView leftIcon,
      AppCompatImageView rightIcon, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView hintText, AppCompatTextView errorText, AppCompatTextView helperText,
      AppCompatTextView valueText, AppCompatTextView unitText, AppCompatTextView actionText,
      AppCompatTextView noteText, AppCompatTextView footerText, AppCompatTextView captionText,
      AppCompatTextView trailingText) {
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.nameEdit = nameEdit;
    this.cutCopyPasteEdit = cutCopyPasteEdit;
    this.secondaryEdit = secondaryEdit;
    this.tertiaryEdit = tertiaryEdit;
    this.formFrame = formFrame;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.actionText = actionText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.trailingText = trailingText;
  }
}
