/*
 * Fills a country-code picker from a server response. For call id 22, the response body is turned
 * back into JSON and parsed as a typed country list through CountryListTypeToken. A non-empty list
 * then fills the dialog's adapter, and an empty one hides the list and shows the no-results text.
 * The LoadListener passed in must be a CountryCodeDialog.
 */
package app.presenter;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import adapters.CountryAdapter;
import app.biller.LoadListener;
import bottomsheet.CountryCodeDialog;
import app.constants.Messages;
import app.model4.Country;
import app.request.RequestPresenter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A presenter class responsible for mediating between the way to handle server response
 */

public final class ItemListHandler extends RequestPresenter {

    /**
     * The same listener is also passed to the superclass; it is cast to CountryCodeDialog when
     * results arrive.
     */
    public LoadListener presenter;
    public ItemListHandler(LoadListener presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object body, int callId) {
        Objects.requireNonNull(presenter);
        // Only call id 22 is handled; any other id does nothing.
        switch (callId){
            case 22:
                TypeToken<ArrayList<Country>> itemListTypeToken = new CountryListTypeToken();

                // The body's runtime type is not fixed, so it is written back to JSON and read
                // again with the token's Type to get Country objects.
                ArrayList<Country> country = new Gson()
                        .fromJson(new Gson().toJson(body),
                                itemListTypeToken.getType());
                Objects.requireNonNull(presenter);
                if(country != null){
                        CountryCodeDialog dialog = (CountryCodeDialog) presenter;
                        Objects.requireNonNull(dialog);
                                if(!country.isEmpty()){
                                    // The dialog's list and the adapter's items are set to the
                                    // same list, and notifyDataSetChanged then redraws the rows.
                                    dialog.countries = country;
                                    CountryAdapter adapter = dialog.adapter;
                                    adapter.items = country;
                                    adapter.notifyDataSetChanged();
                                }else {
                                        // An empty result hides the list and shows the no-results
                                        // text instead.
                                        dialog.binding.countriesList.setVisibility(View.GONE);
                                        dialog.binding.noResultsText.setVisibility(View.VISIBLE);
                                }
                }else {
                        LoadListener listener = presenter;
                        String message = Messages.GENERIC_ERROR;
                        Objects.requireNonNull(listener);
                }
                break;
        }

    }

}
