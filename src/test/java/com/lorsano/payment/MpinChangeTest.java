/*
 * Drives the MPIN reset and change screens in a running activity against the test backend's bank,
 * and checks both the fragment shown and the MPIN the bank holds after each step. Each test first
 * prepares a customer directly on the bank: registered, given a linked default account, or given
 * an MPIN set long enough ago for the launch to treat it as expired. Shared helpers then walk the
 * screens in the order they appear. otp types the code issued for the session's reference, reset
 * or change submits the new MPIN, and logsIn confirms the bank's stored MPIN before logging in
 * with it. Most helpers wait for the next screen before returning, so a later helper can cast the
 * shown fragment without racing a pending transaction.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.home.ChangeMpinFragment;
import app.home.HomeFragment;
import app.home.ProfileFragment;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import com.lorsano.onboarding.AccountValidationFragment;
import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.MpinResetSuccessFragment;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.ResetMpinFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A forgotten MPIN reset from the login screen (ForgotMPIN, or ForgotMPINWithBank for a customer with a
 * linked account, ValidateOTP, SetMPIN), and the MPIN changed from the profile (ChangeMPIN) or at launch when it has
 * expired (ChangeMPINForExpirePIN); the new MPIN then logs in.
 */
public class MpinChangeTest extends BackendCase {

    /**
     * A customer with no linked account: the forgot link leads straight to the OTP screen, because
     * otp waits for OtpFragment right after the click with no account screen in between.
     */
    @Test
    public void aForgottenMpinIsResetWithTheOtp() {
        // With firstLogin false, the login after the reset opens Home rather than the
        // registration's success screen, and logsIn waits for Home.
        registeredHere("57100800").firstLogin = false;
        Activity main = launchApp();
        ((LoginFragment) shown(main)).binding.forgotMpinText.performClick();
        otp(main);
        reset(main, "3691");
        assertEquals(rc("msg_mpin_reset_success"), ((MpinResetSuccessFragment) shown(main)).binding.messageText.getText().toString());
        logsIn(main, "57100800", "3691");
    }

    @Test
    public void withALinkedAccountTheResetAsksForItsNumber() {
        // The linked default account makes the forgot link open AccountValidationFragment; the
        // number typed below must be the 1000000004 that linked attached.
        linked(registeredHere("57100801"));
        Activity main = launchApp();
        ((LoginFragment) shown(main)).binding.forgotMpinText.performClick();
        // The click's fragment transaction runs on the main looper; idling it lets shown return
        // the account screen before the cast.
        ShadowLooper.idleMainLooper();
        AccountValidationFragment account = (AccountValidationFragment) shown(main);
        account.binding.mobileEditText.setText("1000000004");
        account.binding.submitButton.performClick();
        otp(main);
        reset(main, "3691");
        logsIn(main, "57100801", "3691");
    }

    @Test
    public void theMpinIsChangedFromTheProfile() {
        // Profile is reached through Home's first icon and then the profile entry; each idle runs
        // the pending transaction before the next cast.
        MainActivity main = loggedInHome("57100802");
        ((HomeFragment) shown(main)).binding.iconOne.performClick();
        main.findViewById(R.id.llProfile).performClick();
        ShadowLooper.idleMainLooper();
        ((ProfileFragment) shown(main)).binding.changeMpinLabel.performClick();
        ShadowLooper.idleMainLooper();
        // 2580 is the customer's current MPIN, the value that later assertions show the bank keeps
        // after refusals, so it passes as the old MPIN.
        change((ChangeMpinFragment) shown(main), "2580", "3691");
        await(() -> shown(main) instanceof MpinResetSuccessFragment);
        assertEquals(rc("msg_mpin_changed_success"), ((MpinResetSuccessFragment) shown(main)).binding.messageText.getText().toString());
        logsIn(main, "57100802", "3691");
    }

    @Test
    public void anExpiredMpinIsChangedAtLaunch() {
        // expired leaves the change screen shown, so the old MPIN can be typed without any
        // navigation.
        Activity main = expired("57100803");
        change((ChangeMpinFragment) shown(main), "2580", "3691");
        await(() -> shown(main) instanceof MpinResetSuccessFragment);
        logsIn(main, "57100803", "3691");
    }

    @Test
    public void anExpiredMpinThatIsForgottenIsResetWithTheOtp() {
        Activity main = expired("57100806");
        ((ChangeMpinFragment) shown(main)).binding.forgotMpinLabel.performClick();
        otp(main);
        reset(main, "3691");
        logsIn(main, "57100806", "3691");
    }

