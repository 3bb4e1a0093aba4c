/*
 * RequestView contract: onDetailLoaded receives a TransactionList, and onDetailClosed takes
 * nothing.
 */
package app.biller;

import app.request.RequestView;
import app.model4.TransactionList;

public interface DetailCallback extends RequestView {
    void onDetailLoaded(TransactionList item);
    void onDetailClosed();
}
