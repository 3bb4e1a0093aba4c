/*
 * Holds three merchant views and declares setMerchant(), which takes no argument, for a subclass
 * to implement. The base constructor registers zero observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MerchantInfoBinding extends ViewDataBinding {
  public final RelativeLayout merchantLayout;

  public final AppCompatTextView merchantNameLabel;

  public final AppCompatTextView merchantNumberLabel;

  public MerchantInfoBinding(Object _bindingComponent, View _root,
      RelativeLayout merchantLayout, AppCompatTextView merchantNameLabel,
      AppCompatTextView merchantNumberLabel) {
    super(_bindingComponent, _root, 0);
    this.merchantLayout = merchantLayout;
    this.merchantNameLabel = merchantNameLabel;
    this.merchantNumberLabel = merchantNumberLabel;
  }

  public abstract void setMerchant();
}
