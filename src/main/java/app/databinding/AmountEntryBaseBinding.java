/*
 * Holds final references to the views of an amount-entry screen (a continue button, two
 * AppCompatEditText inputs, a FrameLayout, a PorterShapeImageView and eight text views) so one
 * subclass constructor can hand them in once and callers then reach them by field. It has no
 * binding logic of its own; RequestMoneyBinding picks the views out of its mapped array and does
 * all the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class AmountEntryBaseBinding extends ViewDataBinding {
  public final AppCompatButton continueButton;

  public final AppCompatEditText etAmount;

  public final AppCompatEditText etRemarks;

  public final FrameLayout frameNameInitials;

  public final PorterShapeImageView ivProfileImage;

  public final AppCompatTextView tvAmountError;

  public final AppCompatTextView tvDebitedFrom;

  public final AppCompatTextView tvMobileNumber;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvNameInitials;

  public final AppCompatTextView tvLinkedLorsanoUser;

  public final AppCompatTextView tvRemarksError;

  public final AppCompatTextView tvRequestTitle;

  /**
   * Stores each view exactly as passed, with no null check; which view ends up in which field is
   * decided only by the argument order the subclass uses.
   */
  public AmountEntryBaseBinding(Object _bindingComponent, View _root,
      AppCompatButton continueButton, AppCompatEditText etAmount, AppCompatEditText etRemarks,
      FrameLayout frameNameInitials, PorterShapeImageView ivProfileImage,
      AppCompatTextView tvAmountError, AppCompatTextView tvDebitedFrom,
      AppCompatTextView tvMobileNumber, AppCompatTextView tvName, AppCompatTextView tvNameInitials,
      AppCompatTextView tvLinkedLorsanoUser, AppCompatTextView tvRemarksError,
      AppCompatTextView tvRequestTitle) {
    // Passes 0 as the local field count, so no observable fields are tracked and a subclass
    // onFieldChange never has anything to handle.
    super(_bindingComponent, _root, 0);
    this.continueButton = continueButton;
    this.etAmount = etAmount;
    this.etRemarks = etRemarks;
    this.frameNameInitials = frameNameInitials;
    this.ivProfileImage = ivProfileImage;
    this.tvAmountError = tvAmountError;
    this.tvDebitedFrom = tvDebitedFrom;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    this.tvNameInitials = tvNameInitials;
    this.tvLinkedLorsanoUser = tvLinkedLorsanoUser;
    this.tvRemarksError = tvRemarksError;
    this.tvRequestTitle = tvRequestTitle;
  }
}
