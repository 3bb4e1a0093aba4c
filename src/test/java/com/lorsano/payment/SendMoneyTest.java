package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import actions.BankAccountConfirmSheet;
import actions.ServiceChargeSheet;
import app.banklist.BankListFragment;
import app.databinding.SendMoneyBinding2;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.payee.ui.ContactsAndPayeesSheet;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneyOtpFragment;
import app.sendmoney.otp.SendMoneySuccessFragment;
import backend.Bank;
import backend.Txn;
import com.google.gson.JsonObject;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Send money from home behind the transaction gate: to a mobile typed or a contact picked (a customer, or not:
 * then into a bank account typed), to a payee, to any bank account; the paying-to screen's checks, the fee sheet and
 * FTStep1's refusals, up to the authorisation screen that FTStep1 asks for (PaymentAuthorisationTest goes on from there).
 */
public class SendMoneyTest extends BackendCase {

    // The sender's account at Island Commercial Bank; Kevin Li's, the seeded customer 57100002's, at the same bank
    private static final String FROM = "1000000004";
    private static final String KEVIN = "1000000002";

    @Test
    public void aContactWhoIsACustomerIsPaidWithTheMpinAndTheMoneyMoves() {
        MainActivity main = allSet("57101100");
        PayingToDetailsFragment paying = payingToKevin(main);
        assertEquals("Kevin Li", paying.binding.nameText.getText().toString());
        // a plain transfer: none of the masked fields' rows (their labels and inputs), only the amount
        SendMoneyBinding2 b = (SendMoneyBinding2) paying.binding;
        assertTrue(b.amountEdit.isShown());
        for (View v : new View[]{b.convenienceTipLabel, b.convenienceTipEdit, b.billNoLabel, b.billNoEdit, b.mobileNumberLabel,
                b.mobileNumberEdit, b.storeLabel, b.storeLabelEdit, b.loyaltyLabel, b.loyaltyLabelEdit, b.referenceLabel,
                b.referenceLabelEdit, b.customerLabel, b.customerLabelEdit, b.terminalLabel, b.terminalLabelEdit}) {
            assertFalse(v.isShown());
        }
        pay(main, paying, "150", "Lunch");
        await(() -> shown(main) instanceof MpinFragment);
        MpinFragment mpin = (MpinFragment) shown(main);
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof SendMoneySuccessFragment);

