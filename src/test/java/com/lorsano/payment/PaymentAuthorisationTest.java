/*
 * Drives the app's send-money flow from Home to the receipt, then checks the screens and also the
 * test backend's bank ledger and balances. Each test sets up its own customer with allSet under a
 * distinct mobile number. The pay method walks to whichever authorisation screen the amount leads
 * to: in these tests 150 lands on the MPIN screen and 6000 on the OTP screen. After the code is
 * entered, receipt waits for the result screen, and balance reads the bank's accounts, so whether
 * money moved is checked where it is held.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import actions.BankAccountConfirmSheet;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.session.SessionManager;
import app.payee.EnterMpinFragment;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneyOtpFragment;
import app.sendmoney.otp.SendMoneySuccessFragment;
import backend.Txn;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A transfer's authorisation (FTStep2) by MPIN, or above the bank's threshold of MUR 5000 by the SMS's OTP (sent
 * again once expired), then its final status (GetFTStatus) on the receipt, reached by paying Kevin Li's mobile from
 * Home's send money.
 */
public class PaymentAuthorisationTest extends BackendCase {

    // Ravi Sookun's account at bank 1 (MUR 15000), linked to each test's customer; Kevin Li's (MUR 12000)
    private static final String FROM = "1000000004";
    /**
     * The add-payee check in the receipt test expects this number as the payee's account.
     */
    private static final String TO = "1000000002";

    @Test
    public void theMpinAuthorisesTheTransferAndTheReceiptShowsItsStatus() {
        MainActivity main = allSet("57101150");
        MpinFragment mpin = (MpinFragment) pay(main, "150");
        // 2580 is the MPIN these tests accept as correct; the wrong-MPIN tests use 1111 and 2581.
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        SendMoneySuccessFragment receipt = receipt(main);
        assertEquals(rc("lbl_money_sent_sucessfully"), receipt.binding.successMessageText.getText().toString());
        assertEquals("Kevin Li", receipt.binding.sentToText.getText().toString());
        // The newest ledger entry is the transfer just made, so its id must match the one printed
        // on the receipt.
        Txn done = backend.bank.ledger.get(backend.bank.ledger.size() - 1);
        assertEquals(Long.toString(done.transactionId), receipt.binding.transactionIdText.getText().toString());
        // 15000 minus 150 leaves 14850 on the source, and 12000 plus 150 gives 12150 on the payee.
        assertEquals(new BigDecimal("14850"), balance(FROM));
        assertEquals(new BigDecimal("12150"), balance(TO));
    }

    @Test
    public void theOtpFromTheSmsAuthorisesATransferAboveTheThreshold() {
        MainActivity main = allSet("57101151");
        SendMoneyOtpFragment otp = (SendMoneyOtpFragment) pay(main, "6000");
        // sms reads the code the bank issued for the session's reference, so the test types
        // exactly what the customer would receive.
        otp.binding.otpInput.setText(sms());
        otp.binding.continueButton.performClick();
        SendMoneySuccessFragment receipt = receipt(main);
        assertEquals(rc("lbl_money_sent_sucessfully"), receipt.binding.successMessageText.getText().toString());
        // The full 6000 moves: 15000 - 6000 = 9000 on the source and 12000 + 6000 = 18000 on the
        // payee.
        assertEquals(new BigDecimal("9000"), balance(FROM));
        assertEquals(new BigDecimal("18000"), balance(TO));
    }

    @Test
    public void anExpiredCodeIsSentAgainAndTheNewOneAuthorises() {
        MainActivity main = allSet("57101156");
        SendMoneyOtpFragment otp = (SendMoneyOtpFragment) pay(main, "6000");
        String first = sms();
        // the bank's two minutes pass on the screen's timer: only a resend is left
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(rc("err_otp_expired"), otp.binding.errorText.getText().toString());
        assertFalse(otp.binding.otpInput.isEnabled());
        assertTrue(otp.binding.resendText.isEnabled());
        // ResendOTP: a new SMS, whose code authorises the transfer
        otp.binding.resendText.performClick();
        // The new code is issued asynchronously, so the test waits until sms returns something
        // other than the first code before typing it.
        await(() -> !first.equals(sms()));
        otp.binding.otpInput.setText(sms());
        otp.binding.continueButton.performClick();
        receipt(main);
        // Only one transfer happened, because the expired code moved nothing, so the source ends
        // at 9000 rather than lower.
        assertEquals(new BigDecimal("9000"), balance(FROM));
    }

