/*
 * RequestView contract that takes query text and a MerchantQrInfo filter choice.
 */
package app.biller;

import app.request.RequestView;
import app.model4.MerchantQrInfo;

public interface FilterCallback extends RequestView {
    void onQueryChanged(String txt);
    void onFilterApplied(MerchantQrInfo item);
}
