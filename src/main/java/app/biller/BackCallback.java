/*
 * RequestView contract with one no-argument hook, onBack, for implementers.
 */
package app.biller;

import app.request.RequestView;

public interface BackCallback extends RequestView {
    void onBack();
}
