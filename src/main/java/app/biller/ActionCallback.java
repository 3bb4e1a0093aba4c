/*
 * RequestView contract adding one callback that delivers a RefCodeTokenResponse result.
 */
package app.biller;

import app.request.RequestView;
import app.model4.RefCodeTokenResponse;

public interface ActionCallback extends RequestView {
    void onActionChosen(RefCodeTokenResponse result);
}
