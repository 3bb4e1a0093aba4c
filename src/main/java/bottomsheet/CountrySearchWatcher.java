/*
 * Filters the country sheet as the user types and switches between the matching rows and a
 * no-results message.
 */
package bottomsheet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import adapters.CountryAdapter;

public final class CountrySearchWatcher implements TextWatcher {
    public final CountryCodeDialog picker;

    public CountrySearchWatcher(CountryCodeDialog picker) {
        this.picker = picker;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A non-empty query shows the list only if at least one country matches; otherwise the
        // list is set to GONE and the no-results text to VISIBLE.
        if (!TextUtils.isEmpty(editable)) {
            if (this.picker.filterCountries(editable.toString()).isEmpty()) {
                this.picker.binding.countriesList.setVisibility(8);
                this.picker.binding.noResultsText.setVisibility(0);
            } else {
                this.picker.binding.countriesList.setVisibility(0);
                this.picker.binding.noResultsText.setVisibility(8);
            }
            CountryAdapter countryAdapter = this.picker.adapter;
            CountryCodeDialog countryCodeDialog = this.picker;
            // Filters a second time to get the adapter's new items, replacing them before
            // notifyDataSetChanged redraws.
            countryAdapter.items = countryCodeDialog.filterCountries(editable.toString());
            this.picker.adapter.notifyDataSetChanged();
            return;
        }
        // An empty query shows the list again and points the adapter back at the full countries
        // list.
        this.picker.binding.countriesList.setVisibility(0);
        this.picker.binding.noResultsText.setVisibility(8);
        CountryAdapter countryAdapter2 = this.picker.adapter;
        CountryCodeDialog countryCodeDialog2 = this.picker;
        countryAdapter2.items = countryCodeDialog2.countries;
        this.picker.adapter.notifyDataSetChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
