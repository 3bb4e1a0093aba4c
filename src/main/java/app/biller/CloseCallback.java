/*
 * RequestView contract with one hook that takes no arguments, onClosed.
 */
package app.biller;

import app.request.RequestView;

public interface CloseCallback extends RequestView {
    void onClosed();
}
