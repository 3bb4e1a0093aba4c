/*
 * RequestView contract with one hook receiving a LookupItem list and one clear hook taking no
 * arguments.
 */
package app.biller;

import java.util.ArrayList;

import app.request.RequestView;
import app.model4.LookupItem;

public interface SearchCallback extends RequestView {
    void onSearchResults(ArrayList<LookupItem> items);
    void onSearchCleared();
}
