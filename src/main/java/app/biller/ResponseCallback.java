/*
 * RequestView contract whose single hook receives a BooleanFlag result.
 */
package app.biller;

import app.request.RequestView;
import app.model4.BooleanFlag;

public interface ResponseCallback extends RequestView {
    void onResponse(BooleanFlag result);
}
