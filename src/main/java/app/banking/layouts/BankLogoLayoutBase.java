/*
 * Declares the three view references of a bank logo row as public final fields, plus an abstract
 * refreshBindings that concrete bindings must supply. BankLogoLayout passes in the views from its
 * constructor.
 */
package app.banking.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public abstract class BankLogoLayoutBase extends ViewDataBinding {
  public final PorterShapeImageView bankLogo;

  public final RelativeLayout rootLayout;

  public final AppCompatTextView bankNameText;

  public BankLogoLayoutBase(Object _bindingComponent, View _root,
      PorterShapeImageView bankLogo, RelativeLayout rootLayout, AppCompatTextView bankNameText) {
    super(_bindingComponent, _root, 0);
    this.bankLogo = bankLogo;
    this.rootLayout = rootLayout;
    this.bankNameText = bankNameText;
  }

  /**
   * BankLogoLayout implements this as an empty method.
   */
  public abstract void refreshBindings();
}
