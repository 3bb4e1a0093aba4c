/*
 * Fetches a user's favourite billers and passes them to the view. fetchFavBillerDetails sends the
 * model under code 47, and onSuccess rebuilds the reply as BillerField objects through
 * FavBillerToken before calling setSelectedBillers. Status errors go to the inherited
 * RequestPresenter handling, since this class does not override onStatusError.
 */
package app.presenter;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.FavouriteBillerCallback;
import app.constants.Messages;
import app.model2.BillerFavoriteModel;
import app.model4.BillerField;
import app.network.RequestBuilder;
import app.request.RequestPresenter;

public final class FavBillerHandler extends RequestPresenter {
    public FavouriteBillerCallback view15;

    public FavBillerHandler(FavouriteBillerCallback view) {
        super(view);
        this.view15 = view;
    }


    @Override
    public final void onSuccess(Object responseModel, int requestCode) {
        ((CoreFragment)view15).hideLoading();
        if (requestCode == 47) {

            Type type = new FavBillerToken().getType();
            ArrayList<BillerField> negotiations = new Gson().fromJson(new Gson().toJson(responseModel), type);
            ((CoreFragment)view15).hideLoading();
            // Only null counts as failure; an empty list still reaches setSelectedBillers.
            if (negotiations != null) {

                view15.setSelectedBillers(negotiations);

            } else {
                ((CoreFragment)view15).showMessage(Messages.GENERIC_ERROR);
            }
        }
    }

    /**
     * Does not show loading itself, though onSuccess hides it.
     */
    public void fetchFavBillerDetails(BillerFavoriteModel favoriteModel) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(favoriteModel),
                "CustomerAPI/Biller/GetFavBillerDetails"), 47, "CustomerAPI/Biller/GetFavBillerDetails", new ArrayList<BillerField>().getClass(), ApiCallbacks.authToken);
    }
}
