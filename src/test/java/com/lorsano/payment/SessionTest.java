package com.lorsano.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import androidx.appcompat.app.AlertDialog;
import app.api.ApiCallbacks;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import com.lorsano.onboarding.LoginFragment;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import timeout.SessionTimeoutManager;

/** The session: the keep-alive on user interaction, the idle timeout, an expired session and logout, from the home screen. */
public class SessionTest extends BackendCase {

    // The stand-in's session of the customer logged in by home()
    private Bank.Session session;

    @Test
    public void aTouchKeepsTheSessionAliveAndIdlingEndsItAtTheLogin() {
        MainActivity main = home("57100300");
        session.lastSeen -= 60_000L;
        long before = session.lastSeen;
        main.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        // the period ends with the user active: MaintainSession reaches the stand-in, and a new period starts
        ShadowLooper.idleMainLooper(timeoutSeconds(), TimeUnit.SECONDS);
        await(() -> SessionTimeoutManager.getInstance().timeout == 0);
        assertNotEquals(before, session.lastSeen);

        // a whole period without a touch: the session-expired dialog, whose OK logs out to the login screen
        ShadowLooper.idleMainLooper(timeoutSeconds(), TimeUnit.SECONDS);
        ok();
        await(() -> shown(main) instanceof LoginFragment);
        assertTrue(shown(main) instanceof LoginFragment);
        assertFalse(backend.bank.sessions.containsValue(session));
        loginAgain(main);
    }

    @Test
    public void anExpiredSessionLeadsFromAnyScreenToTheLogin() {
        MainActivity main = home("57100301");
        session.lastSeen -= timeoutSeconds() * 1000L + 1000L;
        // the FAQs from the drawer ask the stand-in, which answers SESEXP: the session-expired dialog, then the login
        ((HomeFragment) shown(main)).binding.iconOne.performClick();
        main.findViewById(R.id.llFAQs).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ok();
        await(() -> shown(main) instanceof LoginFragment);
        assertTrue(shown(main) instanceof LoginFragment);
        assertFalse(SessionManager.getInstance().loggedIn);

        // the keep-alive after a touch meets the expired session too, and the app logs out
        MainActivity touched = home("57100304");
        session.lastSeen -= timeoutSeconds() * 1000L + 1000L;
        touched.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(timeoutSeconds(), TimeUnit.SECONDS);
        await(() -> shown(touched) instanceof LoginFragment);
        assertTrue(shown(touched) instanceof LoginFragment);
    }

    @Test
    public void logoutFromTheDrawerAndFromTheProfileEndsTheSession() {
        MainActivity main = home("57100302");
        ((HomeFragment) shown(main)).binding.iconOne.performClick();
        main.findViewById(R.id.llLogout).performClick();
        yes(main);
        // the tokens that the logout cleared come back with the login, and the next start logs in with them
        loginAgain(main);
        loggedInHome(session.customer);

        main = home("57100303");
        ((HomeFragment) shown(main)).binding.iconOne.performClick();
        main.findViewById(R.id.llProfile).performClick();
        ShadowLooper.idleMainLooper();
        ((ProfileFragment) shown(main)).binding.logoutIcon.performClick();
        yes(main);
    }

    // Yes in the logout dialog: Logout reaches the stand-in, which ends the session, and the login screen shows
    private void yes(MainActivity main) {
        ok();
        await(() -> shown(main) instanceof LoginFragment);
        assertTrue(shown(main) instanceof LoginFragment);
        assertFalse(backend.bank.sessions.containsValue(session));
    }

    // The MPIN on the login screen that the logout left: home again
    private static void loginAgain(MainActivity main) {
        ((LoginFragment) shown(main)).binding.otpView.setText("2580");
        await(() -> shown(main) instanceof HomeFragment);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    private MainActivity home(String mobileNo) {
        MainActivity main = loggedInHome(mobileNo);
        session = backend.bank.sessions.get(ApiCallbacks.authToken);
        return main;
    }

    private long timeoutSeconds() {
        return backend.bank.sessionTimeoutSeconds();
    }
}
