/*
 * Holds the views of a selectable bank account row as public final fields: a logo, a radio button,
 * the row's RelativeLayout, and the account number and bank name texts. Subclasses must provide
 * refreshBindings, and the fields are set once in the constructor.
 */
package app.banking.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class BankSelectLayoutBase extends ViewDataBinding {
  public final PorterShapeImageView bankLogo;

  public final AppCompatRadioButton selectRadio;

  public final RelativeLayout rootLayout;

  public final AppCompatTextView accountNumberText;

  public final AppCompatTextView bankNameText;

  public BankSelectLayoutBase(Object _bindingComponent, View _root,
      PorterShapeImageView bankLogo, AppCompatRadioButton selectRadio, RelativeLayout rootLayout,
      AppCompatTextView accountNumberText, AppCompatTextView bankNameText) {
    // Passes 0 as the count of observable fields, so ViewDataBinding watches none for this layout.
    super(_bindingComponent, _root, 0);
    this.bankLogo = bankLogo;
    this.selectRadio = selectRadio;
    this.rootLayout = rootLayout;
    this.accountNumberText = accountNumberText;
    this.bankNameText = bankNameText;
  }

  public abstract void refreshBindings();
}
