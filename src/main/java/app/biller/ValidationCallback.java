/*
 * RequestView contract: onValidated takes nothing, and onValidationFailed receives a PaymentModel.
 */
package app.biller;

import app.request.RequestView;
import app.model4.PaymentModel;

public interface ValidationCallback extends RequestView {
    void onValidated();
    void onValidationFailed(PaymentModel item);
}
