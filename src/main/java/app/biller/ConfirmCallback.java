/*
 * RequestView contract with one hook that takes no arguments, onConfirmed.
 */
package app.biller;

import app.request.RequestView;

public interface ConfirmCallback extends RequestView {
    void onConfirmed();
}
