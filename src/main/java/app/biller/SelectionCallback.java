/*
 * RequestView contract that receives a selected key string and a ValidationResult of options.
 */
package app.biller;

import app.request.RequestView;
import app.model4.ValidationResult;

public interface SelectionCallback extends RequestView {
    void onKeySelected(String key);
    void onOptionsLoaded(ValidationResult opts);
}
