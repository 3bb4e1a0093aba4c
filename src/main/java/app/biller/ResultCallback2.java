/*
 * RequestView contract with six hooks: one takes TransactionDetails, two take a message string,
 * one an icon with a message, one a code with a status, and onDone takes nothing.
 */
package app.biller;

import app.request.RequestView;
import app.model4.TransactionDetails;

public interface ResultCallback2 extends RequestView {
    void onResultReceived(TransactionDetails details);
    void showMessage(int icon, String message);
    void showToast(String msg);
    void showError(String msg);
    void onDone();
    void onStatusChanged(int code, String status);
}
