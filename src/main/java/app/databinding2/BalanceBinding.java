/*
 * Holds typed references to four views of a balance layout: two buttons, a root RelativeLayout and
 * a text view. The constructor assigns each one once, and none is reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BalanceBinding extends ViewDataBinding {
  public final AppCompatButton doneButton;

  public final RelativeLayout rootLayout;

  public final AppCompatTextView balanceText;

  public final AppCompatButton sendMoneyButton;

  public BalanceBinding(Object _bindingComponent, View _root,
      AppCompatButton doneButton, AppCompatButton sendMoneyButton, RelativeLayout rootLayout,
      AppCompatTextView balanceText) {
    // Passing 0 as the local field count means ViewDataBinding watches no observable fields for
    // this layout.
    super(_bindingComponent, _root, 0);
    this.doneButton = doneButton;
    this.sendMoneyButton = sendMoneyButton;
    this.rootLayout = rootLayout;
    this.balanceText = balanceText;
  }
}
