/*
 * Holds a LinearLayout, a RecyclerView and a text view of the showrooms layout, each assigned once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShowroomsBinding extends ViewDataBinding {
  public final LinearLayout nearestShopsLayout;

  public final RecyclerView showroomsRecyclerView;

  public final AppCompatTextView emptyShowroomsText;

  public ShowroomsBinding(Object _bindingComponent, View _root,
      LinearLayout nearestShopsLayout, RecyclerView showroomsRecyclerView,
      AppCompatTextView emptyShowroomsText) {
    // Passing 0 tells ViewDataBinding that this layout has no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.nearestShopsLayout = nearestShopsLayout;
    this.showroomsRecyclerView = showroomsRecyclerView;
    this.emptyShowroomsText = emptyShowroomsText;
  }
}
