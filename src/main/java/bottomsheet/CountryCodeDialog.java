/*
 * Shows a searchable bottom sheet of countries and reports the one the user picks. On view
 * creation it requests the country list from the GetCountries endpoint and builds a CountryAdapter
 * over the countries field. It also attaches a CountrySearchWatcher to the search box and an
 * ExpandSheetListener to the root view. The watcher calls filterCountries and swaps the adapter's
 * items. A tapped row comes back through onItemClick, which closes the sheet and passes the row's
 * bundle to the static resultListener.
 */
package bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.biller.LoadListener;
import app.model2.EmptyParcelModel;
import app.model4.Country;
import app.network.JsonRequest;
import app.network.RequestBuilder;
import app.onboarding.binding.CountryListBaseBinding;
import app.presenter.ItemListHandler;

import com.lorsano.onboarding.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import app.util.RecyclerUtils;

import app.listeners.BillerEventListener;
import callbacks.ResultListener;

import adapters.CountryAdapter;

import java.util.ArrayList;

public class CountryCodeDialog extends BottomSheetDialogFragment implements BillerEventListener, LoadListener {
    public Context context;
    public CountryAdapter adapter;
    /**
     * Unfiltered list that the adapter is built on; the search watcher points the adapter back at
     * it when the query is cleared.
     */
    public ArrayList<Country> countries = new ArrayList<>();
    public CountryListBaseBinding binding;
    public String cameFrom;
    /**
     * Static, so one listener is shared by every instance, and it must be set before a row is
     * tapped.
     */
    public static ResultListener resultListener;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (CountryListBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_country_code, viewGroup, false);
        // Posts an empty request body to GetCountries, tagged with 22 and the endpoint path, and
        // expects an ArrayList response; this fragment receives the load callbacks.
        new ItemListHandler(this).sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(new EmptyParcelModel()), "CustomerAPI/Miscellaneous/GetCountries"), 22, "CustomerAPI/Miscellaneous/GetCountries", new ArrayList<>().getClass(), null);
        this.binding.searchEditText.addTextChangedListener(new CountrySearchWatcher(this));
        this.binding.countriesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passport Country selects the adapter's true flag and any other value selects false;
        // equals dereferences cameFrom, so the argument read in onCreate must be present.
        if (!this.cameFrom.equals("Passport Country")) {
            this.adapter = new CountryAdapter(this.countries, false, this);
        } else {
            this.adapter = new CountryAdapter(this.countries, true, this);
        }
        this.binding.countriesList.setAdapter(this.adapter);
        RecyclerUtils.setupRecyclerView(this.binding.countriesList);
        this.binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ExpandSheetListener(this));
        return this.binding.getRoot();
    }

    @Override
    public final void showError(String str, int i) {
    }

    @Override
    public final Fragment getFragment() {
        return null;
    }

    /**
     * Null until onAttach has stored the context.
     */
    @Override
    public final Context getViewContext() {
        return this.context;
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetWithoutMargin;
    }

    public final ArrayList<Country> filterCountries(String str) {
        ArrayList<Country> arrayList = new ArrayList<>();
        // Keeps each country whose name or code contains the query, ignoring case, in source
        // order; for example "AN" lowercases to "an" and matches a name like "Canada". An empty
        // source gives an empty list.
        if (!this.countries.isEmpty()) {
            for (int i = 0; i < this.countries.size(); i++) {
                if (this.countries.get(i).getCountryName().toLowerCase().contains(str.toLowerCase()) || this.countries.get(i).getCountryCode().toLowerCase().contains(str.toLowerCase())) {
                    arrayList.add(this.countries.get(i));
                }
            }
            return arrayList;
        }
        return arrayList;
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void handleSessionError(String str, Context context) {
    }

    @Override
    public final void onItemSelected(int i) {
    }

    @Override
    public final void retry(String str, int i, JsonRequest jsonRequest) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void showMessage(String str) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.cameFrom = getArguments().getString("cameFrom");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onItemClick(Bundle bundle) {
        // Dismisses first, then hands the row's bundle to the shared resultListener.
        dismiss();
        resultListener.onCountrySelected(bundle);
    }
}
