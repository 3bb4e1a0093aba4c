/*
 * Holds thirteen views of a transaction detail layout as final fields, each assigned once from the
 * constructor argument of the same name. It also declares an onBindStart hook that subclasses must
 * supply. The decline and pay fields are typed AppCompatTextView, which is how a subclass can hand
 * them text keys. It passes 0 to ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class TransactionDetailBindingBase extends ViewDataBinding {
  /**
   * Typed as PorterShapeImageView; the subclass's cast of slot 4 throws if the layout uses another
   * view class.
   */
  public final PorterShapeImageView profileImage;
  public final LinearLayout peachLayout;
  public final AppCompatTextView amountText;
  public final AppCompatTextView amountTitleText;
  public final AppCompatTextView dateText;
  public final AppCompatTextView dateTitleText;
  public final AppCompatTextView declineButton;
  public final AppCompatTextView fromText;
  public final AppCompatTextView fromTitleText;
  public final AppCompatTextView nameInitialsText;
  public final AppCompatTextView payButton;
  public final AppCompatTextView peachIdText;
  public final AppCompatTextView peachTitleText;
  public TransactionDetailBindingBase(Object _bindingComponent, View _root,
      PorterShapeImageView profileImage, LinearLayout peachLayout, AppCompatTextView amountText,
      AppCompatTextView amountTitleText, AppCompatTextView dateText, AppCompatTextView dateTitleText,
      AppCompatTextView declineButton, AppCompatTextView fromText, AppCompatTextView fromTitleText,
      AppCompatTextView nameInitialsText, AppCompatTextView payButton, AppCompatTextView peachIdText,
      AppCompatTextView peachTitleText) {
    super(_bindingComponent, _root, 0);
    this.profileImage = profileImage;
    this.peachLayout = peachLayout;
    this.amountText = amountText;
    this.amountTitleText = amountTitleText;
    this.dateText = dateText;
    this.dateTitleText = dateTitleText;
    this.declineButton = declineButton;
    this.fromText = fromText;
    this.fromTitleText = fromTitleText;
    this.nameInitialsText = nameInitialsText;
    this.payButton = payButton;
    this.peachIdText = peachIdText;
    this.peachTitleText = peachTitleText;
  }
  /**
   * TransactionDetailBinding implements this hook as an empty method.
   */
  public abstract void onBindStart();
}
