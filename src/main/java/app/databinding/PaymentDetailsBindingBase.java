/*
 * Abstract holder for a payment details screen's twelve widgets: two buttons, two inputs, an
 * avatar frame with two images and five text views. The constructor initializes ViewDataBinding
 * with no observable slots and stores each argument in a public final field. A subclass supplies
 * the views and any binding logic.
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

public abstract class PaymentDetailsBindingBase extends ViewDataBinding {

  public final AppCompatButton confirmButton;
  public final AppCompatButton cancelButton;
  /**
   * Unlike noteInput, this input is a CutCopyPasteEditText, so a subclass cast for it must target
   * that type.
   */
  public final CutCopyPasteEditText amountInput;
  public final AppCompatEditText noteInput;
  public final FrameLayout avatarFrame;
  public final AppCompatImageView avatarImage;
  public final AppCompatImageView badgeImage;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView amountText;
  public final AppCompatTextView dateText;
  public final AppCompatTextView statusText;
  
  
  /**
   * Arguments bind to fields by position. Each field is final and set once here, so a null
   * argument leaves it null for the binding's life.
   */
  public PaymentDetailsBindingBase(  Object bindingComponent  ,   View root
  ,   AppCompatButton confirmButton
  ,   AppCompatButton cancelButton
  ,   CutCopyPasteEditText amountInput
  ,   AppCompatEditText noteInput
  ,   FrameLayout avatarFrame
  ,   AppCompatImageView avatarImage
  ,   AppCompatImageView badgeImage
  ,   AppCompatTextView titleText
  ,   AppCompatTextView subtitleText
  ,   AppCompatTextView amountText
  ,   AppCompatTextView dateText
  ,   AppCompatTextView statusText
  ) {
    super(bindingComponent, root, 0);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.amountInput = amountInput;
    this.noteInput = noteInput;
    this.avatarFrame = avatarFrame;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
  
}
