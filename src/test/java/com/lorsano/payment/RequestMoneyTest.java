package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import actions.BankAccountConfirmSheet;
import app.adapter.PaymentRequestAdapter;
import app.databinding.RequestActionBindingBase;
import app.home.DashboardAlertsFragment;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.payee.ui.ContactsAndPayeesSheet;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneySuccessFragment;
import backend.Bank;
import backend.Push;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import com.lorsano.sendandrequestmoney.RequestMoneyMpinFragment;
import com.lorsano.sendandrequestmoney.RequestPayingToDetailsFragment;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import transactions.TransactionsAdapter;

/**
 * Request money from a contact who is a customer, from Home's payee menu with the MPIN; on the payer's side, a request
 * on Home's card left for later or paid on the paying screen, declined in the alerts; the requester's cancel on the contact's screen.
 */
public class RequestMoneyTest extends BackendCase {

    @Test
    public void aContactWhoIsACustomerIsAskedForMoneyWithTheMpin() {
        MainActivity main = allSet("57101300");
        askedKevin(main);
        assertEquals(rc("msg_request_money_success"), message());
        ok();
        assertTrue(shown(main) instanceof HomeFragment);

        // Kevin, the seeded customer 57100002, got the request's push
        Push push = lastPush();
        assertEquals("57100002", push.customer.mobileNo);
        assertEquals("requestmoney", push.deepLinkType);
        assertEquals("150.00", push.amount);
        assertEquals("57101300", push.mobileNo);
    }