        // the transfer to a customer (PTC) moved the money between the two accounts
        assertEquals(0, new BigDecimal("14850").compareTo(backend.bank.accountByNumber(FROM).balance));
        assertEquals(0, new BigDecimal("12150").compareTo(backend.bank.accountByNumber(KEVIN).balance));
    }

    @Test
    public void aContactWhoIsNoCustomerIsPaidIntoTheBankAccountTyped() {
        MainActivity main = allSet("57101105");
        AddUserDetailsFragment details = (AddUserDetailsFragment) picked(main, "Nadia", "5710 1149");
        assertEquals("Nadia", details.binding.lblBankNameEdit.getText().toString());
        assertEquals("57101149", details.binding.etNumber.getText().toString());
        details.binding.tvBankNameEtLabel.performClick();
        bankPicked(main, 1);
        details.binding.etName.setText("200000000003");
        details.binding.lblBankNumber.setText("200000000003");
        details.binding.btnSave.performClick();
        ShadowLooper.idleMainLooper();
        pay(main, (PayingToDetailsFragment) shown(main), "200", "Gift");
        await(() -> shown(main) instanceof MpinFragment);

        // a transfer to a person (PTC) into the account at Harbour Savings Bank, for the contact's mobile
        Txn txn = backend.bank.ledger.get(0);
        assertEquals("PTC", txn.typeCode);
        assertSame(backend.bank.accountByNumber("200000000003"), txn.to);
        assertEquals("57101149", txn.toMobileNo);
    }

    @Test
    public void aSearchThatFindsNoContactLeavesTheContactsForTheNextSearch() {
        MainActivity main = allSet("57102600");
        contact("Kevin", "+230 5710 0002");
        ContactsAndPayeesSheet sheet = sheet(main);
        await(() -> sheet.contactsFragment.contactAdapter != null);
        // a name that no contact has: the not-found view; then only spaces: the contacts again, and Kevin is picked
        sheet.binding.searchInput.setText("Zoe");
        assertEquals(View.VISIBLE, sheet.contactsFragment.binding.includedError.getVisibility());
        sheet.binding.searchInput.setText("  ");
        assertEquals(View.VISIBLE, sheet.contactsFragment.binding.contactsList.getVisibility());
        tap(sheet.contactsFragment.binding.contactsList, 0);
        await(() -> shown(main) instanceof ContactDetailsFragment);
    }

    @Test
    public void aMobileTypedOnTheSendMoneyScreenIsCheckedThenPaid() {
        MainActivity main = allSet("57101106");
        ((HomeFragment) shown(main)).binding.iconFive.performClick();
        ShadowLooper.idleMainLooper();
        SendMoneyFragment send = (SendMoneyFragment) shown(main);
        send.binding.mobileInput.setText("5710000");
        send.binding.amountInput.setText("150");
        send.binding.extraInput.setText("Lunch");
        send.binding.nextButton.performClick();
        assertEquals(rc("err_enter_valid_mobile_no"), send.binding.balanceText.getText().toString());
        // Kevin's mobile: the customer check, the account confirmed, then FTStep1 asks for the MPIN
        send.binding.mobileInput.setText("57100002");
        send.binding.nextButton.performClick();
        await(() -> confirmSheet(main) != null);
        confirmSheet(main).binding.yesButton.performClick();
        await(() -> shown(main) instanceof MpinFragment);
        Txn txn = backend.bank.ledger.get(0);
        assertEquals("PTC", txn.typeCode);
        assertSame(backend.bank.accountByNumber(KEVIN), txn.to);
    }

    @Test
    public void thePayingToScreenChecksTheAmountWithinTheCustomersOwnLimitsAndTheRemarks() {
        Bank.Customer customer = gatePassed("57101103");
        customer.minLimit = new BigDecimal("100");
        customer.maxLimit = new BigDecimal("500");
        MainActivity main = loggedInHome(customer);
        PayingToDetailsFragment paying = payingToKevin(main);

        // no amount, then zero: refused within the customer's own limits, which come before the bank's
        String range = String.format(rc("err_amount_exceed"), "100", "500");
        proceed(paying, "", "Lunch");
        assertEquals(range, paying.binding.amountErrorText.getText().toString());
        proceed(paying, "0", "Lunch");
        assertEquals(range, paying.binding.amountErrorText.getText().toString());
        // the remarks are needed, and kept within val_descriptionLimit
        proceed(paying, "150", "");
        assertEquals(rc("err_enter_remarks"), paying.binding.remarksErrorText.getText().toString());
        paying.binding.remarksEdit.setText("x".repeat(60));
        assertEquals(Integer.parseInt(rc("val_descriptionLimit")), paying.binding.remarksEdit.length());
        assertEquals(rc("err_remark_length"), paying.binding.remarksErrorText.getText().toString());
        assertNull(confirmSheet(main));
        assertTrue(backend.bank.ledger.isEmpty());
    }

    @Test
    public void aTransferThatTheBankRefusesShowsItsMessageAndStaysOnTheScreen() {
        MainActivity main = allSet("57101104");
        PayingToDetailsFragment paying = payingToKevin(main);
        // the customer's limits changed at the bank since the login: FTStep1 refuses the amount (TXNLMT)
        backend.bank.customerByMobile("57101104").maxLimit = new BigDecimal("100");
        backend.bank.customerByMobile("57101104").minLimit = new BigDecimal("10");
        pay(main, paying, "150", "Lunch");
        await(() -> message().length() > 0);
        assertEquals("The amount must be between MUR 10 and MUR 100.", message());
        assertSame(paying, shown(main));
        assertTrue(backend.bank.ledger.isEmpty());
    }

    @Test
    public void aPayeeIsPaidAsAPayeeTransferAndALargeAmountAsksForTheOtp() {
        MainActivity main = allSet("57101101");
        // Kevin's account, a payee of the sender (adding payees through the screens is PayeeTest's)
        JsonObject payee = new JsonObject();
        payee.addProperty("beneficiaryId", 77);
        payee.addProperty("bankId", 1);
        payee.addProperty("accountNo", KEVIN);
        payee.addProperty("name", "Kevin at Island");
        payee.addProperty("mobileNo", "57100002");
        payee.addProperty("isDisabled", false);
        backend.bank.customerByMobile("57101101").payees.add(payee);

        ContactsAndPayeesSheet sheet = sheet(main);
        sheet.binding.tabLayout.getTabAt(1).view.performClick();
        await(() -> sheet.payeesFragment.payeeAdapter != null);
        tap(sheet.payeesFragment.binding.payeeRecyclerView, 0);
        ((ContactDetailsFragment) shown(main)).binding.sendMoneyButton.performClick();
        ShadowLooper.idleMainLooper();
        pay(main, (PayingToDetailsFragment) shown(main), "6000", "Rent");
        await(() -> shown(main) instanceof SendMoneyOtpFragment);

        // a transfer to the payee's account (SMA) above the stand-in's OTP threshold: the OTP went to the sender
        Txn txn = backend.bank.ledger.get(0);
        assertEquals("SMA", txn.typeCode);
        assertSame(backend.bank.accountByNumber(KEVIN), txn.to);
        assertEquals("PENDING", txn.status);
        assertEquals(txn.transactionNumber, ((SendMoneyOtpFragment) shown(main)).detailsModel.getTransactionNumber());
    }

    @Test
    public void anyBankAccountIsPaidAfterTheFeeSheet() {
        MainActivity main = allSet("57101102");
        ((HomeFragment) shown(main)).binding.sectionOneLayout.performClick();
        ShadowLooper.idleMainLooper();
        AddBankDetailsFragment bank = (AddBankDetailsFragment) shown(main);
        bank.binding.lblEnterRecipientName.performClick();
        bankPicked(main, 1);
        bank.binding.etBankNumber.setText("200000000003");
        bank.binding.etRecipientName.setText("200000000003");
        bank.binding.etReEnterBankNo.setText("Nadia Peerun");
        bank.binding.btnContinue.performClick();
        ShadowLooper.idleMainLooper();

        PayingToDetailsFragment paying = (PayingToDetailsFragment) shown(main);
        assertEquals("Nadia Peerun", paying.binding.nameText.getText().toString());
        // an inter-bank transfer's fee sheet cancelled: back on the screen, nothing authorised
        pay(main, paying, "1000", "Books");
        feeSheet(main).binding.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ServiceChargeBottomSheetFragment"));
        assertSame(paying, shown(main));
        pay(main, paying, "1000", "Books");
        // an inter-bank transfer (PTA) costs 10 and 0.25 %: the sheet shows the amount, the fee and the total
        ServiceChargeSheet fee = feeSheet(main);
        assertEquals("MUR 12.50", fee.binding.serviceFeeText.getText().toString());
        assertEquals("MUR 1,012.50", fee.binding.totalAmountText.getText().toString());
        fee.binding.continueButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof MpinFragment);
        Txn txn = backend.bank.ledger.get(1);
        assertEquals("PTA", txn.typeCode);
        assertSame(backend.bank.accountByNumber("200000000003"), txn.to);
    }

    // Home's send-money icon, then the send-money screen's icon: the sheet of contacts and payees
    private static ContactsAndPayeesSheet sheet(MainActivity main) {
        ((HomeFragment) shown(main)).binding.iconFive.performClick();
        ShadowLooper.idleMainLooper();
        ((SendMoneyFragment) shown(main)).binding.iconView.performClick();
        ShadowLooper.idleMainLooper();
        return (ContactsAndPayeesSheet) main.getSupportFragmentManager().findFragmentByTag("ContactsAndPayeesBottomSheetFragment");
    }

    // A contact in the device's contacts picked on the sheet; returns the screen that the customer check opens
    private static Fragment picked(MainActivity main, String name, String number) {
        contact(name, number);
        ContactsAndPayeesSheet sheet = sheet(main);
        await(() -> sheet.contactsFragment.contactAdapter != null);
        tap(sheet.contactsFragment.binding.contactsList, 0);
        await(() -> !(shown(main) instanceof SendMoneyFragment));
        return shown(main);
    }

    // Kevin, a customer, picked, then his screen's send money
    private static PayingToDetailsFragment payingToKevin(MainActivity main) {
        ((ContactDetailsFragment) picked(main, "Kevin", "+230 5710 0002")).binding.sendMoneyButton.performClick();
        ShadowLooper.idleMainLooper();
        return (PayingToDetailsFragment) shown(main);
    }

    // The amount and the remarks typed on the paying-to screen, proceed
    private static void proceed(PayingToDetailsFragment paying, String amount, String remarks) {
        paying.binding.amountEdit.setText(amount);
        paying.binding.remarksEdit.setText(remarks);
        paying.binding.proceedButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    // Then the account confirmed on the sheet that proceed opens
    private static void pay(MainActivity main, PayingToDetailsFragment paying, String amount, String remarks) {
        proceed(paying, amount, remarks);
        confirmSheet(main).binding.yesButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static BankAccountConfirmSheet confirmSheet(MainActivity main) {
        return (BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment");
    }

    // The fee sheet, once FTStep1 has answered
    private static ServiceChargeSheet feeSheet(MainActivity main) {
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ServiceChargeBottomSheetFragment") != null);
        return (ServiceChargeSheet) main.getSupportFragmentManager().findFragmentByTag("ServiceChargeBottomSheetFragment");
    }

    // The bank at this position picked on the bank list's sheet
    private static void bankPicked(MainActivity main, int position) {
        ShadowLooper.idleMainLooper();
        BankListFragment banks = (BankListFragment) main.getSupportFragmentManager().findFragmentByTag("BankListBottomSheet");
        await(() -> banks.adapter != null);
        tap(banks.binding.bankList, position);
    }
}
