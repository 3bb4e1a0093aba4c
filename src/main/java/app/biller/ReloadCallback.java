/*
 * RequestView contract with one hook that takes no arguments, onReload.
 */
package app.biller;

import app.request.RequestView;

public interface ReloadCallback extends RequestView {
    void onReload();
}
