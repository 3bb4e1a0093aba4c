/*
 * RequestView contract with one hook that takes no arguments, onStatusUpdated.
 */
package app.biller;

import app.request.RequestView;

public interface StatusCallback extends RequestView {
    void onStatusUpdated();
}
