/*
 * RequestView contract whose single hook receives a CustomerModel.
 */
package app.biller;

import app.request.RequestView;
import app.model4.CustomerModel;

public interface PaymentCallback extends RequestView {
    void onPaymentSent(CustomerModel item);
}
