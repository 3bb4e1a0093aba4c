/*
 * RequestView contract with two list hooks. AllFavouriteBillersFragment fills its list from
 * onBillersLoaded and leaves onBillersSaved empty.
 */
package app.biller;

import java.util.ArrayList;

import app.request.RequestView;
import app.model4.BillerFavorite;
import app.model4.BillerModel;

public interface BillerListCallback extends RequestView {
    void onBillersSaved(ArrayList<BillerModel> items);
    void onBillersLoaded(ArrayList<BillerFavorite> items);
}
