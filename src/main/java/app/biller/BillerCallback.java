/*
 * RequestView contract whose single method receives an updated list of Product items.
 */
package app.biller;

import java.util.ArrayList;

import app.request.RequestView;
import app.model4.Product;

public interface BillerCallback extends RequestView {
    void onBillersChanged(ArrayList<Product> items);
}
