/*
 * Holds a frequently-used-billers list and its title text as final fields for a generated binding.
 * It passes 0 to ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrequentBillersBindingBase extends ViewDataBinding {
  public final RecyclerView frequentBillersList;
  public final AppCompatTextView titleText;
  public FrequentBillersBindingBase(Object _bindingComponent, View _root,
      RecyclerView frequentBillersList, AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.frequentBillersList = frequentBillersList;
    this.titleText = titleText;
  }
}
