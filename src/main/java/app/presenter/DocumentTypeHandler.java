/*
 * Loads a list of document types from the server and hands it to a search view. requestForgotMpin
 * shows the loading state and sends the request under code 81. The reply returns through
 * onSuccess, which rebuilds it as LookupItem objects and passes a non-empty list to
 * onSearchResults, or shows a generic error. onStatusError maps the server status to a retry, a
 * session error or a plain message. The view is cast to CoreFragment throughout, so it must be
 * both a SearchCallback and a CoreFragment.
 */
package app.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.SearchCallback;
import app.constants.Messages;
import app.model2.EmptyParcelModel;
import app.model4.LookupItem;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.request.RequestPresenter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class DocumentTypeHandler extends RequestPresenter {
    public SearchCallback view13;
    public DocumentTypeHandler(SearchCallback view) {
        super(view);
        this.view13 = view;
    }


    @Override
    public final void onStatusError(Object responseModel, int requestCode) {

        ((CoreFragment) view13).hideLoading();
        ResponseStatus errorStatus = (ResponseStatus) responseModel;
        // True whenever status is non-null. An empty status enters the switch and ends in the
        // default message; a null one takes the else branch.
        if (errorStatus.status != null || !TextUtils.isEmpty(errorStatus.status)) {
            switch (errorStatus.status) {
                case "SERERR":
                case "TIMEOUTERR": {
                    ((CoreFragment) view13).retry(errorStatus.message, requestCode, request);
                }
                // Returning here skips onSearchCleared, which every other path reaches.
                return;

                case "SESEXP":
                case "ACCERR": {
                    ((CoreFragment) view13).handleSessionError(errorStatus.message, ((CoreFragment) view13).getActivity());
                }
                break;

                default: {
                    ((CoreFragment) view13).showMessage(errorStatus.message);
                }
                break;
            }
        } else {
            ((CoreFragment) view13).showMessage(errorStatus.message);
        }
        view13.onSearchCleared();
    }

    @Override
    public final void onSuccess(Object responseModel, int requestCode) {
        ((CoreFragment) view13).hideLoading();
        if (requestCode == 81) {

            Type type = new DocumentTypeToken().getType();
            // The request declared a raw ArrayList class, which carries no element type, so the
            // reply is written back to JSON and read again with DocumentTypeToken to get
            // LookupItem elements.
            ArrayList<LookupItem> items = new Gson().fromJson(new Gson().toJson(responseModel), type);
            ((CoreFragment) view13).hideLoading();
            if (items != null && !items.isEmpty()) {
                view13.onSearchResults(items);
            } else {
                ((CoreFragment) view13).showMessage(Messages.GENERIC_ERROR);
                view13.onSearchCleared();
            }
        }
    }

    /**
     * Loading is shown here and hidden in onSuccess or onStatusError; code 81 ties the reply to
     * the branch in onSuccess.
     */
    public void requestForgotMpin(EmptyParcelModel forgotMpinModel) {
        ((CoreFragment) view13).showLoading();

        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(forgotMpinModel),
                "CustomerAPI/Data/GetDocumentTypeList"), 81, "CustomerAPI/Data/GetDocumentTypeList", new ArrayList<LookupItem>().getClass(), ApiCallbacks.authToken);
    }

}
