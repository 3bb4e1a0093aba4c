/*
 * Tests that replies delivered to a JsonRequest while the shared
 * AppLifecycleResponsePayloadObserver is stopped are held back, then reach their listener in
 * arrival order once it resumes. A recording listener logs each callback with the request's code,
 * so the tests can check both which callback ran and the order. The observer is a singleton shared
 * by both tests.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorsano.networklayer.AppLifecycleResponsePayloadObserver;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.SSLException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Replies reach their listener; those that arrive while the app is in the background are handed on when it resumes. */
@RunWith(RobolectricTestRunner.class)
public class DeferredDeliveryTest {

    @Test
    public void backgroundRepliesReachTheirListenerOnResume() {
        List<String> calls = new ArrayList<>();
        JsonRequest.Listener<Object> listener = recording(calls);
        AppLifecycleResponsePayloadObserver observer = AppLifecycleResponsePayloadObserver.getInstance();
        // Stopping the observer first is what makes the three deliveries below wait instead of
        // reaching the listener at once.
        observer.onStop();

        new JsonRequest<>("{}", listener, Object.class, 7, "CustomerAPI/AppStarts/LaunchDetails", "").deliverError(new TimeoutError());
        new JsonRequest<>("{}", listener, Object.class, 8, "CustomerAPI/AppStarts/LaunchDetails", "").deliverResponse(new ResponseStatus());
        new JsonRequest<>("{}", listener, Object.class, 9, "CustomerAPI/AppStarts/LaunchDetails", "").deliverResponse("reply");
        // Nothing has reached the listener yet, which shows that all three replies are being held.
        assertEquals(0, calls.size());

        observer.onResume();
        // The main looper is idled for 20 ms before the check, so that the held replies are handed
        // on first.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The order matches delivery order: a TimeoutError goes to onFailure, a ResponseStatus to
        // onStatusError, and any other reply to onSuccess.
        assertEquals(List.of("failure 7", "status 8", "success 9"), calls);
    }

    @Test
    public void aConnectionLostMidTlsReachesTheListenerAsAFailure() {
        List<String> calls = new ArrayList<>();
        JsonRequest.Listener<Object> listener = recording(calls);
        // The observer is resumed because the other test may leave the singleton stopped, which
        // would hold this delivery back.
        AppLifecycleResponsePayloadObserver.getInstance().onResume();

        // Volley's error for an SSLException on the socket carries no reply
        new JsonRequest<>("{}", listener, Object.class, 7, "CustomerAPI/AppStarts/LaunchDetails", "")
                .deliverError(new NoConnectionError(new SSLException("Connection reset")));
        // The connection error reaches onFailure rather than onSecurityError or onErrorResponse.
        assertEquals(List.of("failure 7"), calls);
    }

    // A listener that notes each call with its request's code
    private static JsonRequest.Listener<Object> recording(List<String> calls) {
        // onErrorResponse gets no result code, so it records only "volley".
        return new JsonRequest.Listener<Object>() {
            @Override public void onSuccess(Object response, int resultCode) { calls.add("success " + resultCode); }
            @Override public void onFailure(String message, int resultCode) { calls.add("failure " + resultCode); }
            @Override public void onStatusError(Object response, int resultCode) { calls.add("status " + resultCode); }
            @Override public void onSecurityError(String message, int resultCode) { calls.add("security " + resultCode); }
            @Override public void onErrorResponse(VolleyError error) { calls.add("volley"); }
        };
    }
}
