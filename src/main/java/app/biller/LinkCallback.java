/*
 * RequestView contract whose single hook receives a StartupData result.
 */
package app.biller;

import app.request.RequestView;
import app.model4.StartupData;

public interface LinkCallback extends RequestView {
    void onLinkOpened(StartupData result);
}
