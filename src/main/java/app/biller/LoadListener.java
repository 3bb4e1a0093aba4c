/*
 * Empty extension of RequestView with no methods of its own.
 */
package app.biller;

import app.request.RequestView;

public interface LoadListener extends RequestView {
}