    @Test
    public void theReceiptIsSavedOrSharedAsAnImageAndItsPayeeOpensTheAddPayeeScreen() {
        MainActivity main = allSet("57101152");
        MpinFragment mpin = (MpinFragment) pay(main, "150");
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        SendMoneySuccessFragment receipt = receipt(main);
        // The permissions are granted before either image button is pressed, so neither step waits
        // on a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // save: a JPEG in the gallery, whose file the app closes when written
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        AtomicBoolean closed = new AtomicBoolean();
        // The shadow resolver hands out this stream for the gallery URI ending in /1. The
        // FilterOutputStream passes bytes through to image, and its close override only records
        // the call in closed.
        Shadows.shadowOf(main.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"),
                new FilterOutputStream(image) { @Override public void close() { closed.set(true); } });
        receipt.binding.downloadImage.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(rc("msg_image_saved"), message());
        // A non-empty image together with a recorded close shows that the app wrote the JPEG and
        // released the stream.
        assertTrue(image.size() > 0 && closed.get());
        List<ShadowContentResolver.InsertStatement> saved = Shadows.shadowOf(main.getContentResolver()).getInsertStatements();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
        assertEquals("image/jpeg", saved.get(0).getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        ShadowDialog.getLatestDialog().dismiss();
        // share: the chooser with the image
        receipt.binding.shareImage.performClick();
        // The app starts a chooser, and the actual ACTION_SEND intent is carried in its
        // EXTRA_INTENT, so the test unwraps it.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing writes a PNG named from the receipt label into the external cache dir, unlike
        // the JPEG saved to the gallery.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(rc("lbl_receipt") + ".png"));
        assertTrue(new File(main.getExternalCacheDir(), rc("lbl_receipt") + ".png").length() > 0);

        // add to my payee: the bank confirms the payee, whose MPIN screen opens (adding it is PayeeTest's)
        receipt.binding.addToPayeeButton.performClick();
        // Confirming the payee goes through the bank, so the test waits for the MPIN screen rather
        // than idling once.
        await(() -> shown(main) instanceof EnterMpinFragment);
        assertEquals("Kevin Li", ((EnterMpinFragment) shown(main)).payeeDetails.getName());
        assertEquals(TO, ((EnterMpinFragment) shown(main)).payeeDetails.getAccountNo());
    }

    @Test
    public void aWrongMpinIsRefusedWithNoMoneyMovedUntilTooManyBlockTheCustomer() {
        MainActivity main = allSet("57101153");
        MpinFragment mpin = (MpinFragment) pay(main, "150");
        // three digits: continue stays off
        mpin.binding.mpinInput.setText("258");
        // Continue needs four digits, so with only 258 entered the button stays disabled.
        assertFalse(mpin.binding.continueButton.isEnabled());
        // a wrong MPIN (INVPIN): the bank's message, the field emptied for another try
        mpin.binding.mpinInput.setText("1111");
        mpin.binding.continueButton.performClick();
        await(() -> message().length() > 0);
        // The first wrong try out of three leaves two, as the bank's message says, and the source
        // balance stays at 15000.
        assertEquals("Invalid MPIN. 2 attempts left.", message());
        assertEquals("", mpin.binding.mpinInput.getText().toString());
        assertSame(mpin, shown(main));
        assertEquals(new BigDecimal("15000"), balance(FROM));
        // the third wrong one (ATMPEX): blocked
        for (int i = 0; i < 2; i++) {
            ShadowDialog.getLatestDialog().dismiss();
            mpin.binding.mpinInput.setText("1111");
            mpin.binding.continueButton.performClick();
            await(() -> message().length() > 0);
        }
        assertTrue(message().startsWith("You have entered a wrong MPIN too many times."));
        assertEquals(new BigDecimal("15000"), balance(FROM));
    }

    @Test
    public void aWrongOtpIsRefusedWithNoMoneyMovedAndTooManyEndTheCode() {
        MainActivity main = allSet("57101154");
        SendMoneyOtpFragment otp = (SendMoneyOtpFragment) pay(main, "6000");
        // The wrong code is chosen to be sure it differs from the real one: 111111 if the sent
        // code is 000000, otherwise 000000.
        String wrong = sms().equals("000000") ? "111111" : "000000";
        // OTPINV: the message shown, the field emptied
        otp.binding.otpInput.setText(wrong);
        otp.binding.continueButton.performClick();
        await(() -> otp.binding.errorText.getText().length() > 0);
        assertEquals("Invalid OTP. 2 attempts left.", otp.binding.errorText.getText().toString());
        assertEquals("", otp.binding.otpInput.getText().toString());
        // OTPATMEX at the third: the code is dead, only a resend is left
        otp.binding.otpInput.setText(wrong);
        otp.binding.continueButton.performClick();
        // Waiting for the "1 attempts left" text makes sure the second refusal was handled before
        // the third try is sent.
        await(() -> otp.binding.errorText.getText().toString().contains("1 attempts left"));
        otp.binding.otpInput.setText(wrong);
        otp.binding.continueButton.performClick();
        // The third wrong code disables the input, and the test waits for that before reading the
        // final message.
        await(() -> !otp.binding.otpInput.isEnabled());
        assertEquals("You have entered a wrong OTP too many times.", otp.binding.errorText.getText().toString());
        assertTrue(otp.binding.resendText.isEnabled());
        assertSame(otp, shown(main));
        assertEquals(new BigDecimal("15000"), balance(FROM));
    }

    @Test
    public void aTransferBeyondTheBalanceFailsAndTheReceiptSaysSo() {
        MainActivity main = allSet("57101155");
        // Lowering the source to 100, below the 150 being sent, makes the bank refuse the transfer
        // while the flow still reaches the receipt screen.
        backend.bank.accountByNumber(FROM).balance = new BigDecimal("100");
        MpinFragment mpin = (MpinFragment) pay(main, "150");
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        SendMoneySuccessFragment receipt = receipt(main);
        // The resource text marks line breaks with ##, and the receipt shows them as newlines, so
        // the expected value makes the same swap.
        assertEquals(rc("err_failed_transaction").replaceAll("##", "\n"), receipt.binding.successMessageText.getText().toString());
        // Neither side moved: the source stays at 100 and the payee at 12000.
        assertEquals(new BigDecimal("100"), balance(FROM));
        assertEquals(new BigDecimal("12000"), balance(TO));
        // Done: home
        receipt.binding.doneButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    // Home's send money to Kevin Li's mobile, this amount, confirmed from the linked account: the auth screen
    private static Fragment pay(MainActivity main, String amount) {
        ((HomeFragment) shown(main)).binding.iconFive.performClick();
        // Each step idles or waits because screen changes run on the main looper or wait on the
        // backend.
        ShadowLooper.idleMainLooper();
        SendMoneyFragment send = (SendMoneyFragment) shown(main);
        send.binding.mobileInput.setText("57100002");
        send.binding.amountInput.setText(amount);
        send.binding.extraInput.setText("Lunch");
        send.binding.nextButton.performClick();
        // The confirm sheet appears only after the payee and amount are checked, so the test polls
        // for it by fragment tag before pressing its yes button.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment") != null);
        ((BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment")).binding.yesButton.performClick();
        // Returns whatever screen replaced send money, either the MPIN or the OTP screen, which
        // callers cast according to the amount they sent.
        await(() -> shown(main) != send);
        return shown(main);
    }

    // The OTP of the SMS that the OTP screen's reference names, "" before it is sent
    private String sms() {
        // When otpFor throws an AssertionError, the empty string is returned instead. The resend
        // test relies on comparing the old code with the new one.
        try {
            return otpFor(SessionManager.getInstance().refCode);
        } catch (AssertionError none) {
            return "";
        }
    }

    private static SendMoneySuccessFragment receipt(MainActivity main) {
        // The result screen appears for both successful and failed transfers, so the failure test
        // uses this helper too.
        await(() -> shown(main) instanceof SendMoneySuccessFragment);
        return (SendMoneySuccessFragment) shown(main);
    }

    private BigDecimal balance(String accountNumber) {
        // setScale(0) turns a value such as 14850.00 into 14850, so BigDecimal equals matches new
        // BigDecimal("14850"). It throws ArithmeticException if a balance has non-zero cents.
        return backend.bank.accountByNumber(accountNumber).balance.setScale(0);
    }
}
