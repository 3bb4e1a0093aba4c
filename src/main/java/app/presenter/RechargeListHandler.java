/*
 * Requests the recharge list for an id and passes the resulting Product list to a BillerCallback
 * screen. requestRechargeList sends under code 59, and onSuccess acts only on that code,
 * re-reading the response through RechargeListTypeToken. The screen is cast to CoreFragment for
 * loading and error display, so it must implement both types.
 */
package app.presenter;

import app.base2.CoreFragment;
import app.biller.BillerCallback;
import app.api.ApiCallbacks;
import app.constants.Messages;
import app.model2.StringIdModel;
import app.network.RequestBuilder;
import app.request.RequestPresenter;
import com.google.gson.Gson;
import java.util.ArrayList;

public final class RechargeListHandler extends RequestPresenter {
  public BillerCallback screen;

  public final void requestRechargeList(StringIdModel stringIdModel) {
    String buildRequest = RequestBuilder.getInstance()
        .buildRequest(new Gson().toJson(stringIdModel), "CustomerAPI/Recharge/GetRechargeList");
    sendRequest(buildRequest, 59, "CustomerAPI/Recharge/GetRechargeList", new ArrayList<>().getClass(),
        ApiCallbacks.authToken);
  }

  public RechargeListHandler(BillerCallback billerCallback) {
    super(billerCallback);
    this.screen = billerCallback;
  }

  @Override
  public final void onSuccess(Object obj, int i) {
    ((CoreFragment) this.screen).hideLoading();
    if (i == 59) {
      ArrayList list = (ArrayList) new Gson().fromJson(new Gson().toJson(obj), new RechargeListTypeToken().getType());
      ((CoreFragment) this.screen).hideLoading();
      // A null result, as Gson gives for a JSON null, shows the generic error instead of updating
      // the billers.
      if (list != null) {
        this.screen.onBillersChanged(list);
        return;
      }
      ((CoreFragment) this.screen).showMessage(Messages.GENERIC_ERROR);
    }
  }
}
