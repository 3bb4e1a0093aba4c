package app.callbacks;

import android.os.Bundle;

/**
 * Callbacks of the contact picker sheets: a picked contact, the sheet's title action, and the
 * request flow's sheet closing after a number that is no wallet customer.
 */
public interface ContactSelectionCallback {

    void onContactSelected(Bundle bundle);

    void onCancelled();

    void onRequestFlowDismissed();
}
