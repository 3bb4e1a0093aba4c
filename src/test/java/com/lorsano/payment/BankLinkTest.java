package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adapters.BankAdapter;
import android.view.View;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.session.SessionManager;
import backend.Bank;
import com.lorsano.onboarding.BankLinkingSuccessFragment;
import com.lorsano.onboarding.LinkBankAccountFragment;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.SelectBankFragment;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Linking a bank account from the transaction gate's dialog: the bank picked from BanksList, the account
 * confirmed (ConfirmCustomerAccount sends an OTP to the mobile that the bank holds), then the OTP (AddCustomerAccount).
 */
public class BankLinkTest extends BackendCase {

    // The stand-in's account of 57100700 at Harbour Savings Bank, the second bank of the list
    private static final String ACCOUNT = "200000000700";

    @Test
    public void theCustomersOwnAccountIsLinkedWithTheOtpFromTheBank() {
        MainActivity main = home("57100700");
        LinkBankAccountFragment form = account(main, 1, ACCOUNT, ACCOUNT, "57100700");
        form.binding.proceedButton.performClick();
        await(() -> shown(main) instanceof OtpFragment);
        OtpFragment otp = (OtpFragment) shown(main);
        otp.binding.otpView.setText(otpFor(SessionManager.getInstance().refCode));
        otp.binding.primaryButton.performClick();
        await(() -> shown(main) instanceof BankLinkingSuccessFragment);

        // linked at the stand-in as the primary account, and in the profile's accounts
        Bank.Customer customer = backend.bank.customerByMobile("57100700");
        assertEquals(1, customer.accounts.size());
        assertEquals(ACCOUNT, customer.accounts.get(0).accountNumber);
        assertTrue(customer.accounts.get(0).isDefault);
        assertEquals(ACCOUNT, SessionManager.getInstance().customerProfile.getCustomerAccounts().get(0).getAccountNumber());
        // No: home
        ((BankLinkingSuccessFragment) shown(main)).binding.noButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void theScreenChecksTheNumbersAndTheBankRefusesAnAccountNotHeldByTheCustomer() {
        MainActivity main = home("57100701");
        LinkBankAccountFragment form = account(main, 0, "", "", "");
        assertFalse(form.binding.proceedButton.isEnabled());
        // the numbers differ
        type(form, "1000000004", "1000000040", "57100701");
        form.binding.proceedButton.performClick();
        assertEquals(rc("err_reenter_number_not_same"), form.binding.reEnterBankNumberErrorText.getText().toString());
        // a mobile number that is not local
        type(form, "1000000004", "1000000004", "47100701");
        form.binding.proceedButton.performClick();
        assertEquals(rc("err_enter_valid_mobile_no"), form.binding.mobileNumberErrorText.getText().toString());
        // another customer's account: the bank refuses it (INVMOB)
        type(form, "1000000004", "1000000004", "57100701");
        form.binding.proceedButton.performClick();
        await(() -> message().length() > 0);
        assertEquals("This mobile number is not the one registered with the bank account.", message());
        // a number not in the bank's form (acNoRegEx): INVACC
        ok();
        type(form, "10000002", "10000002", "57100701");
        form.binding.proceedButton.performClick();
        await(() -> message().length() > 0);
        assertEquals("Please enter a valid account number for Island Commercial Bank.", message());
        assertSame(form, shown(main));
        assertTrue(backend.bank.customerByMobile("57100701").accounts.isEmpty());
    }

    @Test
    public void aWrongOtpIsAlertedTheResendSendsANewOneAndTheLinkedAccountIsNotAddedTwice() {
        MainActivity main = home("57100700");
        account(main, 1, ACCOUNT, ACCOUNT, "57100700").binding.proceedButton.performClick();
        await(() -> shown(main) instanceof OtpFragment);
        OtpFragment otp = (OtpFragment) shown(main);
        String first = SessionManager.getInstance().refCode;
        String code = otpFor(first);
        // a wrong code: the bank refuses it (OTPINVIPS) in a dialog, the input cleared
        otp.binding.otpView.setText(code.equals("000000") ? "111111" : "000000");
        otp.binding.primaryButton.performClick();
        await(() -> message().length() > 0);
        assertTrue(message().startsWith("Invalid OTP."));
        assertEquals(0, otp.binding.otpView.length());
        ok();
        // the countdown runs out: resend confirms the account again, and the bank sends a new OTP
        ShadowLooper.idleMainLooper(backend.bank.settings().get("otpTimer").getAsLong(), TimeUnit.MINUTES);
        assertTrue(otp.binding.timerText.isEnabled());
        otp.binding.timerText.performClick();
        await(() -> !first.equals(SessionManager.getInstance().refCode));
        assertNotEquals(first, SessionManager.getInstance().refCode);
        otp.binding.otpView.setText(otpFor(SessionManager.getInstance().refCode));
        otp.binding.primaryButton.performClick();
        await(() -> shown(main) instanceof BankLinkingSuccessFragment);

        // Yes, to add another: the linked account again is stopped on the screen
        ((BankLinkingSuccessFragment) shown(main)).binding.yesButton.performClick();
        LinkBankAccountFragment again = form(main, 1);
        type(again, ACCOUNT, ACCOUNT, "57100700");
        again.binding.proceedButton.performClick();
        assertEquals(rc("err_bank_already_added"), message());
        assertEquals(1, backend.bank.customerByMobile("57100700").accounts.size());
    }

    // A customer at home whose documents are verified, with no bank linked
    private MainActivity home(String mobileNo) {
        registeredHere(mobileNo).documentVerified = true;
        return loggedInHome(mobileNo);
    }

    // Send money from home: the gate's dialog offers to link a bank; its button opens the bank list, where the bank
    // at that position is picked and the form filled in
    private LinkBankAccountFragment account(MainActivity main, int bank, String number, String again, String mobileNo) {
        ((HomeFragment) shown(main)).binding.iconFive.performClick();
        assertEquals(rc("msg_no_bank"), message());
        ok();
        LinkBankAccountFragment form = form(main, bank);
        type(form, number, again, mobileNo);
        return form;
    }

    private static LinkBankAccountFragment form(MainActivity main, int bank) {
        ShadowLooper.idleMainLooper();
        SelectBankFragment banks = (SelectBankFragment) shown(main);
        await(() -> banks.bankAdapter != null);
        ShadowLooper.idleMainLooper();
        // the bank's logo, which the stand-in serves, shows in its row
        View logo = ((BankAdapter.BankViewHolder) banks.binding.recyclerView.findViewHolderForAdapterPosition(bank)).binding.bankLogo;
        await(() -> logo.getBackground() != null || logo.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, logo.getVisibility());
        // the banks listed, without "No bank found.", which a search that finds none shows
        assertEquals(View.GONE, banks.binding.emptyMessageText.getVisibility());
        banks.binding.editText.setText("zzz");
        assertEquals(View.VISIBLE, banks.binding.emptyMessageText.getVisibility());
        banks.binding.editText.setText("");
        ShadowLooper.idleMainLooper();
        banks.binding.recyclerView.findViewHolderForAdapterPosition(bank).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return (LinkBankAccountFragment) shown(main);
    }

    private static void type(LinkBankAccountFragment form, String number, String again, String mobileNo) {
        form.binding.bankNumberEditText.setText(number);
        form.binding.reEnterBankNumberEditText.setText(again);
        form.binding.mobileNumberEditText.setText(mobileNo);
    }
}
