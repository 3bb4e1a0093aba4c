/*
 * Drives registration through the app's form and the OTP screen against the in-process backend.
 * Most tests reach the OTP screen with toOtp and read the valid code with otpFor for
 * SessionManager's current refCode. The helpers wrong, resend and runOut push the OTP screen
 * through its wrong-code, resend and expiry paths. One test raises the "backend" logger to FINE
 * with a collecting filter to inspect the request sent, and quietBackendLog undoes that after
 * every test.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import bottomsheet.CountryCodeDialog;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.OtpSuccessFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.onboarding.TermsAndConditionsFragment;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Registration from the intro: the personal details (Step1, Step2), then the OTP (Step3). */
public class RegistrationTest extends BackendCase {

    /**
     * Loggers are shared per name for the whole process. Without this reset, the FINE level and
     * the collecting filter would carry into later tests; a null level makes the logger inherit
     * its parent's again.
     */
    @After
    public void quietBackendLog() {
        Logger.getLogger("backend").setLevel(null);
        Logger.getLogger("backend").setFilter(null);
    }

    @Test
    public void theDetailsOfANewCustomerSendTheOtp() {
        // The customer toOtp registers is stored with the name "Ana Test" and the NIC
        // "A0101900123456", as the next asserts show.
        OtpFragment otp = toOtp(launchApp(), "57100400");
        Bank.Customer customer = backend.bank.customerByMobile("57100400");
        assertEquals("Ana Test", customer.name);
        assertEquals("A0101900123456", customer.idNumber);
        assertEquals("RegistrationFragment", otp.cameFrom);
    }

    @Test
    public void theOtpFromTheSmsVerifiesTheMobile() {
        Activity main = launchApp();
        verifiedMobile(main, "57100401");
        assertTrue(shown(main) instanceof OtpSuccessFragment);
    }

    @Test
    public void eachInvalidFieldShowsItsErrorAndNothingIsSent() {
        RegistrationFragment form = form(launchApp());
        // Every field starts valid except the name. Each later step restores the field just
        // refused and spoils the next one, so each submit can be refused only for that single
        // field.
        fill(form, "4na Test", "57100410", "ana@mail.example", "A0101900123456");
        refused(form, form.binding.labelEightText, "err_enter_valid_name");
        form.binding.addressEditText.setText("Ana Test");
        form.binding.pasteEditText.setText("47100410");
        refused(form, form.binding.labelSixText, "err_enter_valid_mobile_no");
        form.binding.pasteEditText.setText("57100410");
        form.binding.nameEditText.setText("ana@mail");
        refused(form, form.binding.labelOneText, "err_invalid_email");
        form.binding.nameEditText.setText("ana@mail.example");
        form.binding.idEditText.setText("A0101900");
        refused(form, form.binding.labelFiveText, "err_nic");
        // the passport path needs the passport's country from the picker
        form.binding.maleRadioButton.performClick();
        form.binding.idEditText.setText("P1234567");
        refused(form, form.binding.labelFiveText, "err_passport_code");
        // No refused submit may register the mobile with the bank.
        assertNull(backend.bank.customerByMobile("57100410"));
    }

    @Test
    public void aPassportHolderPicksTheCountriesFromTheStandInsList() {
        List<String> sent = new CopyOnWriteArrayList<>();
        Logger.getLogger("backend").setLevel(Level.FINE);
        // The filter adds each message and returns add's result, true, so records are still
        // logged. The list accepts adds from other threads while the test reads it.
        Logger.getLogger("backend").setFilter(record -> sent.add(record.getMessage()));
        Activity main = launchApp();
        RegistrationFragment form = form(main);
        // the mobile's country: the picker lists GetCountries' reply, all but the disabled one
        form.binding.labelNineText.performClick();
        CountryCodeDialog picker = picker(main);
        // The picker is expected to hold exactly 10 entries from the countries reply.
        assertEquals(10, picker.countries.size());
        pick(picker, "Reunion");
        assertEquals("+262", form.binding.labelNineText.getText().toString());
        // the passport's country
        form.binding.maleRadioButton.performClick();
        form.binding.subheadingText.performClick();
        pick(picker(main), "France");
        assertEquals("FR", form.binding.subheadingText.getText().toString());

        fill(form, "Ana Test", "57100411", "ana@mail.example", "P1234567");
        form.binding.submitButton.performClick();
        await(() -> shown(main) instanceof OtpFragment);
        Bank.Customer customer = backend.bank.customerByMobile("57100411");
        // The mobile's label shows "+262", while the customer is stored with "262" and without the
        // plus.
        assertEquals("262", customer.countryCode);
        assertEquals("PASSPORT", customer.idType);
        // The request line must start with the Step1 path and carry the passport country as a JSON
        // field.
        assertTrue(sent.stream().anyMatch(line -> line.startsWith("CustomerAPI/Registrations/Step1")
                && line.contains("\"passportCountryCode\":\"FR\"")));
    }

