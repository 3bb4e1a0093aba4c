/*
 * Retry button for a failed network request: on click it re-queues the same JsonRequest on the
 * shared HTTP client if the device is online, or passes tag, request code and request back to the
 * activity's retry method when it is not.
 */
package app.base2;

import android.content.DialogInterface;

import app.network.JsonRequest;
import com.lorsano.networklayer.ApiApplication;
import app.connectivity.NetworkChecker;

import java.util.Objects;

public final class NetworkRetryClickListener
        implements DialogInterface.OnClickListener {
    public final OnBoardingActivity owner;
    public final JsonRequest request;
    public final String tag;
    public final int requestCode;

    public NetworkRetryClickListener(OnBoardingActivity owner, JsonRequest request, String tag, int requestCode) {
        this.owner = owner;
        this.request = request;
        this.tag = tag;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final OnBoardingActivity self = owner;
        final JsonRequest request = this.request;
        final String tag = this.tag;
        int requestCode = this.requestCode;
        Objects.requireNonNull(self);
        // The dialog is closed before either path, so whatever the activity shows next appears on
        // its own.
        dialog.dismiss();
        if (NetworkChecker.getInstance().isNetworkAvailable(self)) {
            self.showLoading();
            ApiApplication.getHttpClient().add(request);
        } else {
            self.retry(tag, requestCode, request);
        }
    }
}
