/*
 * Fetches the customer's last money requests and routes the outcome to an ItemCallback screen.
 * requestLastMoneyRequests sends the request under code 79. onSuccess turns the response for that
 * code into TransactionModel items for onItemsLoaded. onFailure always hides loading and clears
 * the items. onStatusError retries server and timeout errors and otherwise shows a message. The
 * screen is cast to CoreFragment for messages and retries, so it must also be one.
 */
package app.presenter;

import android.text.TextUtils;
import app.base2.CoreFragment;
import app.biller.ItemCallback;
import app.api.ApiCallbacks;
import app.constants.Messages;
import app.model2.EmptyParcelModel;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.request.RequestPresenter;
import com.google.gson.Gson;
import java.util.ArrayList;

public final class MoneyRequestHandler extends RequestPresenter {
  public ItemCallback screen;

  @Override
  public final void onFailure(String str, int i) {
    this.screen.hideLoading();
    this.screen.onItemsCleared();
  }

  @Override
  public final void onStatusError(Object obj, int i) {
    this.screen.hideLoading();
    ResponseStatus responseStatus = (ResponseStatus) obj;
    // Only a null status takes this branch; the server's own message is shown and the current
    // items are kept.
    if (responseStatus.status == null && TextUtils.isEmpty(responseStatus.status)) {
      ((CoreFragment) this.screen).showMessage(responseStatus.message);
      return;
    }
    String str = responseStatus.status;
    // Server and timeout errors can be retried
    if (str.equals("SERERR") || str.equals("TIMEOUTERR")) {
      ((CoreFragment) this.screen).retry(responseStatus.message, i, this.request);
      return;
    }
    ((CoreFragment) this.screen).showMessage(Messages.GENERIC_ERROR);
    this.screen.onItemsCleared();
  }

  @Override
  public final void onSuccess(Object obj, int i) {
    this.screen.hideLoading();
    if (i == 79) {
      // The response is serialized back to JSON and read again with the type token so that its
      // elements become TransactionModel objects.
      ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(obj), new MoneyRequestTypeToken().getType());
      this.screen.hideLoading();
      // Gson yields null for a JSON null body, which shows the generic error instead of loading
      // items.
      if (list != null) {
        this.screen.onItemsLoaded(list);
        return;
      }
      ((CoreFragment) this.screen).showMessage(Messages.GENERIC_ERROR);
    }
  }

  public final void requestLastMoneyRequests(EmptyParcelModel emptyParcelModel) {
    String buildRequest = RequestBuilder.getInstance()
        .buildRequest(new Gson().toJson(emptyParcelModel), "CustomerAPI/RequestMoney/GetLastMoneyRequests");
    // Code 79 tags this request so that onSuccess can recognize its response and ignore other
    // codes.
    sendRequest(buildRequest, 79, "CustomerAPI/RequestMoney/GetLastMoneyRequests", new ArrayList<>().getClass(),
        ApiCallbacks.authToken);
  }

  public MoneyRequestHandler(ItemCallback itemCallback) {
    super(itemCallback);
    this.screen = itemCallback;
  }
}
