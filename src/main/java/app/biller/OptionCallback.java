/*
 * RequestView contract whose one hook receives the chosen RefCodeTokenParcel.
 */
package app.biller;

import app.request.RequestView;
import app.model4.RefCodeTokenParcel;

public interface OptionCallback extends RequestView {
    void onOptionSelected(RefCodeTokenParcel option);
}
