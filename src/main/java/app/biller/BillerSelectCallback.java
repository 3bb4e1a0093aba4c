/*
 * RequestView contract with paired hooks that receive a RefCodeTokenInfo on select and deselect.
 */
package app.biller;

import app.request.RequestView;
import app.model4.RefCodeTokenInfo;

public interface BillerSelectCallback extends RequestView {
    void onBillerSelected(RefCodeTokenInfo item);
    void onBillerDeselected(RefCodeTokenInfo item);
}
