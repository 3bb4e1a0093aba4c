/*
 * RequestView contract with one hook receiving a TransactionModel list and one clear hook taking
 * no arguments.
 */
package app.biller;

import java.util.ArrayList;

import app.request.RequestView;
import app.model4.TransactionModel;

public interface ItemCallback extends RequestView {
    void onItemsLoaded(ArrayList<TransactionModel> items);
    void onItemsCleared();
}
