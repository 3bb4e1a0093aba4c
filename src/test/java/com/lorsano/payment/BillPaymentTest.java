package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import actions.BankAccountConfirmSheet;
import actions.ServiceChargeSheet;
import app.adapter.OutstandingBillsAdapter;
import app.billdetails.AddToFavouriteFragment;
import app.billdetails.AllFavouriteBillersFragment;
import app.billdetails.BillDetailsFragment;
import app.billdetails.BillPaymentFragment;
import app.billdetails.BillPaymentFragment2;
import app.billdetails.BillPaymentSuccessFragment;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.sendmoney.otp.MpinFragment;
import backend.Bank;
import backend.Txn;
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.YearMonth;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Bill payments from Home's bill-pay icon behind the transaction gate: a biller picked, its form filled, the
 * outstanding bill fetched and paid with the MPIN to the receipt (authorised as in PaymentAuthorisationTest); favourite billers added from the
 * receipt, renamed, listed in full and removed; the screens' checks and the stand-in's refusals.
 */
public class BillPaymentTest extends BackendCase {

    // The customer's account (allSet links it); Island Power's account at the same bank
    private static final String FROM = "1000000004";
    private static final String POWER = "1000009001";

    @Test
    public void theOldestOutstandingBillIsPaidWithTheMpinAndTheMoneyMoves() {
        MainActivity main = allSet("57101500");
        BillPaymentFragment2 pay = outstanding(main, billers(main), 0, "40000001");
        // Island Power's two bills listed; the oldest ticked fills in its total due
        assertEquals(2, pay.billAdapter.getItemCount());
        tick(pay, 0);
        assertEquals("1250", pay.binding.amountEditText.getText().toString());
        BillPaymentSuccessFragment receipt = paid(main, pay);

        assertEquals(rc("msg_bill_payment_success"), receipt.binding.successMessage.getText().toString());
        // the receipt that Save and Share capture has a size and holds the amount and the biller
        ShadowLooper.idleMainLooper();
        assertTrue(receipt.binding.mainLayout.getHeight() > 0);
        assertSame(receipt.binding.amountValue, receipt.binding.mainLayout.findViewById(R.id.tvAmount));
        assertSame(receipt.binding.sentToValue, receipt.binding.mainLayout.findViewById(R.id.tvSentTo));
        // the bill and the fee (PTB: 5) debited, the bill credited to the biller
        assertEquals(0, new BigDecimal("13745").compareTo(backend.bank.accountByNumber(FROM).balance));
        assertEquals(0, new BigDecimal("1250").compareTo(backend.bank.accountByNumber(POWER).balance));
        // the bill paid (SaveBillerPayment's order, settled by the transfer) is no longer outstanding
        JsonArray bills = backend.bank.list("paymentsBills").get(0).getAsJsonObject().getAsJsonArray("bills");
        assertEquals(1, bills.size());
        assertEquals("2026-02-28", bills.get(0).getAsJsonObject().get("PERIOD").getAsString());
    }

    @Test
    public void aBillerIsSavedFromTheReceiptThenRenamedListedInFullAndRemoved() {
        MainActivity main = allSet("57101501");
        Bank.Customer customer = backend.bank.customerByMobile("57101501");
        // an amount paid ahead on an account with no bill, then its biller added to the favourites
        paidAhead(main, "500").binding.addToFavouriteButton.performClick();
        ShadowLooper.idleMainLooper();
        AddToFavouriteFragment add = (AddToFavouriteFragment) shown(main);
        add.binding.etOtp.setText("Home power");
        add.binding.btnFirst.performClick();
        await(() -> message().length() > 0);
        assertEquals(rc("msg_biller_added_to_favourite"), message());
        ok();
        assertTrue(shown(main) instanceof HomeFragment);
        JsonObject saved = customer.favourites.get(0);
        assertEquals("Home power", saved.get("aliasName").getAsString());
        assertEquals("40000002", saved.get("fieldvalue").getAsString());

        // ten more favourites: the bill-pay screen shows ten and a view-all
        for (int i = 0; i < 10; i++) {
            customer.favourites.add(favourite(customer, 3, "Phone " + i, "5720000" + i));
        }
        BillPaymentFragment list = billers(main);
        await(() -> list.categoryAdapter.getItemCount() == 11 && list.binding.frequentBillersList.findViewHolderForAdapterPosition(0) != null);
        // the first one's edit, from its pay screen's menu: renamed, with another account
        tap(list.binding.frequentBillersList, 0);
        await(() -> shown(main) instanceof BillPaymentFragment2);
        menuItem(main.binding.toolbarBinding.menuButton, R.id.action_edit);
        BillDetailsFragment edit = (BillDetailsFragment) shown(main);
        await(() -> !edit.inputFields.isEmpty());
        assertEquals("40000002", edit.inputFields.get(0).getText().toString());
        edit.binding.amountInput.setText("Flat power");
        edit.inputFields.get(0).setText("40000001");
        edit.binding.actionButton.performClick();
        await(() -> message().length() > 0);
        assertEquals(rc("msg_biller_info_updated"), message());
        ok();
        assertEquals("Flat power", saved.get("aliasName").getAsString());
        assertEquals("40000001", saved.get("fieldvalue").getAsString());

        // view all: the eleven listed; the first one opened and removed from its menu
        assertSame(list, shown(main));
        tap(list.binding.frequentBillersList, 10);
        AllFavouriteBillersFragment all = (AllFavouriteBillersFragment) shown(main);
        await(() -> all.adapter.getItemCount() == 11 && all.binding.frequentBillersList.findViewHolderForAdapterPosition(0) != null);
        tap(all.binding.frequentBillersList, 0);
        await(() -> shown(main) instanceof BillPaymentFragment2);
        // its bills are now the other account's
        assertEquals(2, ((BillPaymentFragment2) shown(main)).billAdapter.getItemCount());
        menuItem(main.binding.toolbarBinding.menuButton, R.id.action_remove);
        assertEquals(rc("msg_remove_biller"), message());
        ok();
        await(() -> rc("msg_remove_biller_success").equals(message()));
        ok();
        assertEquals(10, customer.favourites.size());
        assertFalse(customer.favourites.contains(saved));
    }

