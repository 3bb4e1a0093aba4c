/*
 * Marker extension of RequestView without methods.
 */
package app.biller;

import app.request.RequestView;

public interface YieldListener extends RequestView {
}
