/*
 * Starts a new store search from the keyboard's search action. It hides the keyboard, resets the
 * page to 1, stores the field text as the fragment's query ("All" when the field is empty) and
 * reloads.
 */
package app.home;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import app.main.UiHelper;

import java.util.Objects;

/**
 * Custom editor action listener for the merchant search EditText.
 * When the Search action is triggered, we load stores matching the query.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final MerchantsFragment fragment;

  public SearchEditorActionListener(MerchantsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // 3 is EditorInfo.IME_ACTION_SEARCH; other actions are ignored.
    if (actionId == 3) {
      UiHelper.getInstance().hideKeyboard(this.fragment.context);
      boolean isEmpty = TextUtils.isEmpty(this.fragment.binding.searchField.getText());
      String searchText = "All";
      this.fragment.page = 1;
      if (!isEmpty) {
        Editable text = this.fragment.binding.searchField.getText();
        Objects.requireNonNull(text);

        searchText = text.toString();
      }

      this.fragment.query = searchText;
      this.fragment.loadStores(this.fragment.query);
    }

    // Returning false leaves the action unconsumed, so the system's default handling still runs.
    return false;
  }
}