    @Test
    public void aRequestLeftForLaterOnHomesCardIsDeclinedInTheAlerts() {
        MainActivity main = askedHome("57101301", "57101302", "150", "80");
        HomeFragment home = (HomeFragment) shown(main);
        await(() -> home.binding.titleText.getText().toString().contains("80"));
        // the newest request, on the card, left for later: the card shows the other one
        home.binding.rootLayout.performClick();
        home.binding.statusText.performClick();
        await(() -> home.binding.titleText.getText().toString().contains("150"));
        assertTrue(home.binding.titleText.getText().toString().contains("150"));

        // the alerts still list both; the one left for later declined, then the list holds the other
        home.binding.summaryText.performClick();
        ShadowLooper.idleMainLooper();
        DashboardAlertsFragment alerts = (DashboardAlertsFragment) shown(main);
        await(() -> alerts.adapter.getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        ((PaymentRequestAdapter.PaymentRequestHolder) alerts.binding.alertsList.findViewHolderForAdapterPosition(0)).binding.declineButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(rc("msg_confirm_decline_req"), message());
        ok();
        await(() -> alerts.adapter.getItemCount() == 1);
        assertEquals(1, alerts.adapter.getItemCount());
        assertTrue(alerts.adapter.items.get(0).getTransactionAmount().startsWith("150"));
        // the requester was told of the decline
        assertEquals("57101302", lastPush().customer.mobileNo);
        assertEquals("80", lastPush().amount);

        // the other, open on the requester's screen, declined there: its row keeps neither Pay nor Decline
        contact("Asha", "5710 1302");
        main.onBackPressed();
        ContactDetailsFragment requester = contactScreen(main, 1);
        assertTrue(received(requester).payButton.isShown());
        received(requester).declineButton.performClick();
        ShadowLooper.idleMainLooper();
        ok();
        await(() -> "Declined".equals(requester.transactionAdapter.items.get(0).getTransactionMessage()));
        ShadowLooper.idleMainLooper();
        assertFalse(received(requester).payButton.isShown());
        assertFalse(received(requester).declineButton.isShown());
    }

    @Test
    public void aRequestOnHomesCardIsPaidOnThePayingScreenWithItsAmountAndTheMpin() {
        BigDecimal before = backend.bank.accountByNumber("200000000003").balance;
        MainActivity main = askedHome("57101303", "57101304", "150");
        HomeFragment home = (HomeFragment) shown(main);
        await(() -> home.binding.titleText.getText().toString().contains("150"));
        home.binding.rootLayout.performClick();
        home.binding.footerText.performClick();
        await(() -> shown(main) instanceof PayingToDetailsFragment);
        PayingToDetailsFragment paying = (PayingToDetailsFragment) shown(main);
        assertEquals("Test Customer", paying.binding.nameText.getText().toString());
        assertTrue(paying.binding.amountEdit.getText().toString().startsWith("150"));
        assertTrue(!paying.binding.amountEdit.isEnabled());
        paying.binding.remarksEdit.setText("Dinner");
        paying.binding.proceedButton.performClick();
        ShadowLooper.idleMainLooper();
        ((BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment")).binding.yesButton.performClick();
        await(() -> shown(main) instanceof MpinFragment);
        MpinFragment mpin = (MpinFragment) shown(main);
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof SendMoneySuccessFragment);

        // the transfer paid the request: the money in the requester's account, the requester told
        assertEquals(0, new BigDecimal("150").compareTo(backend.bank.accountByNumber("200000000003").balance.subtract(before)));
        assertTrue(backend.bank.pushes.stream().anyMatch(p -> p.pushMessageTitle.equals("Request paid") && p.customer.mobileNo.equals("57101304")));
    }

    @Test
    public void theRequesterCancelsARequestOnTheContactsScreen() {
        MainActivity main = allSet("57101305");
        askedKevin(main);
        ok();

        // Kevin's screen, from the send money sheet, lists the open request first: cancelled
        ContactDetailsFragment kevin = contactScreen(main, 1);
        ((TransactionsAdapter.RequestViewHolder) kevin.binding.detailsList.findViewHolderForAdapterPosition(0)).binding.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(rc("msg_confirm_cancel_req"), message());
        ok();
        await(() -> "Cancelled".equals(kevin.transactionAdapter.items.get(0).getTransactionMessage()));
        assertEquals("Cancelled", kevin.transactionAdapter.items.get(0).getTransactionMessage());
        // Kevin was told of the cancel
        assertEquals("Request cancelled", lastPush().pushMessageTitle);
        assertEquals("57100002", lastPush().customer.mobileNo);
    }

    @Test
    public void aContactWhoIsNoCustomerIsRefusedAndTheRequestScreenChecksTheAmountTheRemarksAndTheMpin() {
        Bank.Customer customer = gatePassed("57101306");
        customer.minLimit = new BigDecimal("100");
        customer.maxLimit = new BigDecimal("500");
        MainActivity main = loggedInHome(customer);
        // a contact who is no customer: back home with the message
        contact("Nadia", "5710 1349");
        ContactsAndPayeesSheet sheet = requestSheet(main);
        await(() -> sheet.contactsFragment.contactAdapter != null);
        tap(sheet.contactsFragment.binding.contactsList, 0);
        await(() -> message().equals(rc("err_nonblink_user")));
        assertEquals(rc("err_nonblink_user"), message());
        ok();
        assertTrue(shown(main) instanceof HomeFragment);

        // no amount, then one out of the customer's own limits, then no remarks: nothing asked
        RequestPayingToDetailsFragment asking = askingKevin(main);
        asking.binding.etRemarks.setText("Lunch");
        asking.binding.continueButton.performClick();
        assertEquals(String.format(rc("err_amount_exceed"), "100", "500"), asking.binding.tvAmountError.getText().toString());
        asking.binding.etAmount.setText("50");
        asking.binding.continueButton.performClick();
        assertEquals(String.format(rc("err_amount_exceed"), "100", "500"), asking.binding.tvAmountError.getText().toString());
        asking.binding.etAmount.setText("150");
        asking.binding.etRemarks.setText("");
        asking.binding.continueButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(rc("err_enter_remarks"), asking.binding.tvRequestTitle.getText().toString());
        assertSame(asking, shown(main));

        // a wrong MPIN (INVPIN): the message, the field cleared for another try, Kevin not asked
        asking.binding.etRemarks.setText("Lunch");
        asking.binding.continueButton.performClick();
        await(() -> shown(main) instanceof RequestMoneyMpinFragment);
        RequestMoneyMpinFragment mpin = (RequestMoneyMpinFragment) shown(main);
        mpin.binding.mpinOtpView.setText("1111");
        mpin.binding.continueButton.performClick();
        await(() -> message().startsWith("Invalid MPIN"));
        assertEquals("Invalid MPIN. 2 attempts left.", message());
        assertEquals("", mpin.binding.mpinOtpView.getText().toString());
        assertTrue(backend.bank.pushes.stream().noneMatch(p -> p.customer.mobileNo.equals("57100002")));
    }

    // A payer at home on this device, whom a requester on another device asked for each amount (this test's precondition)
    private MainActivity askedHome(String payer, String requester, String... amounts) {
        Bank.Customer customer = gatePassed(payer);
        onDevice("9e8d7c6b5a493827");
        loggedIn(requester, "2580");
        link(backend.bank.customerByMobile(requester), "200000000003");
        for (String amount : amounts) {
            ask(payer, amount, "2580");
        }
        onDevice("5f0c2a9e71d3b846");
        return loggedInHome(customer);
    }

    // The contact's screen, from the send money sheet, once it lists this many transactions
    private static ContactDetailsFragment contactScreen(MainActivity main, int transactions) {
        ((HomeFragment) shown(main)).binding.iconFive.performClick();
        ShadowLooper.idleMainLooper();
        ((SendMoneyFragment) shown(main)).binding.iconView.performClick();
        ShadowLooper.idleMainLooper();
        ContactsAndPayeesSheet sheet = (ContactsAndPayeesSheet) main.getSupportFragmentManager().findFragmentByTag("ContactsAndPayeesBottomSheetFragment");
        await(() -> sheet.contactsFragment.contactAdapter != null);
        tap(sheet.contactsFragment.binding.contactsList, 0);
        await(() -> shown(main) instanceof ContactDetailsFragment);
        ContactDetailsFragment screen = (ContactDetailsFragment) shown(main);
        await(() -> screen.transactionAdapter.getItemCount() == transactions);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static RequestActionBindingBase received(ContactDetailsFragment screen) {
        return ((TransactionsAdapter.ReceivedRequestViewHolder) screen.binding.detailsList.findViewHolderForAdapterPosition(0)).binding;
    }

    private Push lastPush() {
        return backend.bank.pushes.get(backend.bank.pushes.size() - 1);
    }

    // Home's payee menu, its request money, then Kevin, a customer, picked in the contacts' sheet
    private static RequestPayingToDetailsFragment askingKevin(MainActivity main) {
        contact("Kevin", "+230 5710 0002");
        ContactsAndPayeesSheet sheet = requestSheet(main);
        await(() -> sheet.contactsFragment.contactAdapter != null);
        tap(sheet.contactsFragment.binding.contactsList, 0);
        await(() -> shown(main) instanceof RequestPayingToDetailsFragment);
        return (RequestPayingToDetailsFragment) shown(main);
    }

    // The sheet of contacts that request money opens in Home's payee menu
    private static ContactsAndPayeesSheet requestSheet(MainActivity main) {
        homeMenu(main, ((HomeFragment) shown(main)).binding.sectionFiveLayout, "btn_request_money");
        return (ContactsAndPayeesSheet) main.getSupportFragmentManager().findFragmentByTag("ContactsAndPayeesBottomSheetFragment");
    }

    // Kevin asked for 150 for lunch, with the MPIN: the success dialog
    private static void askedKevin(MainActivity main) {
        RequestPayingToDetailsFragment asking = askingKevin(main);
        asking.binding.etAmount.setText("150");
        asking.binding.etRemarks.setText("Lunch");
        asking.binding.continueButton.performClick();
        await(() -> shown(main) instanceof RequestMoneyMpinFragment);
        RequestMoneyMpinFragment mpin = (RequestMoneyMpinFragment) shown(main);
        mpin.binding.mpinOtpView.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> message().equals(rc("msg_request_money_success")));
    }
}