    @Test
    public void aWrongAccountOrOtpAndAWeakOrUnchangedNewMpinAreRefused() {
        Bank.Customer customer = registeredHere("57100804");
        linked(customer);
        Activity main = launchApp();
        ((LoginFragment) shown(main)).binding.forgotMpinText.performClick();
        ShadowLooper.idleMainLooper();
        AccountValidationFragment account = (AccountValidationFragment) shown(main);
        // the screen knows the linked account: another number isn't sent
        account.binding.mobileEditText.setText("1000000002");
        // 1000000002 differs from the linked 1000000004, so the screen rejects it itself: the
        // error text shows and submit stays disabled.
        assertEquals(rc("err_invalid_account_no"), account.binding.infoText.getText().toString());
        assertFalse(account.binding.submitButton.isEnabled());
        // the account unlinked since the launch: the bank refuses it (INVACC)
        account.binding.mobileEditText.setText("1000000004");
        // Clearing the accounts after the screen has loaded means the bank, not the screen,
        // refuses the matching number.
        customer.accounts.clear();
        account.binding.submitButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("This account number does not match your linked bank account.", message(ShadowDialog.getLatestDialog()));
        assertSame(account, shown(main));
        // Putting the account back lets the same screen resubmit successfully, which shows it
        // stays usable after the refusal.
        customer.accounts.add(backend.bank.accountByNumber("1000000004"));
        account.binding.submitButton.performClick();
        await(() -> shown(main) instanceof OtpFragment);

        // a wrong OTP (OTPINV): its message, the field cleared
        OtpFragment otp = (OtpFragment) shown(main);
        // otpFor gives the code issued for the session's refCode; the wrong code is derived from
        // it so that it can never match.
        String right = otpFor(SessionManager.getInstance().refCode);
        // Worked case: if the right code is 000000, the code typed is 111111; any other right code
        // gets 000000, so the entry is always wrong.
        otp.binding.otpView.setText(right.equals("000000") ? "111111" : "000000");
        otp.binding.primaryButton.performClick();
        await(() -> otp.binding.otpView.length() == 0);
        assertEquals(View.VISIBLE, otp.binding.subtitleText.getVisibility());
        // One wrong OTP leaves two attempts, and the otp call after it still succeeds with the
        // right code.
        assertEquals("Invalid OTP. 2 attempts left.", otp.binding.subtitleText.getText().toString());
        otp(main);

        // MPINs that differ aren't sent; an easy one (INSPIN) and the current one (DUPPIN) are refused
        ResetMpinFragment screen = (ResetMpinFragment) shown(main);
        screen.binding.mpinInput.setText("3691");
        screen.binding.confirmMpinInput.setText("3692");
        // The two entries differ, so the screen refuses them locally: submit is disabled and the
        // match error shows.
        assertFalse(screen.binding.submitButton.isEnabled());
        assertEquals(rc("err_mpin_match"), screen.binding.mpinErrorLabel.getText().toString());
        refused(screen, "1111", "This MPIN is too easy to guess. Please choose another.");
        refused(screen, "2580", "The new MPIN must differ from the current one.");
        // Neither refused MPIN replaced the stored one, so the bank still holds 2580.
        assertEquals("2580", customer.mpin);
    }

    @Test
    public void aWrongOldMpinOrAWeakOrUnchangedNewOneIsRefused() {
        Activity main = expired("57100805");
        ChangeMpinFragment screen = (ChangeMpinFragment) shown(main);
        // INCPIN and DUPPIN clear both fields, INSPIN the new one
        change(screen, "2581", "3691");
        await(() -> screen.binding.confirmOtpView.length() == 0);
        assertEquals(0, screen.binding.mpinOtpView.length());
        assertTrue(screen.binding.mpinErrorLabel.getText().toString().startsWith("Invalid MPIN."));
        // An unchanged MPIN (old and new both 2580) is refused, and both fields are cleared again.
        change(screen, "2580", "2580");
        await(() -> screen.binding.confirmOtpView.length() == 0);
        assertEquals("The new MPIN must differ from the current one.", screen.binding.mpinErrorLabel.getText().toString());
        // 1234 is refused as too easy; only the new field is cleared, so the old 2580 stays typed.
        change(screen, "2580", "1234");
        await(() -> screen.binding.mpinOtpView.length() == 0);
        assertEquals("2580", screen.binding.confirmOtpView.getText().toString());
        assertEquals("This MPIN is too easy to guess. Please choose another.", screen.binding.mpinErrorLabel.getText().toString());
        // After all three refusals the bank's MPIN is unchanged.
        assertEquals("2580", backend.bank.customerByMobile("57100805").mpin);
    }