    @Test
    public void theFormShowsTheBillersRefusalsAndADateFieldTakesTheMonthPicked() {
        // Island Water's form with a month, as a biller may ask for one
        JsonObject month = new JsonObject();
        month.addProperty("filedId", 23);
        month.addProperty("displayName", "Bill month");
        month.addProperty("type", "date");
        month.addProperty("optional", true);
        month.addProperty("regex", "^[0-9]{4}-[0-9]{2}$");
        month.addProperty("errorMessage", "Pick the bill's month.");
        backend.bank.list("paymentsBillers").get(1).getAsJsonObject().getAsJsonArray("fields").add(month);
        MainActivity main = allSet("57101502");
        BillDetailsFragment form = form(main, billers(main), 1);

        // no account, then an account unknown to the biller: its message, and the form stays
        form.binding.actionButton.performClick();
        await(() -> message().length() > 0);
        assertEquals("Enter your 7-digit account number.", message());
        ok();
        form.inputFields.get(0).setText("3000009");
        form.binding.actionButton.performClick();
        await(() -> message().length() > 0);
        assertEquals("No account was found with these details.", message());
        ok();
        assertSame(form, shown(main));

        // the month field opens the month-year picker; its choice fills the field
        form.inputFields.get(2).performClick();
        ShadowLooper.idleMainLooper();
        MonthYearPickerDialogFragment picker = (MonthYearPickerDialogFragment) main.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MonthYearPickerDialogFragment).findFirst().get();
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(YearMonth.now().toString(), form.inputFields.get(2).getText().toString());
    }

    @Test
    public void thePayScreenChecksTheAmountAndRemarksAndABillPaidMeanwhileIsRefused() {
        MainActivity main = allSet("57101503");
        // a government biller goes straight to the pay screen: the remarks are needed, then FTStep1 asks for the MPIN
        // with no bill payment saved
        BillPaymentFragment list = billers(main);
        tap(list.binding.billersList, 3);
        BillPaymentFragment2 tax = (BillPaymentFragment2) shown(main);
        tax.binding.amountEditText.setText("300");
        tax.binding.payButton.performClick();
        assertEquals(rc("err_enter_remarks"), tax.binding.remarksErrorText.getText().toString());
        tax.binding.remarksEditText.setText("TAN 1234567");
        tax.binding.payButton.performClick();
        ShadowLooper.idleMainLooper();
        confirmSheet(main).binding.yesButton.performClick();
        await(() -> shown(main) instanceof MpinFragment);
        Txn txn = backend.bank.ledger.get(0);
        assertEquals("PGB", txn.typeCode);
        assertSame(backend.bank.accountByNumber("200000009004"), txn.to);
        assertEquals("TAN 1234567", txn.remark);

        // an amount beyond the limits is refused on the screen
        main.onBackPressed();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        BillPaymentFragment2 pay = outstanding(main, list, 0, "40000001");
        tick(pay, 0);
        pay.binding.amountEditText.setText("60000");
        pay.binding.payButton.performClick();
        assertEquals(String.format(rc("err_amount_exceed"), "10", "50,000"), pay.binding.amountErrorText.getText().toString());
        // the oldest bill, paid elsewhere after it was listed: SaveBillerPayment refuses it (NOTFND), nothing moves
        backend.bank.list("paymentsBills").get(0).getAsJsonObject().getAsJsonArray("bills").remove(0);
        pay.binding.amountEditText.setText("1250");
        pay.binding.payButton.performClick();
        ShadowLooper.idleMainLooper();
        confirmSheet(main).binding.yesButton.performClick();
        await(() -> message().length() > 0);
        assertEquals("The bill for 2026-01-31 is not outstanding any more.", message());
        assertSame(pay, shown(main));
        assertEquals(1, backend.bank.ledger.size());
    }

    @Test
    public void aFavouriteNeedsAnAliasAndIsNotSavedTwice() {
        MainActivity main = allSet("57101504");
        Bank.Customer customer = backend.bank.customerByMobile("57101504");
        customer.favourites.add(favourite(customer, 1, "Home power", "40000002"));
        paidAhead(main, "500").binding.addToFavouriteButton.performClick();
        ShadowLooper.idleMainLooper();
        AddToFavouriteFragment add = (AddToFavouriteFragment) shown(main);
        add.binding.btnFirst.performClick();
        assertEquals(rc("err_enter_alias_name"), add.binding.tvFourth.getText().toString());
        add.binding.etOtp.setText("Power again");
        add.binding.btnFirst.performClick();
        await(() -> message().length() > 0);
        assertEquals("This biller is already in your favourites.", message());
        assertSame(add, shown(main));
        assertEquals(1, customer.favourites.size());
    }

    // Home's bill-pay icon: the billers listed
    private static BillPaymentFragment billers(MainActivity main) {
        ((HomeFragment) shown(main)).binding.iconThree.performClick();
        ShadowLooper.idleMainLooper();
        BillPaymentFragment list = (BillPaymentFragment) shown(main);
        await(() -> list.billerAdapter.getItemCount() == 4 && list.binding.billersList.findViewHolderForAdapterPosition(3) != null);
        return list;
    }

    // The biller at this position: its form, with its fields
    private static BillDetailsFragment form(MainActivity main, BillPaymentFragment list, int biller) {
        tap(list.binding.billersList, biller);
        BillDetailsFragment form = (BillDetailsFragment) shown(main);
        await(() -> !form.inputFields.isEmpty());
        return form;
    }

    // Its account typed and sent: the pay screen with the outstanding bill
    private static BillPaymentFragment2 outstanding(MainActivity main, BillPaymentFragment list, int biller, String account) {
        BillDetailsFragment form = form(main, list, biller);
        form.inputFields.get(0).setText(account);
        form.binding.actionButton.performClick();
        await(() -> shown(main) instanceof BillPaymentFragment2);
        ShadowLooper.idleMainLooper();
        return (BillPaymentFragment2) shown(main);
    }

    private static void tick(BillPaymentFragment2 pay, int bill) {
        await(() -> pay.binding.dueBillsRecyclerView.findViewHolderForAdapterPosition(bill) != null);
        ((OutstandingBillsAdapter.OutstandingBillHolder) pay.binding.dueBillsRecyclerView.findViewHolderForAdapterPosition(bill))
                .binding.checkBox.performClick();
    }

    // Pay, the account confirmed, FTStep1's fee (PTB) continued, the MPIN: the receipt
    private static BillPaymentSuccessFragment paid(MainActivity main, BillPaymentFragment2 pay) {
        pay.binding.payButton.performClick();
        ShadowLooper.idleMainLooper();
        confirmSheet(main).binding.yesButton.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("ServiceChargeBottomSheetFragment") != null);
        ((ServiceChargeSheet) main.getSupportFragmentManager().findFragmentByTag("ServiceChargeBottomSheetFragment")).binding.continueButton.performClick();
        ShadowLooper.idleMainLooper();
        MpinFragment mpin = (MpinFragment) shown(main);
        mpin.binding.mpinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof BillPaymentSuccessFragment);
        return (BillPaymentSuccessFragment) shown(main);
    }

    // Island Power's account 40000002 has no bill: an amount paid ahead
    private static BillPaymentSuccessFragment paidAhead(MainActivity main, String amount) {
        BillPaymentFragment2 pay = outstanding(main, billers(main), 0, "40000002");
        assertEquals(View.GONE, pay.binding.dueBillsRecyclerView.getVisibility());
        pay.binding.amountEditText.setText(amount);
        return paid(main, pay);
    }

    // A favourite biller kept at the stand-in, as AddFavBiller keeps it
    private JsonObject favourite(Bank.Customer customer, long billerId, String alias, String account) {
        JsonObject f = new JsonObject();
        f.addProperty("customerBillerFavoriteId", backend.bank.nextId());
        f.addProperty("customerId", customer.customerId);
        f.addProperty("billerId", billerId);
        f.addProperty("aliasName", alias);
        f.addProperty("fieldIds", String.valueOf(billerId * 10 + 1));
        f.addProperty("fieldvalue", account);
        return f;
    }

    private static BankAccountConfirmSheet confirmSheet(MainActivity main) {
        return (BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment");
    }
}