    @Test
    public void theTermsLinkOpensTheTerms() {
        Activity main = launchApp();
        form(main).binding.footerText.performClick();
        ShadowLooper.idleMainLooper();
        TermsAndConditionsFragment terms = (TermsAndConditionsFragment) shown(main);
        assertTrue(terms.fromRegistration);
        assertEquals(rc("url_tnc"), Shadows.shadowOf(terms.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void anotherIdForARegisteredMobileShowsTheStandInsRefusal() {
        // The first registration stores "A0101900123456" for this mobile. The second, with another
        // NIC, must leave that value unchanged.
        toOtp(launchApp(), "57100412");
        // the app started again, the same mobile with another NIC
        Activity main = launchApp();
        RegistrationFragment form = form(main);
        fill(form, "Ana Test", "57100412", "ana@mail.example", "A0101900654321");
        form.binding.submitButton.performClick();
        assertEquals("The ID number does not match the one registered for this mobile number.", text(dialog(), android.R.id.message));
        assertTrue(shown(main) instanceof RegistrationFragment);
        assertEquals("A0101900123456", backend.bank.customerByMobile("57100412").idNumber);
    }

    @Test
    public void aWrongOtpIsShownUnderItAndAResentOneVerifies() {
        Activity main = launchApp();
        OtpFragment otp = toOtp(main, "57100413");
        wrong(otp);
        // One wrong code leaves the count at 2 and disables the code field until a resend enables
        // it again.
        assertEquals("Invalid OTP. 2 attempts left.", otp.binding.subtitleText.getText().toString());
        assertFalse(otp.binding.otpView.isEnabled());
        // ResendOTP: the new OTP from the SMS verifies the mobile
        resend(otp);
        otp.binding.otpView.setText(otpFor(SessionManager.getInstance().refCode));
        otp.binding.primaryButton.performClick();
        await(() -> shown(main) instanceof OtpSuccessFragment);
        assertTrue(shown(main) instanceof OtpSuccessFragment);
    }

    @Test
    public void aThirdResendTapShowsTheAttemptsExceededDialog() {
        Activity main = launchApp();
        OtpFragment otp = toOtp(main, "57100414");
        // resend is offered when the OTP's time runs out, twice
        for (int i = 0; i < 2; i++) {
            // The first two expiries are followed by a resend each. After the third expiry, a tap
            // on the timer text brings the attempts dialog instead of a new code.
            runOut(otp);
            assertEquals(rc("err_otp_expired"), otp.binding.subtitleText.getText().toString());
            resend(otp);
        }
        runOut(otp);
        otp.binding.timerText.performClick();
        AlertDialog exceeded = dialog();
        assertEquals(rc("lbl_attempts_exceeded"), text(exceeded, androidx.appcompat.R.id.alertTitle));
        assertEquals(rc("msg_registraion_otp_attempt_exceed"), text(exceeded, android.R.id.message));
        // its OK goes back to the form, the number not verified
        exceeded.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof RegistrationFragment);
    }

    @Test
    public void wrongOtpsPastTheStandInsLimitShowItsDialog() {
        OtpFragment otp = toOtp(launchApp(), "57100415");
        wrong(otp);
        resend(otp);
        wrong(otp);
        // The count went from 2 to 1 across a resend, so resending does not reset the wrong-code
        // attempts.
        assertEquals("Invalid OTP. 1 attempts left.", otp.binding.subtitleText.getText().toString());
        resend(otp);
        otp.binding.otpView.setText(wrongOtp());
        otp.binding.primaryButton.performClick();
        assertEquals("You have entered a wrong OTP too many times.", text(dialog(), android.R.id.message));
        // After the limit, both the code field and the resend text are disabled.
        assertFalse(otp.binding.otpView.isEnabled());
        assertFalse(otp.binding.timerText.isEnabled());
    }

    private static void fill(RegistrationFragment form, String name, String mobileNo, String email, String id) {
        // The bindings hold these values under their own names: addressEditText takes the name,
        // nameEditText the email and pasteEditText the mobile.
        form.binding.addressEditText.setText(name);
        form.binding.nameEditText.setText(email);
        form.binding.pasteEditText.setText(mobileNo);
        form.binding.idEditText.setText(id);
        form.binding.agreeCheckBox.setChecked(true);
    }

    // Submit shows the field's error
    private static void refused(RegistrationFragment form, TextView error, String key) {
        // The button has to be enabled, so the refusal comes from checks run on the click and not
        // from a disabled button.
        assertTrue(form.binding.submitButton.isEnabled());
        form.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(rc(key), error.getText().toString());
    }

    // The country picker with the stand-in's list, laid out
    private static CountryCodeDialog picker(Activity main) {
        // Idling first lets the picker's fragment transaction commit before the lookup by tag. The
        // wait then covers the list arriving from the backend.
        ShadowLooper.idleMainLooper();
        CountryCodeDialog picker = (CountryCodeDialog) ((MainActivity) main).getSupportFragmentManager().findFragmentByTag("CountryCodeBottomSheet");
        await(() -> !picker.countries.isEmpty());
        return picker;
    }

    // A tap on the country's row
    private static void pick(CountryCodeDialog picker, String countryName) {
        RecyclerView list = picker.binding.countriesList;
        // Without a measure and layout no rows are bound, and findViewHolderForAdapterPosition
        // would find no holder. The fixed 1080 by 5000 size gives rows room to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // The loop does not stop at a match, so every row with that name is clicked.
        for (int i = 0; i < picker.countries.size(); i++) {
            if (picker.countries.get(i).getCountryName().equals(countryName)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private String wrongOtp() {
        // The result always differs from the valid code: "000000" unless that is the valid one,
        // then "111111".
        return otpFor(SessionManager.getInstance().refCode).equals("000000") ? "111111" : "000000";
    }

    // A wrong OTP typed and sent: the stand-in's error under the field
    private void wrong(OtpFragment otp) {
        otp.binding.otpView.setText(wrongOtp());
        otp.binding.primaryButton.performClick();
        // The error appears only after the backend answers, hence the wait.
        await(() -> otp.binding.subtitleText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, otp.binding.subtitleText.getVisibility());
    }

    // Resend: ResendOTP's new reference, whose SMS is sent
    private void resend(OtpFragment otp) {
        String before = SessionManager.getInstance().refCode;
        assertTrue(otp.binding.timerText.isEnabled());
        otp.binding.timerText.performClick();
        // A new refCode shows that ResendOTP has answered; the code field is then expected to be
        // enabled again.
        await(() -> !before.equals(SessionManager.getInstance().refCode));
        otpFor(SessionManager.getInstance().refCode);
        assertTrue(otp.binding.otpView.isEnabled());
    }

    // The OTP's countdown runs out
    private static void runOut(OtpFragment otp) {
        // The timer setting is read as minutes and turned into seconds, one past expiry: a setting
        // of "2" idles the looper 121 seconds. A non-numeric setting throws NumberFormatException.
        ShadowLooper.idleMainLooper(Integer.parseInt(SessionManager.getInstance().appSettings.getOtpTimer()) * 60 + 1, TimeUnit.SECONDS);
    }

    private static AlertDialog dialog() {
        // The latest dialog must be an AlertDialog that is still showing, not an earlier one
        // already dismissed or one of another type.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
