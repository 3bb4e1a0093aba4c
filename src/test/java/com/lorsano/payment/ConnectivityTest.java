/*
 * Drives the app under Robolectric against the test backend to check how connectivity is handled:
 * the retry dialog on a failed launch, the offline and online snackbar that a connectivity
 * broadcast brings up, and Retry resending the request until MainActivity follows. network swaps
 * the active NetworkInfo on the shadow ConnectivityManager. bannerOnChange then broadcasts the
 * change and walks the view tree for the last snackbar text. retryDialog waits for a new
 * AlertDialog that is showing. One test shortens the remote-config reply timeout by reflection and
 * keeps the old value in replyTimeout, so the After method can put it back.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.constants.Messages;
import app.network.BackendCase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonElement;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Connectivity: the offline and online banners, and the retry dialog whose Retry sends the failed request again. */
public class ConnectivityTest extends BackendCase {

    /**
     * Holds the value that setProperty replaced; it stays null in tests that never change the
     * timeout, and then restoreReplyTimeout leaves the parameter alone.
     */
    private String replyTimeout;

    /**
     * Runs after every test, so a shortened timeout is put back once the test that set it has
     * finished.
     */
    @After
    public void restoreReplyTimeout() throws ReflectiveOperationException {
        if (replyTimeout != null) {
            remoteConfig().setProperty("val_session_timeout", replyTimeout);
        }
    }

    @Test
    public void offlineTheSplashShowsTheBannerAndRetriesOnceOnline() {
        // The network is down before launch, so the first dialog expected is the no-internet one
        // and the banner reads offline.
        network(false);
        Activity splash = launchApp();
        // null as the previous dialog: any showing AlertDialog counts, since none came before.
        AlertDialog retry = retryDialog(null);
        assertEquals(rc("msg_no_internet_connection"), message(retry));
        assertEquals(rc("msg_offline"), bannerOnChange(splash));

        // Connectivity comes back before Retry is pressed: the banner must switch to the online
        // text, and the resent request then lets the app reach MainActivity.
        network(true);
        assertEquals(rc("msg_online"), bannerOnChange(splash));
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(follow(null, splash) instanceof MainActivity);
    }

    @Test
    public void aServerErrorOrATimeoutOffersARetryThatSendsTheRequestAgain() throws ReflectiveOperationException {
        // replies time out after 2 s, and Volley's one retry after 4 s more
        replyTimeout = (String) remoteConfig().setProperty("val_session_timeout", "2");
        // the bank's data lacks the app versions: LaunchDetails fails inside the stand-in
        JsonElement appStart = backend.bank.seed.remove("appStart");
        // With appStart gone from the seed, the dialog carries the service-unavailable text, not
        // the no-internet one, which tells a server failure apart from a missing network.
        Activity splash = launchApp();
        AlertDialog retry = retryDialog(null);
        assertEquals("The service is not available right now", message(retry));

        // appStart is put back before Retry, so the resent request can succeed once the backend
        // answers again.
        backend.bank.seed.add("appStart", appStart);
        AlertDialog again;
        // the stand-in is busy past the reply's timeout
        synchronized (backend.bank) {
            // Retry is clicked and the next dialog awaited while this thread holds backend.bank's
            // lock; passing retry as the previous dialog makes the wait skip the old one.
            retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            again = retryDialog(retry);
        }
        // A reply that outlasts the 2 s timeout is expected to end in Messages.GENERIC_ERROR
        // rather than the server's own text.
        assertEquals(Messages.GENERIC_ERROR, message(again));

        // Outside the synchronized block nothing holds the backend back, so this Retry reaches
        // MainActivity.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(follow(null, splash) instanceof MainActivity);
    }

    /**
     * Sets a Wi-Fi NetworkInfo whose detailed and coarse states both follow connected. It sends no
     * broadcast, so a call to bannerOnChange must follow for the app to notice.
     */
    private static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    // The retry dialog shown after the one given
    private static AlertDialog retryDialog(Dialog before) {
        // Polls until the newest dialog is a showing AlertDialog other than before. The previous
        // retry dialog stays the latest until a new one opens, so without this check it would be
        // returned again.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        // Every message returned comes from a dialog whose positive button reads the remote-config
        // Retry label.
        assertEquals(rc("btn_retry"), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // The system's broadcast of the network's change; returns the text of the snackbar last added to the screen
    private static String bannerOnChange(Activity activity) {
        // The connectivity action is sent by hand because changing the shadow's network sends
        // nothing. Idling the main looper for one second lets the receiver run and the snackbar be
        // added.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A one-element array lets the recursive find overwrite the result; it stays null if no
        // snackbar text view is found.
        String[] last = new String[1];
        find(activity.findViewById(android.R.id.content), last);
        return last[0];
    }

    private static void find(View view, String[] last) {
        // Depth-first with children in order, so a later snackbar overwrites an earlier one and
        // the last in view order wins.
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            last[0] = ((TextView) view).getText().toString();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), last);
            }
        }
    }

    // Remote Config's parameters, where a test sets the reply timeout
    private static Properties remoteConfig() throws ReflectiveOperationException {
        // Reads the private values field of the FirebaseRemoteConfig instance by reflection. The
        // Properties returned is the field's own object, so setProperty on it changes the
        // instance's values directly.
        Field values = FirebaseRemoteConfig.class.getDeclaredField("values");
        values.setAccessible(true);
        return (Properties) values.get(FirebaseRemoteConfig.getInstance());
    }
}
