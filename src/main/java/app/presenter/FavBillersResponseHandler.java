/*
 * Fetches biller lists and passes the decoded list to the BillerListCallback method that matches
 * the request code. fetchFavBillers sends code 45, which onSuccess decodes as BillerFavorite items
 * for onBillersLoaded. Code 44 decodes as BillerModel items for onBillersSaved, and this class
 * never sends it. A null decoded list, as from a null reply, shows the generic error, and other
 * codes only hide loading.
 */
package app.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.base2.CoreFragment;
import app.biller.BillerListCallback;
import app.api.ApiCallbacks;
import app.constants.Messages;
import app.model2.CustomerFilterModel;
import app.network.RequestBuilder;
import app.request.RequestPresenter;

/**
 * Handles two result lists. The view must also be a CoreFragment, since loading and messages go
 * through that cast.
 */
public final class FavBillersResponseHandler extends RequestPresenter {

    public BillerListCallback view;

    public FavBillersResponseHandler(BillerListCallback view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void onSuccess(Object response, int requestCode) {
        ((CoreFragment) this.view).hideLoading();
        if (requestCode == 44) {
            TypeToken token = new FavBillersTypeToken();
            // The round trip through JSON rebuilds the raw reply with the element type carried by
            // the token subclass.
            ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(response), token.getType());
            ((CoreFragment) this.view).hideLoading();
            if (list != null) {
                this.view.onBillersSaved(list);
            } else {
                ((CoreFragment) this.view).showMessage(Messages.GENERIC_ERROR);
            }
        } else if (requestCode == 45) {
            TypeToken token = new BillerListTypeToken();
            ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(response), token.getType());
            ((CoreFragment) this.view).hideLoading();
            if (list != null) {
                this.view.onBillersLoaded(list);
            } else {
                ((CoreFragment) this.view).showMessage(Messages.GENERIC_ERROR);
            }
        }

    }

    public final void fetchFavBillers(CustomerFilterModel customerFilterModel) {
        ((CoreFragment) this.view).showLoading();
        // The response class is the raw ArrayList, so onSuccess gives the elements their type.
        this.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(customerFilterModel), "CustomerAPI/Biller/GetFavBillersList"),
                45, "CustomerAPI/Biller/GetFavBillersList", new ArrayList<>().getClass(), ApiCallbacks.authToken);
    }
}
