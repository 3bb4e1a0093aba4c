/*
 * Keeps the bank list in sync with the search field after every edit, switching between the list
 * and the not-found text. Non-empty text shows the filtered banks, or only the not-found text when
 * nothing matches. Empty text restores the full list.
 */
package app.banklist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class BankSearchWatcher implements TextWatcher {

    public final BankListFragment fragment;

    public BankSearchWatcher(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            // When nothing matches, the adapter keeps its previous contents, hidden behind the
            // not-found text.
            if (fragment.filterBanks(s.toString()).isEmpty()) {
                fragment.binding.bankList.setVisibility(View.GONE);
                fragment.binding.notFoundText.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.bankList.setVisibility(View.VISIBLE);
                fragment.binding.notFoundText.setVisibility(View.GONE);
                fragment.adapter.setBanks(fragment.filterBanks(s.toString()));
            }
        } else {
            fragment.binding.bankList.setVisibility(View.VISIBLE);
            fragment.binding.notFoundText.setVisibility(View.GONE);
            // Text can be cleared before any banks have loaded, when the adapter is still null.
            if (fragment.adapter != null) {
                fragment.adapter.setBanks(fragment.banks);
            }
        }
    }
}
