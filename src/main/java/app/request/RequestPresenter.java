/*
 * Base for presenters that send JSON requests over the network and turn the outcome into calls on
 * a RequestView. A send builds a JsonRequest with the presenter as its listener, remembers it, and
 * either queues it on the shared HTTP client or, when no network is found, asks the view to offer
 * a retry at once. Response callbacks then hide the loading state and pick between retry, session
 * handling, an error or a plain message.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.lorsano.networklayer.ApiApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.network.JsonRequest;
import app.network.ResponseStatus;

import app.api.ApiCallbacks;
import app.connectivity.NetworkChecker;

import com.android.volley.VolleyError;

public abstract class RequestPresenter<T> implements JsonRequest.Listener {
    public RequestView view;
    /**
     * Only the most recent request is kept, and every retry call passes this one, whichever
     * request the callback came from.
     */
    public JsonRequest request;

    public RequestPresenter(RequestView view) {
        this.view = view;
    }

    public final void sendRequest(String url, int identification, String requestBody, Class<T> cls, String str) {
        this.view.showLoading();
        JsonRequest tJsonRequest = new JsonRequest<>(url, this, cls, identification, requestBody, str);
        this.request = tJsonRequest;
        if (NetworkChecker.getInstance().isNetworkAvailable(ApiCallbacks.appContext)) {
            ApiApplication.getHttpClient().add(tJsonRequest);
        } else {
            this.view.hideLoading();
            this.view.retry(FirebaseRemoteConfig.getInstance().getString("msg_no_internet_connection"), identification, this.request);
        }
    }

    /**
     * Same as sendRequest but shows no loading indicator, and when offline it calls retry without
     * hideLoading.
     */
    public final void sendRequestSilently(String url, int identification, String requestBody, Class cls, String str) {
        JsonRequest tJsonRequest = new JsonRequest<>(url, this, cls, identification, requestBody, str);
        this.request = tJsonRequest;
        if (NetworkChecker.getInstance().isNetworkAvailable(ApiCallbacks.appContext)) {
            ApiApplication.getHttpClient().add(tJsonRequest);
        } else {
            this.view.retry(FirebaseRemoteConfig.getInstance().getString("msg_no_internet_connection"), identification, this.request);
        }
    }

    @Override
    public void onStatusError(Object response, int identification) {
        if (this.view != null) {
            this.view.hideLoading();
            ResponseStatus responseStatus = (ResponseStatus) response;
            // A null status skips the switch and goes straight to showMessage; an empty one enters
            // the switch and falls through default.
            if (responseStatus.status != null || !TextUtils.isEmpty(responseStatus.status)) {
                // Server and timeout errors offer a retry; session and account errors go to the session handler
                switch (responseStatus.status) {
                    case "TIMEOUTERR":
                    case "SERERR":
                        this.view.retry(responseStatus.message, identification, this.request);
                        return;
                    case "ACCERR":
                    // Both codes pass the view's context to handleSessionError and skip the
                    // message below.
                    case "SESEXP": {
                        Context context = this.view.getViewContext();
                        this.view.getFragment();
                        this.view.handleSessionError(responseStatus.message, context);
                        return;
                    }
                    default:
                        break;
                }
            }
            // Reached for unknown or missing status codes.
            this.view.showMessage(responseStatus.message);

        }
    }

    @Override
    public void onFailure(String errorMessage, int identification) {
        if (this.view != null) {
            this.view.hideLoading();
            // When a view is attached, transport failures offer a retry with the failure text and
            // the last stored request.
            this.view.retry(errorMessage, identification, this.request);
        }
    }

    @Override
    public void onErrorResponse(VolleyError throwableWrapper) {
    }

    @Override
    public void onSecurityError(String securityMessage, int identification) {
        if (this.view != null) {
            this.view.hideLoading();
            this.view.showError(securityMessage, identification);
        }
    }
}
