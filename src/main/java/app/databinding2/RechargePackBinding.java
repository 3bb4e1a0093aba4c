/*
 * Holds the recharge-pack RecyclerView and the no-pack label for a subclass to fill. It declares
 * no variables, and zero fields are observed.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RechargePackBinding extends ViewDataBinding {
  public final RecyclerView rechargePackList;

  public final AppCompatTextView noPackLabel;

  public RechargePackBinding(Object _bindingComponent, View _root,
      RecyclerView rechargePackList, AppCompatTextView noPackLabel) {
    super(_bindingComponent, _root, 0);
    this.rechargePackList = rechargePackList;
    this.noPackLabel = noPackLabel;
  }
}
