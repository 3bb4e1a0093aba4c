/*
 * RequestView contract. AllFavouriteBillersFragment receives the favourite's BillerField list
 * through setSelectedBillers.
 */
package app.biller;

import java.util.ArrayList;

import app.request.RequestView;
import app.model4.BillerField;

public interface FavouriteBillerCallback extends RequestView {
    void setSelectedBillers(ArrayList<BillerField> items);
}
