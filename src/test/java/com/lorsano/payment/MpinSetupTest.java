/*
 * Walks a new customer through the last registration screens against the test backend's bank: the
 * MPIN, the fingerprint choice and the referral code. The helpers build the path step by step.
 * mpinScreen prepares a customer who has verified the mobile and uploaded documents, and stops at
 * the MPIN screen. setMpin submits 2580 and waits for the biometrics screen, and successScreen
 * skips the fingerprint to reach the success screen. Tests can change the customer on the bank
 * between these steps, which steers where the skip and confirm buttons lead.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import app.home.HomeFragment;
import app.main.PrefsHelper;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import com.lorsano.onboarding.OtpSuccessFragment;
import com.lorsano.onboarding.RegistrationSuccessFragment;
import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.onboarding.SetBiometricsFragment;
import com.lorsano.onboarding.SetMpinFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The end of registration: the MPIN (Step4), fingerprint login enabled or skipped, then a referral code
 * on the success screen (ValidateReferralCode).
 */
public class MpinSetupTest extends BackendCase {

    @Test
    public void theMpinRegistersTheCustomer() {
        Activity main = registered("57100600");
        // The biometrics screen shows only after the MPIN step has succeeded, and the bank then
        // holds the customer as registered with 2580.
        assertTrue(shown(main) instanceof SetBiometricsFragment);
        Bank.Customer customer = backend.bank.customerByMobile("57100600");
        assertTrue(customer.registered);
        assertEquals("2580", customer.mpin);
        assertEquals("57100600", SessionManager.getInstance().customerProfile.getMobileNo());
        assertTrue(SessionManager.getInstance().isMpinCreated);
    }

    @Test
    public void mpinsThatDifferOrAreEasyToGuessAreRefused() {
        SetMpinFragment screen = mpinScreen("57100601");
        // the screen checks that both match
        screen.binding.mpinInput.setText("1357");
        screen.binding.confirmMpinInput.setText("1358");
        // The mismatch is caught on the device: the error is visible and submit is disabled.
        assertEquals(View.VISIBLE, screen.binding.mpinErrorText.getVisibility());
        assertFalse(screen.binding.submitButton.isEnabled());
        // the bank refuses an easy one (INSPIN): its message, both fields cleared
        screen.binding.confirmMpinInput.setText("1111");
        screen.binding.mpinInput.setText("1111");
        screen.binding.submitButton.performClick();
        await(() -> screen.binding.mpinInput.length() == 0);
        assertEquals("This MPIN is too easy to guess. Please choose another.", screen.binding.mpinErrorText.getText().toString());
        assertEquals(0, screen.binding.confirmMpinInput.length());
        // The refused MPIN leaves the customer unregistered on the bank.
        assertFalse(backend.bank.customerByMobile("57100601").registered);
    }

    @Test
    public void anEnrolledFingerprintEnablesFingerprintLogin() {
        Activity main = registered("57100602");
        // One enrolled fingerprint is set before the click, so the prompt appears and succeeds.
        ShadowFingerprintManager sensor = sensor(1);
        ((SetBiometricsFragment) shown(main)).binding.touchIdButton.performClick();
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper();
        assertTrue(PrefsHelper.getInstance(main).getBoolean("isFingerPrintEnable"));
        assertTrue(shown(main) instanceof RegistrationSuccessFragment);
    }

