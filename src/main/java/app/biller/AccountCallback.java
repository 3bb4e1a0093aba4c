/*
 * RequestView contract that also receives a chosen FileReference through onAccountSelected.
 */
package app.biller;

import app.request.RequestView;
import app.model4.FileReference;

public interface AccountCallback extends RequestView {
    void onAccountSelected(FileReference item);
}
