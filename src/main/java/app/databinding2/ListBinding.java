/*
 * Holds the RecyclerView and text view of a list layout, both assigned once by the constructor;
 * passing 0 to ViewDataBinding means no observable fields are watched.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public final RecyclerView listRecyclerView;

  public final AppCompatTextView emptyText;

  public ListBinding(Object _bindingComponent, View _root,
      RecyclerView listRecyclerView, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, 0);
    this.listRecyclerView = listRecyclerView;
    this.emptyText = emptyText;
  }
}
