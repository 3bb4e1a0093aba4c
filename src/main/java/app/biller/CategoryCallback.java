/*
 * RequestView contract that passes a TransactionResult to implementers through onCategorySelected.
 */
package app.biller;

import app.request.RequestView;
import app.model4.TransactionResult;

public interface CategoryCallback extends RequestView {
    void onCategorySelected(TransactionResult item);
}
