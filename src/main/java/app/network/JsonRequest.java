package app.network;

import android.text.TextUtils;

import com.lorsano.networklayer.AppLifecycleResponsePayloadObserver;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import e4.DeviceUtils;
import f4.Messages;
import h3.CryptoHelper;
import k4.CrashReporter;
import w1.LifecycleProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import l1.n_2;
import l1.q_2;
import l1.s_2;
import l1.t_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest<T> extends m1.g_2<T> {

    public HashMap<String, String> headers;
    public Listener<T> listener;
    public Class<T> responseType;
    public int timeoutMs = 20;
    public int tag = -1;
    public boolean failed = false;
    public Trace trace;

    public JsonRequest(String url, Listener<T> listener, Class<T> responseType, int tag, String remote_trace, String access_token)
    {
        super(url, listener);
        headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Authorization", access_token != null ? access_token : "");
        this.listener = listener;
        this.responseType = responseType;
        this.tag = tag;
        this.l = false;
        // Firebase trace
        trace = FirebasePerformance.getInstance().newTrace(remote_trace);
        trace.start();
        // Set timeout
        String sessionTimeout = "";
        if (remote_trace.equalsIgnoreCase("CustomerAPI/FundTransfers/GetFTStatus") ||
                remote_trace.equalsIgnoreCase("CustomerAPI/CustomerAccount/AddCustomerAccount") ||
                remote_trace.equalsIgnoreCase("CustomerAPI/CustomerAccount/ConfirmCustomerAccount"))
            sessionTimeout = FirebaseRemoteConfig.getInstance().getString("val_ft_session_timeout");
        else
            sessionTimeout = FirebaseRemoteConfig.getInstance().getString("val_session_timeout");
        this.timeoutMs = Integer.parseInt(sessionTimeout);
        // Session manager
        timeoutMs = timeoutMs * 1000;
        this.n = new l1.f_2(timeoutMs);
        SessionHolder.getInstance();
    }

    @Override
    public final void b(t_2 transportVolleyError) {
        if (trace != null) {
            trace.stop();
        }
        LifecycleProvider.getInstance();
        if(!AppLifecycleResponsePayloadObserver.getInstance().resumed) {
            DeliveryTask task = new DeliveryTask(null,transportVolleyError,listener,tag,true);
            LifecycleProvider.getInstance();
            AppLifecycleResponsePayloadObserver.getInstance().pendingRequests.add(task);
        }else {
            if (transportVolleyError != null) {
                if (transportVolleyError.getMessage() != null && (
                        transportVolleyError.getMessage().contains("javax.net.ssl.SSLHandshakeException") ||
                                transportVolleyError.getMessage().contains("javax.net.ssl.SSLException"))) {
                    if (!transportVolleyError.getMessage().contains("javax.net.ssl.SSLException")) {
                        listener.onSecurityError(transportVolleyError.getMessage(), tag);
                        return;
                    }
                    if (transportVolleyError.a == null)
                        return;
                    listener.onFailure("The request timed out", tag);
                    return;
                }
                if (transportVolleyError instanceof s_2) {
                    listener.onFailure(Messages.UN_KNOWN_ERROR, tag);
                    return;
                } else if (transportVolleyError instanceof l1.k_2) {
                    listener.onFailure("The request timed out", tag);
                    return;
                } else if (transportVolleyError.getMessage() != null) {
                    listener.onFailure(transportVolleyError.getMessage(), tag);
                    return;
                }
            }
            listener.onFailure(Messages.UN_KNOWN_ERROR, tag);
        }
    }

    @Override
    public final void c(T response) {
        LifecycleProvider.getInstance();
        if(!AppLifecycleResponsePayloadObserver.getInstance().resumed) {
            DeliveryTask task = new DeliveryTask(response,null,listener,tag,false);
            LifecycleProvider.getInstance();
            AppLifecycleResponsePayloadObserver.getInstance().pendingRequests.add(task);
        }else {
            if (response instanceof ResponseStatus) {
                listener.onStatusError(response, tag);
            } else
                listener.onSuccess(response, tag);
        }
    }

    @Override
    public final q_2<T> o(l1.l_2 response) {
        // Stop trace
        if (trace != null) {
            trace.stop();
        }
        q_2<T> finalRespObj;
        try {
            String plainText = new String(response.a, m1.d_2.b(response.b));
            CrashReporter.getInstance();
            CrashReporter.getInstance();
            try {
                q_2 genericResponse = null;
                //check status i first if failed no point in forward progress
                JSONObject jsonObject = new JSONObject(plainText);
                if (jsonObject.has("s")) {
                    JSONObject jsonStatus = jsonObject.getJSONObject("s");
                    ResponseStatus status = new Gson().fromJson(jsonStatus.toString(), ResponseStatus.class);
                    // failed request .. return the status
                    if (!status.success) {
                        genericResponse = new q_2(status);
                        finalRespObj = genericResponse;
                    } else {
                        if (!jsonObject.has("h")) {
                            genericResponse = new q_2(new ResponseStatus("Response Header Missing", "Response Header Missing"));
                            finalRespObj = genericResponse;
                        } else {

                            JSONObject jsonHeader = jsonObject.getJSONObject("h");
                            ClientHeader clientHeader = new Gson().fromJson(jsonHeader.toString(), ClientHeader.class);
                            String key = clientHeader.requestInfo
                                    .sessionKey
                                    + clientHeader.requestInfo
                                    .requestId
                                    + DeviceUtils.getInstance().getDeviceId();

                            String nonce = clientHeader.requestInfo.nonce;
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
                                if (!checkSum.equals(msgCheckSum)) {
                                    genericResponse = new q_2(new ResponseStatus("Response Interrupted", "Response Interrupted"));
                                    finalRespObj = genericResponse;
                                } else {
                                    Gson gson1 = new Gson();
                                    String data = checkSumEnvelope.data;
                                    T body = gson1.fromJson(data, this.responseType);
                                    genericResponse = new q_2<T>(body);
                                    finalRespObj = genericResponse;
                                }

                            } else {  //No body .. data interrupted... could also mean no body for this response
                                genericResponse = new q_2(new ResponseStatus("Response Body Missing", "Response Body Missing"));
                                finalRespObj = genericResponse;
                            }
                        }
                    }
                } else {
                    genericResponse = new q_2(new ResponseStatus("Response Status Missing", "Response Status Missing"));
                    finalRespObj = genericResponse;
                }
            } catch (JSONException e) {
                n_2 error = new n_2(e);
                finalRespObj = new q_2<T>(error);
            }
        } catch (Exception e) {
            n_2 error = new n_2(e);
            finalRespObj = new q_2<T>(error);
            failed = true;
        }
        return finalRespObj;
    }

    @Override
    public final Map<String, String> h()  {
        return headers == null ? Collections.emptyMap() : headers;
    }

    public interface Listener<T> extends q_2.a_2 {
        void onSuccess(T response, int resultCode);

        void onFailure(String message, int resultCode);

        void onStatusError(T response, int resultCode);

        void onSecurityError(String message, int resultCode);
    }
}