    // A linked account as BankLinkTest leaves it (linking through the screens is tested there)
    private void linked(Bank.Customer customer) {
        // The bank account 1000000004 is attached as this customer's default, with an id taken
        // from nextId.
        Bank.Account account = backend.bank.accountByNumber("1000000004");
        account.customerAccountId = backend.bank.nextId();
        account.isDefault = true;
        customer.accounts.add(account);
        // firstLogin false keeps the login after the reset going to Home.
        customer.firstLogin = false;
    }

    // A customer whose MPIN expired: the launch's dialog opens the change screen (as LaunchTest shows)
    private Activity expired(String mobileNo) {
        Bank.Customer customer = registeredHere(mobileNo);
        customer.firstLogin = false;
        // Moves the set time back 91 days: 91 × 86,400,000 ms = 7,862,400,000 ms. The launch
        // treats this as an expired MPIN, as the dialog it shows confirms.
        customer.mpinSetAt -= 91 * 86400_000L;
        launchApp();
        // The launch dialog's positive button leads to the change screen; its click runs before
        // follow is called.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return follow(null, null);
    }

    // The OTP from the SMS typed on the OTP screen: ValidateOTP, then the new MPIN's screen
    private void otp(Activity main) {
        // Each OTP step begins only once the OTP screen is shown, so the refCode read below
        // belongs to this request.
        await(() -> shown(main) instanceof OtpFragment);
        OtpFragment otp = (OtpFragment) shown(main);
        // The code is derived from the session's refCode at this moment, so it is the code for the
        // latest OTP request.
        otp.binding.otpView.setText(otpFor(SessionManager.getInstance().refCode));
        otp.binding.primaryButton.performClick();
        await(() -> shown(main) instanceof ResetMpinFragment);
    }

    // The new MPIN typed twice and sent: SetMPIN, then the success screen
    private void reset(Activity main, String mpin) {
        ResetMpinFragment screen = (ResetMpinFragment) shown(main);
        screen.binding.mpinInput.setText(mpin);
        screen.binding.confirmMpinInput.setText(mpin);
        // Both fields hold the same MPIN, so the match check passes and the bank decides whether
        // SetMPIN succeeds.
        screen.binding.submitButton.performClick();
        await(() -> shown(main) instanceof MpinResetSuccessFragment);
    }

    /**
     * Both fields get the same MPIN so that the bank, not the match check, refuses it. The first
     * field's clearing marks the refusal's arrival, and the second field must be empty as well.
     */
    private void refused(ResetMpinFragment screen, String mpin, String message) {
        screen.binding.mpinInput.setText(mpin);
        screen.binding.confirmMpinInput.setText(mpin);
        screen.binding.submitButton.performClick();
        await(() -> screen.binding.mpinInput.length() == 0);
        assertEquals(message, screen.binding.mpinErrorLabel.getText().toString());
        assertEquals(0, screen.binding.confirmMpinInput.length());
    }

    // The old MPIN in the first field, the new one in the second
    private static void change(ChangeMpinFragment screen, String old, String mpin) {
        screen.binding.confirmOtpView.setText(old);
        screen.binding.mpinOtpView.setText(mpin);
        screen.binding.submitButton.performClick();
    }

    // The success screen's button leads to the login, where the new MPIN logs in and the bank holds it
    private void logsIn(Activity main, String mobileNo, String mpin) {
        // The bank's MPIN is checked before any login, so a reset that the bank never stored fails
        // here and not at the login.
        assertEquals(mpin, backend.bank.customerByMobile(mobileNo).mpin);
        ((MpinResetSuccessFragment) shown(main)).binding.actionButton.performClick();
        // The success screen's button opens the login through a transaction that runs on the main
        // looper.
        ShadowLooper.idleMainLooper();
        ((LoginFragment) shown(main)).binding.otpView.setText(mpin);
        // Typing the four digits is enough to send the login; reaching Home means the new MPIN was
        // accepted.
        await(() -> shown(main) instanceof HomeFragment);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    private static String message(Dialog dialog) {
        // Reads the platform's android.R.id.message view, which AlertDialog fills with its message
        // text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
