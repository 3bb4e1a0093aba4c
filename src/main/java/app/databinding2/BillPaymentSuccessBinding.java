/*
 * Holds final references to the views of a bill payment success screen: action buttons, images, an
 * animated GIF view, row layouts, and label and value text views. It declares no variables or
 * setters, so it only stores what a subclass passes in. The base constructor registers zero
 * observed fields. The fields are public and final, so callers read them directly, and each is
 * assigned exactly once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class BillPaymentSuccessBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's slot array. Its text is set in the subclass's pass after
   * each invalidateAll().
   */
  public final AppCompatButton addToFavouriteButton;

  public final AppCompatButton doneButton;

  public final AppCompatImageView billerImage;

  /**
   * Labels such as this one get their text in the subclass's pass after invalidateAll(). Value
   * views do not.
   */
  public final AppCompatTextView amountLabel;

  /**
   * Value views such as this one are not written by the subclass's bindings pass.
   */
  public final AppCompatTextView amountValue;

  public final AppCompatImageView downloadImage;

  public final AppCompatTextView dateLabel;

  public final AppCompatTextView dateValue;

  public final AppCompatTextView fromAccountLabel;

  public final AppCompatTextView fromAccountValue;

  public final AppCompatTextView mobileNoLabel;

  /**
   * Row containers such as this one come from id-mapped slots in the subclass and receive no text
   * there.
   */
  public final RelativeLayout mobileNoLayout;

  public final AppCompatTextView mobileNoValue;

  public final RelativeLayout rechargeLayout;

  public final AppCompatTextView rechargeLabel;

  public final AppCompatTextView rechargeValue;

  public final AppCompatTextView remarkLabel;

  public final RelativeLayout remarkLayout;

  public final AppCompatTextView remarkValue;

  public final RelativeLayout sentToLayout;

  public final AppCompatTextView sentToValue;

  public final AppCompatImageView shareImage;

  /**
   * Its type comes from the pl.droidsonroids.gif library. It is the only field that is neither an
   * AppCompat widget nor a RelativeLayout.
   */
  public final GifImageView successGif;

  public final AppCompatTextView successMessage;

  public final AppCompatTextView successLabel;

  public final RelativeLayout toAccountLayout;

  public final AppCompatTextView toAccountLabel;

  public final AppCompatTextView toAccountValue;

  public final RelativeLayout mainLayout;

  public final AppCompatTextView titleLabel;

  public final AppCompatTextView transactionIdLabel;

  public final AppCompatTextView transactionIdValue;

  /**
   * Parameters come in a different order from the field declarations: buttons, images, the GIF
   * view, layouts, then twenty text views. With that many AppCompatTextView arguments in a row, a
   * caller that swaps two still compiles but stores each view in the other's field. The subclass's
   * index list must follow exactly this order.
   */
  public BillPaymentSuccessBinding(Object _bindingComponent, View _root,
      AppCompatButton addToFavouriteButton, AppCompatButton doneButton,
      AppCompatImageView billerImage, AppCompatImageView downloadImage,
      AppCompatImageView shareImage, GifImageView successGif, RelativeLayout mainLayout,
      RelativeLayout mobileNoLayout, RelativeLayout rechargeLayout, RelativeLayout remarkLayout,
      RelativeLayout sentToLayout, RelativeLayout toAccountLayout, AppCompatTextView amountValue,
      AppCompatTextView dateValue, AppCompatTextView fromAccountValue,
      AppCompatTextView amountLabel, AppCompatTextView dateLabel,
      AppCompatTextView fromAccountLabel, AppCompatTextView mobileNoLabel,
      AppCompatTextView rechargeLabel, AppCompatTextView remarkLabel,
      AppCompatTextView titleLabel, AppCompatTextView toAccountLabel,
      AppCompatTextView transactionIdLabel, AppCompatTextView mobileNoValue,
      AppCompatTextView rechargeValue, AppCompatTextView remarkValue,
      AppCompatTextView sentToValue, AppCompatTextView successLabel,
      AppCompatTextView successMessage, AppCompatTextView toAccountValue,
      AppCompatTextView transactionIdValue) {
    super(_bindingComponent, _root, 0);
    this.addToFavouriteButton = addToFavouriteButton;
    this.doneButton = doneButton;
    this.billerImage = billerImage;
    this.downloadImage = downloadImage;
    this.shareImage = shareImage;
    this.successGif = successGif;
    this.mainLayout = mainLayout;
    this.mobileNoLayout = mobileNoLayout;
    this.rechargeLayout = rechargeLayout;
    this.remarkLayout = remarkLayout;
    this.sentToLayout = sentToLayout;
    this.toAccountLayout = toAccountLayout;
    this.amountValue = amountValue;
    this.dateValue = dateValue;
    this.fromAccountValue = fromAccountValue;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.fromAccountLabel = fromAccountLabel;
    this.mobileNoLabel = mobileNoLabel;
    this.rechargeLabel = rechargeLabel;
    this.remarkLabel = remarkLabel;
    this.titleLabel = titleLabel;
    this.toAccountLabel = toAccountLabel;
    this.transactionIdLabel = transactionIdLabel;
    this.mobileNoValue = mobileNoValue;
    this.rechargeValue = rechargeValue;
    this.remarkValue = remarkValue;
    this.sentToValue = sentToValue;
    this.successLabel = successLabel;
    this.successMessage = successMessage;
    this.toAccountValue = toAccountValue;
    this.transactionIdValue = transactionIdValue;
  }
}
