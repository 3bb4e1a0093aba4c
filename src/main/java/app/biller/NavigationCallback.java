/*
 * RequestView contract. AddToFavouriteFragment shows a dialog in onFavouriteAdded and leaves
 * onFavouriteDismissed empty.
 */
package app.biller;

import app.request.RequestView;

public interface NavigationCallback extends RequestView {
    void onFavouriteAdded();
    void onFavouriteDismissed();
}