    @Test
    public void withoutAFingerprintTheCustomerSkips() {
        // documents verified and a bank linked in an earlier registration: skipping leads home
        SetMpinFragment mpin = mpinScreen("57100603");
        Bank.Customer customer = backend.bank.customerByMobile("57100603");
        // These bank changes come after mpinScreen but before setMpin, so they are in place when
        // the skip decides where to go.
        customer.documentVerified = true;
        customer.accounts.add(backend.bank.accountByNumber("200000000003"));
        Activity main = setMpin(mpin);
        SetBiometricsFragment screen = (SetBiometricsFragment) shown(main);
        // no sensor: no prompt
        screen.binding.touchIdButton.performClick();
        // No sensor is set up yet, so the click builds no confirm sheet.
        assertNull(screen.fingerprintDialog.confirmSheet);
        // a sensor without a fingerprint: the enrolment settings
        sensor(0);
        screen.binding.touchIdButton.performClick();
        assertEquals("android.settings.BIOMETRIC_ENROLL", shadowOf(main).getNextStartedActivity().getAction());
        screen.binding.skipButton.performClick();
        ShadowLooper.idleMainLooper();
        // Skipping leaves fingerprint login disabled, and the verified, linked customer lands on
        // Home.
        assertFalse(PrefsHelper.getInstance(main).getBoolean("isFingerPrintEnable"));
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void theInviteesReferralCodeIsApplied() {
        // the invitee of the Dynamic Link that brought the customer, as SplashActivity's listener keeps it
        SessionManager.getInstance().referralCode = backend.bank.customerByMobile("57100001").referralCode;
        RegistrationSuccessFragment screen = successScreen(registered("57100604"));
        // The session's code is cleared before confirm, and the field is left empty. Because the
        // toast still names the invitee, the screen must apply the code it held from earlier.
        SessionManager.getInstance().referralCode = null;
        screen.binding.confirmButton.performClick();
        Activity main = screen.getActivity();
        await(() -> shown(main) instanceof HomeFragment);
        assertEquals("The referral code of Asha Ramdin is applied.", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.bank.customerByMobile("57100604").referralUsed);
    }

    @Test
    public void aWrongReferralCodeIsRetriedOrSkipped() {
        SetMpinFragment mpin = mpinScreen("57100605");
        // documents verified meanwhile: the screen goes on to link a bank
        backend.bank.customerByMobile("57100605").documentVerified = true;
        RegistrationSuccessFragment screen = successScreen(setMpin(mpin));
        Activity main = screen.getActivity();
        // R00010 fails the screen's own check: the error label shows before any dialog.
        screen.binding.hintEditText.setText("R00010");
        screen.binding.confirmButton.performClick();
        assertEquals(View.VISIBLE, screen.binding.errorLabel.getVisibility());
        // INVRFRL: Retry stays for another code, Skip goes on
        screen.binding.hintEditText.setText("R9999999");
        screen.binding.confirmButton.performClick();
        await(() -> screen.dialog != null);
        screen.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(screen, shown(main));
        // The same code is sent again, so the refusal dialog shows a second time.
        screen.binding.confirmButton.performClick();
        await(() -> screen.dialog.isShowing());
        screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // documentVerified, set before setMpin, makes Skip lead to bank selection rather than
        // Home; the referral stays unused.
        assertTrue(shown(main) instanceof SelectBankFragment);
        assertFalse(backend.bank.customerByMobile("57100605").referralUsed);
    }

    // A customer who began registering and uploaded documents on an earlier visit (the KYC screens are KycTest's), with
    // the NIC that the form sends: OtpSuccessFragment's button then opens the MPIN screen
    private SetMpinFragment mpinScreen(String mobileNo) {
        verifyMobile(mobileNo);
        Bank.Customer customer = backend.bank.customerByMobile(mobileNo);
        // The ID number and the uploaded flag are set on the bank before the launch, so the login
        // flow reads them when the mobile is verified.
        customer.idNumber = "A0101900123456";
        customer.docUploaded = true;
        Activity main = launchApp();
        verifiedMobile(main, mobileNo);
        ((OtpSuccessFragment) shown(main)).binding.primaryButton.performClick();
        // The MPIN screen opens only after OtpSuccessFragment's button, and the returned screen is
        // cast after this wait.
        await(() -> shown(main) instanceof SetMpinFragment);
        return (SetMpinFragment) shown(main);
    }

    private Activity setMpin(SetMpinFragment screen) {
        // Both fields get 2580, the MPIN that later tests log in with and check on the bank.
        screen.binding.mpinInput.setText("2580");
        screen.binding.confirmMpinInput.setText("2580");
        screen.binding.submitButton.performClick();
        Activity main = screen.getActivity();
        // The biometrics screen marks a successful MPIN step; the activity is returned so that
        // callers can go on from it.
        await(() -> shown(main) instanceof SetBiometricsFragment);
        return main;
    }

    private Activity registered(String mobileNo) {
        return setMpin(mpinScreen(mobileNo));
    }

    // Fingerprint login skipped
    private static RegistrationSuccessFragment successScreen(Activity main) {
        ((SetBiometricsFragment) shown(main)).binding.skipButton.performClick();
        // The skip's transaction runs on the main looper, so it is idled before the success screen
        // is cast.
        ShadowLooper.idleMainLooper();
        return (RegistrationSuccessFragment) shown(main);
    }

}
