/*
 * RequestView contract with two hooks that take no arguments, onSubmit and onReset.
 */
package app.biller;

import app.request.RequestView;

public interface SubmitCallback extends RequestView {
    void onSubmit();
    void onReset();
}
