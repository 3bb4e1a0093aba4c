/*
 * Gives direct access to the three views of a country picker: a search box, the list of countries
 * and a no-results label. A subclass finds the views and passes them to the constructor.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CountryListBaseBinding extends ViewDataBinding {

  public final AppCompatEditText searchEditText;

  public final RecyclerView countriesList;

  public final AppCompatTextView noResultsText;

  /**
   * Stores the views by position. searchEditText and noResultsText have different types, so
   * swapping those two would not compile.
   */
  public CountryListBaseBinding(Object _bindingComponent, View _root,
      AppCompatEditText searchEditText, RecyclerView countriesList, AppCompatTextView noResultsText) {
    super(_bindingComponent, _root, 0);
    this.searchEditText = searchEditText;
    this.countriesList = countriesList;
    this.noResultsText = noResultsText;
  }
}
