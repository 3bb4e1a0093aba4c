/*
 * RequestView contract: onLoginSuccess receives a PayeeListResponse, and onLogout takes nothing.
 */
package app.biller;

import app.request.RequestView;
import app.model4.PayeeListResponse;

public interface LoginCallback extends RequestView {
    void onLoginSuccess(PayeeListResponse result);
    void onLogout();
}
