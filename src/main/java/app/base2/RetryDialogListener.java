/*
 * Positive-button handler for CoreFragment's retry dialog: it closes the dialog, then resends the
 * stored request when the network is up, or reopens the retry dialog with the same message and
 * code when it is not.
 */
package app.base2;

import android.content.DialogInterface;

import app.network.JsonRequest;

import com.lorsano.networklayer.ApiApplication;

import app.api.ApiCallbacks;

import app.connectivity.NetworkChecker;

import analytics.AnalyticsKey;

//dialog click listener that resends the failed request, or shows the retry dialog again while offline
public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final JsonRequest request;
    public final int errorCode;
    public final CoreFragment fragment;
    public final String message;

    public RetryDialogListener(CoreFragment fragment, JsonRequest jsonRequest, String message, int errorCode) {
        this.fragment = fragment;
        this.request = jsonRequest;
        this.message = message;
        this.errorCode = errorCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Online, the fragment's loader is shown, the same JsonRequest is queued on the shared
        // HTTP client, and a retry-clicked analytics event is logged without an extra value.
        if (NetworkChecker.getInstance().isNetworkAvailable(ApiCallbacks.appContext)) {
            fragment.showLoading();
            ApiApplication.getHttpClient().add(request);
            fragment.logAnalyticsEvent(AnalyticsKey.RETRY_CLICKED.value(), null, null);
        } else {
            fragment.retry(message, errorCode, request);
        }
    }
}
