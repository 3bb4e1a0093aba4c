/*
 * RequestView contract with two hooks that take no arguments, onRetry and onCancel.
 */
package app.biller;

import app.request.RequestView;

public interface RefreshCallback extends RequestView {
    void onRetry();
    void onCancel();
}
