/*
 * RequestView contract with three hooks: onRefresh takes no arguments, one takes an AuthToken and
 * one a Beneficiary.
 */
package app.biller;

import app.request.RequestView;
import app.model4.AuthToken;
import app.model4.Beneficiary;

public interface ViewCallback extends RequestView {
    void onRefresh();
    void onSubmitted(AuthToken token);
    void onBillerLoaded(Beneficiary beneficiary);
}
