package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.api.ApiCallbacks;
import app.home.HomeFragment;
import app.main.PrefsHelper;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.onboarding.RegistrationSuccessFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The login of a registered customer: the MPIN (LoginByMPIN, sent at the fourth digit) or the fingerprint
 * (LoginByFP), the wrong MPINs that block the device, and a device that the bank no longer knows. The deep link's
 * target after the login is PushTest's.
 */
public class LoginTest extends BackendCase {

    @Test
    public void theMpinLogsInAndTheFirstLoginOpensTheRegistrationSuccess() {
        Bank.Customer customer = registeredHere("57100750");
        customer.documentVerified = true;
        Activity main = launchApp();
        ((LoginFragment) shown(main)).binding.otpView.setText("2580");
        await(() -> shown(main) instanceof RegistrationSuccessFragment);
        // no bank linked yet at the first login: the registration's success screen
        assertTrue(shown(main) instanceof RegistrationSuccessFragment);
        Bank.Session session = backend.bank.sessions.get(ApiCallbacks.authToken);
        assertSame(customer, session.customer);
        assertTrue(session.loggedIn);
        assertTrue(SessionManager.getInstance().loggedIn);
        assertEquals("57100750", SessionManager.getInstance().customerProfile.getMobileNo());
        assertTrue(PrefsHelper.getInstance(main).getBoolean("kycStatus"));
    }

    @Test
    public void theFingerprintLogsInOnceItIsEnabled() {
        registeredHere("57100751").firstLogin = false;
        ShadowFingerprintManager sensor = sensor(1);
        Activity main = launchApp();
        LoginFragment login = (LoginFragment) shown(main);
        // not enabled: the customer is told to enable it from the profile
        login.binding.fingerprintImage.performClick();
        assertEquals(rc("msg_enable_fingerprint_biometric_from_profile"), shownMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // enabled as the registration's fingerprint screen leaves it: the token kept at registration logs in
        PrefsHelper.getInstance(main).putBoolean("isFingerPrintEnable", true);
        login.binding.fingerprintImage.performClick();
        sensor.authenticationSucceeds();
        await(() -> shown(main) instanceof HomeFragment);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(backend.bank.sessions.get(ApiCallbacks.authToken).loggedIn);
    }

    @Test
    public void wrongMpinsAreRefusedUntilTheDeviceIsBlocked() {
        registeredHere("57100752");
        Activity main = launchApp();
        LoginFragment login = (LoginFragment) shown(main);
        // each refusal: its message, the MPIN cleared for another try
        assertEquals("Invalid MPIN. 2 attempts left.", refused(login, "2581"));
        assertEquals("Invalid MPIN. 1 attempts left.", refused(login, "2582"));
        assertTrue(refused(login, "2583").startsWith("You have entered a wrong MPIN too many times."));
        // blocked: even the right MPIN
        assertTrue(refused(login, "2580").startsWith("Your account is blocked till"));
        assertSame(login, shown(main));
        assertFalse(SessionManager.getInstance().loggedIn);
    }

    @Test
    public void aDeviceThatTheBankNoLongerKnowsGoesBackToTheRegistration() {
        // DEVDEREG: the customer has registered on another device since
        Bank.Customer moved = registeredHere("57100753");
        Activity main = launchApp();
        moved.deviceId = "0d9e8f7a6b5c4d3e";
        ((LoginFragment) shown(main)).binding.otpView.setText("2580");
        assertEquals("This device is not registered. Please register again.", awaitMessage());
        registersAgain(main);

        // INVTKN: the bank has given the customer another device token; the login data goes before the dialog
        Bank.Customer renewed = registeredHere("57100754");
        Activity again = launchApp();
        renewed.deviceToken = "0";
        ((LoginFragment) shown(again)).binding.otpView.setText("2580");
        assertEquals("Your login details are out of date. Please log in again.", awaitMessage());
        assertEquals("", PrefsHelper.getInstance(again).getString("deviceToken"));
        assertEquals("", ApiCallbacks.authToken);
        registersAgain(again);

        // INVTKN to the fingerprint: the bank holds another fingerprint token for the customer
        Bank.Customer other = registeredHere("57100755");
        ShadowFingerprintManager sensor = sensor(1);
        Activity third = launchApp();
        PrefsHelper.getInstance(third).putBoolean("isFingerPrintEnable", true);
        other.fpDeviceToken = "0";
        ((LoginFragment) shown(third)).binding.fingerprintImage.performClick();
        sensor.authenticationSucceeds();
        assertEquals("Fingerprint login is not set up on this device. Please log in with your MPIN.", awaitMessage());
        registersAgain(third);
    }

    // Types the MPIN; returns the message that the refusal shows once the field is cleared
    private static String refused(LoginFragment login, String mpin) {
        login.binding.otpView.setText(mpin);
        await(() -> login.binding.otpView.length() == 0);
        assertEquals(0, login.binding.otpView.length());
        return shownMessage();
    }

    private static String awaitMessage() {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return shownMessage();
    }

    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // OK in the dialog: the device's tokens are gone and the registration form opens
    private static void registersAgain(Activity main) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof RegistrationFragment);
        assertEquals("", PrefsHelper.getInstance(main).getString("deviceToken"));
        assertEquals("", PrefsHelper.getInstance(main).getString("fpDeviceToken"));
        assertFalse(SessionManager.getInstance().loggedIn);
    }
}
