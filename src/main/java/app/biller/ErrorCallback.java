/*
 * RequestView contract with four hooks: two take a message string and two take no arguments.
 */
package app.biller;

import app.request.RequestView;

public interface ErrorCallback extends RequestView {
    void onTextReceived(String msg);
    void onWarningShown(String message);
    void onPayeeDeleted();
    void onFinish();
}
