/*
 * Holds the FAQ list and the no-records label for a subclass to fill. It declares no variables,
 * and the base constructor observes zero fields.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FaqCategoryBinding extends ViewDataBinding {
  public final RecyclerView faqList;

  public final AppCompatTextView noRecordsLabel;

  public FaqCategoryBinding(Object _bindingComponent, View _root, RecyclerView faqList,
      AppCompatTextView noRecordsLabel) {
    super(_bindingComponent, _root, 0);
    this.faqList = faqList;
    this.noRecordsLabel = noRecordsLabel;
  }
}
