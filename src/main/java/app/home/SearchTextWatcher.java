/*
 * Keeps MerchantsFragment.query in step with the search field. Typed text is only stored until the
 * search action runs, while clearing the field resets the page to 1 and reloads "All" at once.
 */
package app.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
  public final MerchantsFragment fragment;

  public SearchTextWatcher(MerchantsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    if (!TextUtils.isEmpty(editable)) {
      this.fragment.query = editable.toString();
    } else {
      this.fragment.page = 1;
      this.fragment.query = "All";
      this.fragment.loadStores("All");
    }

  }

  @Override
  public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
  }
}
