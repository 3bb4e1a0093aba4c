/*
 * Holds the twenty-three views of the transaction success screen as public final fields, each
 * assigned once in the constructor in parameter order. The fields fall into two groups. Fixed
 * labels and the two buttons receive text keys from TransactionSuccessLayout. Value views such as
 * amountText, dateText, remarkText, transactionIdText and successGif are not written by that
 * class, so any code that shows transaction details must set them through these fields.
 */
package app.banking.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class TransactionSuccessLayoutBase extends ViewDataBinding {
  public final AppCompatButton addToPayeeButton;

  public final AppCompatButton doneButton;

  public final AppCompatImageView downloadImage;

  public final AppCompatImageView shareImage;

  public final GifImageView successGif;

  /**
   * This is the RelativeLayout mapped from rlMain, not the root LinearLayout. The root is not kept
   * in any field.
   */
  public final RelativeLayout mainLayout;

  /**
   * The ConstraintLayout mapped from rlRemark, kept apart from remarkText, which is the view
   * mapped from tvRemark.
   */
  public final ConstraintLayout remarkLayout;

  public final AppCompatTextView amountText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView fromAccountText;

  public final AppCompatTextView amountLabel;

  public final AppCompatTextView dateLabel;

  public final AppCompatTextView fromAccountLabel;

  public final AppCompatTextView remarksLabel;

  public final AppCompatTextView sentToLabel;

  public final AppCompatTextView toAccountLabel;

  public final AppCompatTextView transactionIdLabel;

  public final AppCompatTextView remarkText;

  public final AppCompatTextView sentToText;

  public final AppCompatTextView successLabel;

  public final AppCompatTextView successMessageText;

  public final AppCompatTextView toAccountText;

  public final AppCompatTextView transactionIdText;

  /**
   * Parameter order must match TransactionSuccessLayout's super call exactly. Every parameter from
   * amountText on is an AppCompatTextView, so swapping two of them still compiles but puts the
   * wrong view in each field.
   */
  public TransactionSuccessLayoutBase(Object _bindingComponent, View _root,
      AppCompatButton addToPayeeButton, AppCompatButton doneButton,
      AppCompatImageView downloadImage, AppCompatImageView shareImage, GifImageView successGif,
      RelativeLayout mainLayout, ConstraintLayout remarkLayout, AppCompatTextView amountText,
      AppCompatTextView dateText, AppCompatTextView fromAccountText, AppCompatTextView amountLabel,
      AppCompatTextView dateLabel, AppCompatTextView fromAccountLabel,
      AppCompatTextView remarksLabel, AppCompatTextView sentToLabel,
      AppCompatTextView toAccountLabel, AppCompatTextView transactionIdLabel,
      AppCompatTextView remarkText, AppCompatTextView sentToText, AppCompatTextView successLabel,
      AppCompatTextView successMessageText, AppCompatTextView toAccountText,
      AppCompatTextView transactionIdText) {
    // Registers no observable fields with ViewDataBinding, so field change callbacks never trigger
    // a rebind for this binding.
    super(_bindingComponent, _root, 0);
    this.addToPayeeButton = addToPayeeButton;
    this.doneButton = doneButton;
    this.downloadImage = downloadImage;
    this.shareImage = shareImage;
    this.successGif = successGif;
    this.mainLayout = mainLayout;
    this.remarkLayout = remarkLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.fromAccountText = fromAccountText;
    this.amountLabel = amountLabel;
    this.dateLabel = dateLabel;
    this.fromAccountLabel = fromAccountLabel;
    this.remarksLabel = remarksLabel;
    this.sentToLabel = sentToLabel;
    this.toAccountLabel = toAccountLabel;
    this.transactionIdLabel = transactionIdLabel;
    this.remarkText = remarkText;
    this.sentToText = sentToText;
    this.successLabel = successLabel;
    this.successMessageText = successMessageText;
    this.toAccountText = toAccountText;
    this.transactionIdText = transactionIdText;
  }
}
