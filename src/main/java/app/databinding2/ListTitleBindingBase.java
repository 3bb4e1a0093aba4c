/*
 * Holds a list and a title text as final fields for a generated binding. It passes 0 to
 * ViewDataBinding, so no observable fields are tracked.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTitleBindingBase extends ViewDataBinding {
  public final RecyclerView itemsList;
  public final AppCompatTextView titleText;
  public ListTitleBindingBase(Object _bindingComponent, View _root,
      RecyclerView itemsList, AppCompatTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.itemsList = itemsList;
    this.titleText = titleText;
  }
}
