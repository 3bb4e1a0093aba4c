/*
 * Filters a BillPaymentFragment's biller list as search text changes. Non-empty text replaces the
 * adapter's list with the matches and shows the error text instead of the list when nothing
 * matches. Empty text restores the full list.
 */
package app.billdetails;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.adapter.BillerAdapter;

public final class FilterTextWatcher implements TextWatcher {

    public final BillPaymentFragment fragment;

    public FilterTextWatcher(BillPaymentFragment fragment) {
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
            // filterBillers runs twice per change: once to choose visibility and once to feed the
            // adapter.
            if (fragment.filterBillers(s.toString()).isEmpty()) {
                fragment.binding.billersList.setVisibility(View.GONE);
                fragment.binding.errorText.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.billersList.setVisibility(View.VISIBLE);
                fragment.binding.errorText.setVisibility(View.GONE);
            }
            BillerAdapter adapter = fragment.billerAdapter;
            adapter.billers = fragment.filterBillers(s.toString());
            adapter.notifyDataSetChanged();
        } else {
            fragment.binding.billersList.setVisibility(View.VISIBLE);
            fragment.binding.errorText.setVisibility(View.GONE);
            BillerAdapter adapter = fragment.billerAdapter;
            // The adapter gets the fragment's full billers list back.
            adapter.billers = fragment.billers;
            adapter.notifyDataSetChanged();
        }
    }
}
