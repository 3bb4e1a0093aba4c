/*
 * RequestView contract. AllFavouriteBillersFragment opens bill payment from the BillerResponse2 it
 * receives.
 */
package app.biller;

import app.request.RequestView;
import app.model4.BillerResponse2;

public interface OutstandingBillCallback extends RequestView {
    void openOutstandingBill(BillerResponse2 item);
}
