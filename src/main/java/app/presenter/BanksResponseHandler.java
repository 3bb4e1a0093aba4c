/*
 * Loads the bank list for a GroupCallback view and turns server status errors into retry,
 * session-error or message calls on that view. fetchBanks shows loading and sends request code 13,
 * and onSuccess acts only on that code, rebuilding the reply as a list of Option and passing it to
 * onGroupsLoaded. onStatusError hides loading and then calls onGroupsCleared, except when it
 * offers a retry.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;

import app.biller.GroupCallback;
import app.api.ApiCallbacks;
import app.constants.Messages;
import app.model2.ItemIdRequest;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.request.RequestPresenter;

public final class BanksResponseHandler extends RequestPresenter {

    public GroupCallback view;

    public BanksResponseHandler(GroupCallback view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void onStatusError(Object response, int requestCode) {
        this.view.hideLoading();
        ResponseStatus responseStatus = (ResponseStatus) response;
        String status = responseStatus.status;
        // A null status skips the switch and shows the raw message. Any non-null status, even an
        // empty one, goes through the switch, and an empty or unknown code lands on default.
        if (status != null || !TextUtils.isEmpty(status)) {
            String code = responseStatus.status;
            Objects.requireNonNull(code);
            switch (code) {
                case "SERERR":
                case "TIMEOUTERR":
                    // Retry returns at once, so onGroupsCleared below is not reached on server or
                    // timeout errors.
                    this.view.retry(responseStatus.message, requestCode, this.request);
                    return;
                case "SESEXP":
                case "ACCERR": {
                    String message = responseStatus.message;
                    Context context = this.view.getViewContext();
                    this.view.getFragment();
                    this.view.handleSessionError(message, context);
                    break;
                }
                default:
                    this.view.showMessage(responseStatus.message);
                    break;
            }
        } else {
            this.view.showMessage(responseStatus.message);
        }

        this.view.onGroupsCleared();
    }

    @Override
    public final void onSuccess(Object response, int requestCode) {
        this.view.hideLoading();
        if (requestCode == 13) {
            TypeToken token = new BanksTypeToken();
            // The reply is turned back into JSON and parsed with the token's type, which gives
            // Option elements. A null reply becomes the JSON null, parses to null and reaches the
            // generic error.
            ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(response), token.getType());
            this.view.hideLoading();
            if (list != null) {
                this.view.onGroupsLoaded(list);
            } else {
                this.view.showMessage(Messages.GENERIC_ERROR);
            }
        }

    }

    public final void fetchBanks(ItemIdRequest itemIdRequest) {
        this.view.showLoading();
        this.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(itemIdRequest), "CustomerAPI/Data/BanksList"),
                13, "CustomerAPI/Data/BanksList", new ArrayList<>().getClass(), ApiCallbacks.authToken);
    }
}
