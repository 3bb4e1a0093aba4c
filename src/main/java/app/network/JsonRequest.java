/*
 * Volley request that POSTs a prebuilt envelope string and turns the server's JSON reply into
 * either a typed body or a ResponseStatus. The constructor sets the headers, starts a Firebase
 * Performance trace named after the endpoint path, and takes the timeout from Remote Config.
 * parseNetworkResponse stops the trace and checks the status, the header, the decrypted body and
 * the checksum in that order. deliverResponse and deliverError then route the result to the
 * Listener, or queue it as a DeliveryTask while the lifecycle observer reports that the app is not
 * resumed.
 */
package app.network;

import android.text.TextUtils;

import com.lorsano.networklayer.AppLifecycleResponsePayloadObserver;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.api.ApiCallbacks;
import e4.DeviceUtils;
import app.constants.Messages;
import h3.CryptoHelper;
import app.logging.CrashReporter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest<T> extends com.android.volley.toolbox.JsonRequest<T> {

    /**
     * Built once in the constructor and sent with the request through getHeaders.
     */
    public HashMap<String, String> headers;
    public Listener<T> listener;
    public Class<T> responseType;
    /**
     * The starting value of 20 is replaced in the constructor by the Remote Config value in
     * seconds, multiplied by 1000.
     */
    public int timeoutMs = 20;
    /**
     * Caller-chosen id that is passed back in every Listener callback, so one listener can tell
     * requests apart.
     */
    public int tag = -1;
    /**
     * Set only when parseNetworkResponse catches an exception outside its JSON parsing block.
     */
    public boolean failed = false;
    public Trace trace;

    /**
     * A null access_token becomes an empty Authorization header rather than no header. Remote
     * Config must hold a whole number of seconds, because Integer.parseInt throws
     * NumberFormatException on an empty or non-numeric value and construction then fails.
     */
    public JsonRequest(String url, Listener<T> listener, Class<T> responseType, int tag, String remote_trace, String access_token)
    {
        // POST of the envelope (url) to the base URL + the endpoint path (remote_trace)
        super(Method.POST, ApiCallbacks.baseUrl + remote_trace, url, null, listener);
        headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Authorization", access_token != null ? access_token : "");
        this.listener = listener;
        this.responseType = responseType;
        this.tag = tag;
        // Server error responses are not retried; timeouts still follow the retry policy set
        // below.
        setShouldRetryServerErrors(false);
        // Firebase trace
        trace = FirebasePerformance.getInstance().newTrace(remote_trace);
        trace.start();
        // Set timeout
        String sessionTimeout = "";
        // Three fund transfer and account endpoints, matched ignoring case, read a separate
        // timeout key; every other path uses val_session_timeout.
        if (remote_trace.equalsIgnoreCase("CustomerAPI/FundTransfers/GetFTStatus") ||
                remote_trace.equalsIgnoreCase("CustomerAPI/CustomerAccount/AddCustomerAccount") ||
                remote_trace.equalsIgnoreCase("CustomerAPI/CustomerAccount/ConfirmCustomerAccount"))
            sessionTimeout = FirebaseRemoteConfig.getInstance().getString("val_ft_session_timeout");
        else
            sessionTimeout = FirebaseRemoteConfig.getInstance().getString("val_session_timeout");
        this.timeoutMs = Integer.parseInt(sessionTimeout);
        // Session manager
        timeoutMs = timeoutMs * 1000;
        // Example: a config value of 30 gives 30000 ms per attempt, with Volley's default retry
        // count and backoff multiplier.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The result is unused; the call only creates the shared SessionHolder if it does not
        // exist yet.
        SessionHolder.getInstance();
    }

    @Override
    public final void deliverError(VolleyError transportVolleyError) {
        // The trace is stopped here as well, so failures that never reach parseNetworkResponse
        // still end it.
        if (trace != null) {
            trace.stop();
        }
        AppLifecycleResponsePayloadObserver.getInstance();
        // While the app is not resumed, the error is wrapped in a failed DeliveryTask and queued
        // on the observer instead of being reported now.
        if(!AppLifecycleResponsePayloadObserver.getInstance().resumed) {
            DeliveryTask task = new DeliveryTask(null,transportVolleyError,listener,tag,true);
            AppLifecycleResponsePayloadObserver.getInstance();
            AppLifecycleResponsePayloadObserver.getInstance().pendingRequests.add(task);
        }else {
            if (transportVolleyError != null) {
                // Messages that name an SSL exception are handled before the type checks. A
                // handshake failure without SSLException text goes to onSecurityError. Any message
                // containing SSLException is reported as a timed-out request, whether or not a
                // network response exists.
                if (transportVolleyError.getMessage() != null && (
                        transportVolleyError.getMessage().contains("javax.net.ssl.SSLHandshakeException") ||
                                transportVolleyError.getMessage().contains("javax.net.ssl.SSLException"))) {
                    if (!transportVolleyError.getMessage().contains("javax.net.ssl.SSLException")) {
                        listener.onSecurityError(transportVolleyError.getMessage(), tag);
                        return;
                    }
                    if (transportVolleyError.networkResponse == null) {
                        listener.onFailure("The request timed out", tag);
                        return;
                    }
                    listener.onFailure("The request timed out", tag);
                    return;
                }
                // A TimeoutError reports the generic message, while a NetworkError reports a
                // timed-out request.
                if (transportVolleyError instanceof TimeoutError) {
                    listener.onFailure(Messages.GENERIC_ERROR, tag);
                    return;
                } else if (transportVolleyError instanceof NetworkError) {
                    listener.onFailure("The request timed out", tag);
                    return;
                } else if (transportVolleyError.getMessage() != null) {
                    listener.onFailure(transportVolleyError.getMessage(), tag);
                    return;
                }
            }
            listener.onFailure(Messages.GENERIC_ERROR, tag);
        }
    }

    /**
     * ResponseStatus results go to onStatusError, and anything else goes to onSuccess as the typed
     * body. If responseType is itself ResponseStatus, even a good body goes to onStatusError. Both
     * are queued instead while the app is not resumed.
     */
    @Override
    public final void deliverResponse(T response) {
        AppLifecycleResponsePayloadObserver.getInstance();
        if(!AppLifecycleResponsePayloadObserver.getInstance().resumed) {
            DeliveryTask task = new DeliveryTask(response,null,listener,tag,false);
            AppLifecycleResponsePayloadObserver.getInstance();
            AppLifecycleResponsePayloadObserver.getInstance().pendingRequests.add(task);
        }else {
            if (response instanceof ResponseStatus) {
                listener.onStatusError(response, tag);
            } else
                listener.onSuccess(response, tag);
        }
    }

    /**
     * Every outcome that does not throw is returned as Response.success, and problems are encoded
     * as a ResponseStatus whose success is false. The null cache entry means Volley caches
     * nothing.
     */
    @Override
    public final Response<T> parseNetworkResponse(NetworkResponse response) {
        // Stop trace
        if (trace != null) {
            trace.stop();
        }
        Response<T> finalRespObj;
        try {
            // Decodes the bytes with the charset from Content-Type; HttpHeaderParser falls back to
            // ISO-8859-1 when none is given.
            String plainText = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            CrashReporter.getInstance();
            CrashReporter.getInstance();
            try {
                Response genericResponse = null;
                //check status i first if failed no point in forward progress
                JSONObject jsonObject = new JSONObject(plainText);
                // Key s holds the status; when it is absent the reply is reported as Response
                // Status Missing.
                if (jsonObject.has("s")) {
                    JSONObject jsonStatus = jsonObject.getJSONObject("s");
                    ResponseStatus status = new Gson().fromJson(jsonStatus.toString(), ResponseStatus.class);
                    // failed request .. return the status
                    if (!status.success) {
                        genericResponse = Response.success(status, null);
                        finalRespObj = genericResponse;
                    } else {
                        // A successful status still needs header h, because its request info
                        // supplies the key material and the nonce for decryption.
                        if (!jsonObject.has("h")) {
                            genericResponse = Response.success(new ResponseStatus("Response Header Missing", "Response Header Missing"), null);
                            finalRespObj = genericResponse;
                        } else {

                            JSONObject jsonHeader = jsonObject.getJSONObject("h");
                            ClientHeader clientHeader = new Gson().fromJson(jsonHeader.toString(), ClientHeader.class);
                            // The key material is sessionKey, then requestId, then this device's
                            // id, built the same way RequestBuilder builds its key. A null part is
                            // appended as the text null.
                            String key = clientHeader.requestInfo
                                    .sessionKey
                                    + clientHeader.requestInfo
                                    .requestId
                                    + DeviceUtils.getInstance().getDeviceId();

                            String nonce = clientHeader.requestInfo.nonce;
                            // The body b is decrypted with a key derived from that material and
                            // the nonce parsed as an int. A missing b raises JSONException, which
                            // the inner handler catches. A null or non-numeric nonce, or missing
                            // request info, throws a different exception; the outer handler
                            // catches it and also sets failed.
                            String jsonBody = CryptoHelper.getInstance().decrypt(jsonObject.getString("b"),
                                    CryptoHelper.getInstance().generateKey(key, Integer.parseInt(nonce)));
                            CrashReporter.getInstance();

                            //data integrity here
                            if (!TextUtils.isEmpty(jsonBody)) //Body must not be empty
                            {
                                Gson gson = new GsonBuilder().serializeNulls().create();
                                ChecksumEnvelope checkSumEnvelope =
                                        gson.fromJson(jsonBody, ChecksumEnvelope.class);
                                String message = checkSumEnvelope.data;
                                String msgCheckSum = checkSumEnvelope.checksum;
                                //if check sum matches .. proceed, if not report the interruption
                                String checkSum = CryptoHelper.getInstance().checksum(message);
                                // The checksum is recomputed over rb and compared with the value
                                // that was sent. A mismatch, including a missing checkSum, yields
                                // Response Interrupted instead of a body.
                                if (!checkSum.equals(msgCheckSum)) {
                                    genericResponse = Response.success(new ResponseStatus("Response Interrupted", "Response Interrupted"), null);
                                    finalRespObj = genericResponse;
                                } else {
                                    Gson gson1 = new Gson();
                                    String data = checkSumEnvelope.data;
                                    // rb is a string of JSON that is parsed a second time, into
                                    // the caller's responseType.
                                    T body = gson1.fromJson(data, this.responseType);
                                    genericResponse = Response.success(body, null);
                                    finalRespObj = genericResponse;
                                }

                            } else {  //No body .. data interrupted... could also mean no body for this response
                                genericResponse = Response.success(new ResponseStatus("Response Body Missing", "Response Body Missing"), null);
                                finalRespObj = genericResponse;
                            }
                        }
                    }
                } else {
                    genericResponse = Response.success(new ResponseStatus("Response Status Missing", "Response Status Missing"), null);
                    finalRespObj = genericResponse;
                }
            } catch (JSONException e) {
                // Malformed JSON becomes a Volley ParseError, which Volley hands to deliverError;
                // failed stays false on this path.
                ParseError error = new ParseError(e);
                finalRespObj = Response.error(error);
            }
        } catch (Exception e) {
            // Any other exception, such as a bad nonce or charset, also becomes a ParseError but
            // marks the request as failed.
            ParseError error = new ParseError(e);
            finalRespObj = Response.error(error);
            failed = true;
        }
        return finalRespObj;
    }

    @Override
    public final Map<String, String> getHeaders()  {
        // Returns the constructor's header map, or an empty map if it was never built.
        return headers == null ? Collections.emptyMap() : headers;
    }

    /**
     * Callbacks for the four outcomes, each receiving the request's tag as resultCode.
     * Implementers must also supply onErrorResponse, because the interface extends Volley's
     * ErrorListener, which the constructor passes to the superclass.
     */
    public interface Listener<T> extends Response.ErrorListener {
        void onSuccess(T response, int resultCode);

        void onFailure(String message, int resultCode);

        void onStatusError(T response, int resultCode);

        void onSecurityError(String message, int resultCode);
    }
}
