/*
 * Checks the My Money history. Transactions go straight into backend.bank's ledger through paid;
 * then the app logs in and the pager's tabs, filters, paging and detail screen are driven through
 * their views. The pager holds three AllTransactionFragment lists, reached through
 * successFragment, pendingFragment and failedFragment; the tests show that they list all, credited
 * and debited entries. myMoney opens the pager from the bottom navigation, and pick answers the
 * date picker the app shows. pick idles the looper before and after, so the dialog exists and its
 * result is applied.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;

import app.model4.TransactionItem;
import app.network.BackendCase;
import app.transaction.AllTransactionFragment;
import app.transaction.TransactionPagerFragment;
import backend.Bank;
import backend.Txn;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.PreviousTransactionalDetailsFragment;
import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import ui.sheet.TransactionFilterSheet;

/** The history under My Money: all, credited and debited transactions, their filters, pages and details. */
public class HistoryTest extends BackendCase {

    @Test
    public void myMoneySplitsCreditedFromDebited() {
        Bank.Customer me = gatePassed("57101400");
        // Asha paid 100 to the customer's account; the customer's 40 to Kevin failed
        paid(backend.bank.customerByMobile("57100001"), me, "100", "SUCCESS");
        paid(me, backend.bank.customerByMobile("57100002"), "40", "FAILED");
        MainActivity main = loggedInHome(me);

        TransactionPagerFragment pager = myMoney(main);
        // All lists run newest first: the debit, added second, comes before the credit.
        await(() -> pager.successFragment.adapter.getItemCount() == 2);
        List<TransactionItem> all = pager.successFragment.adapter.items;
        assertEquals(2, all.size());
        assertEquals("Kevin Li", all.get(0).getName());
        assertEquals("Asha Ramdin", all.get(1).getName());

        // Tab 1 holds the credits, where the customer is the Receiver; tab 2 holds the debits,
        // where the customer is the Sender, whatever their status.
        pager.binding.tabLayout.getTabAt(1).select();
        await(() -> pager.pendingFragment.adapter.getItemCount() == 1);
        assertEquals("Receiver", pager.pendingFragment.adapter.items.get(0).getUserType());
        assertEquals("Asha Ramdin", pager.pendingFragment.adapter.items.get(0).getName());

        pager.binding.tabLayout.getTabAt(2).select();
        await(() -> pager.failedFragment.adapter.getItemCount() == 1);
        assertEquals("Sender", pager.failedFragment.adapter.items.get(0).getUserType());
        // The amount comes back with two decimals: the ledger's 40 reads 40.00.
        assertEquals("40.00", pager.failedFragment.adapter.items.get(0).getTransactionAmount());
    }

    @Test
    public void theStatusAndDateFiltersNarrowTheListAndAScrollLoadsTheNextPage() {
        Bank.Customer me = gatePassed("57101401");
        // a failed debit, then 20 credits: two pages of the stand-in's 20, newest first
        paid(me, backend.bank.customerByMobile("57100002"), "40", "FAILED");
        for (int i = 0; i < 20; i++) {
            paid(backend.bank.customerByMobile("57100001"), me, "10", "SUCCESS");
        }
        MainActivity main = loggedInHome(me);
        TransactionPagerFragment pager = myMoney(main);
        AllTransactionFragment all = pager.successFragment;
        // 20 of the 21 transactions: one page's worth.
        await(() -> all.adapter.getItemCount() == 20);

        // scrolled to the end, once the list has scrolled itself to the top: the second page is appended
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Scrolling to the last loaded row, index 19, triggers the next page; afterwards there are
        // 21 rows, with the oldest, the failed debit, at index 20.
        all.binding.listRecyclerView.smoothScrollToPosition(19);
        await(() -> all.adapter.getItemCount() == 21);
        assertEquals("Kevin Li", all.adapter.items.get(20).getName());

        // the status sheet: failed ones only
        pager.binding.tvThird.performClick();
        ShadowLooper.idleMainLooper();
        TransactionFilterSheet sheet = (TransactionFilterSheet) main.getSupportFragmentManager().findFragmentByTag("AllTransactionBottomSheetFragment");
        // The status filter reloads the list asynchronously, so the count is awaited; tvThird
        // takes the chosen status's label.
        sheet.getView().findViewById(R.id.radioButtonFailed).performClick();
        await(() -> all.adapter.getItemCount() == 1);
        assertEquals("Kevin Li", all.adapter.items.get(0).getName());
        assertEquals("Failed", pager.binding.tvThird.getText().toString());

        // the dates: from five days ago until yesterday, none
        pager.binding.tvFirst.performClick();
        // Minus 5 days gives the start; adding 4 gives yesterday as the end, so none of today's
        // transactions fall in the range and the empty text shows.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -5);
        pick(main, day);
        day.add(Calendar.DAY_OF_MONTH, 4);
        pick(main, day);
        await(() -> all.binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.binding.listRecyclerView.getVisibility());
    }

    @Test
    public void aTransactionsDetailsShareTheReceiptAndRepeatThePayment() {
        Bank.Customer me = gatePassed("57101402");
        paid(me, backend.bank.customerByMobile("57100002"), "40", "FAILED");
        MainActivity main = loggedInHome(me);
        AllTransactionFragment all = myMoney(main).successFragment;
        await(() -> all.adapter.getItemCount() == 1);
        // Idled so row 0 is laid out and bound; findViewHolderForAdapterPosition returns null for
        // a row that is not.
        ShadowLooper.idleMainLooper();
        all.binding.listRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        PreviousTransactionalDetailsFragment details = (PreviousTransactionalDetailsFragment) shown(main);

        // share: the chooser with the receipt's image, with no storage permission, which SDK 35 no longer grants
        details.binding.tvTransactionIdLabel.performClick();
        Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The receipt is drawn to a PNG in the external cache, named after the lbl_receipt text; a
        // length above zero shows the file was written.
        assertTrue(new File(main.getExternalCacheDir(), rc("lbl_receipt") + ".png").length() > 0);

        // repeat: the payment to Kevin, filled in
        details.binding.tvRemarksLabel.performClick();
        ShadowLooper.idleMainLooper();
        PayingToDetailsFragment paying = (PayingToDetailsFragment) shown(main);
        assertEquals("Kevin Li", paying.binding.nameText.getText().toString());
        // The amount is filled in as the plain 40, not in the list's two-decimal form.
        assertEquals("40", paying.binding.amountEdit.getText().toString());
    }

    // My Money, from the bottom navigation
    private static TransactionPagerFragment myMoney(MainActivity main) {
        main.binding.bottomNav.findViewById(R.id.menu_my_money).performClick();
        ShadowLooper.idleMainLooper();
        return (TransactionPagerFragment) shown(main);
    }

    // The day picked on the date picker that is shown
    private static void pick(MainActivity main, Calendar day) {
        ShadowLooper.idleMainLooper();
        // The picker is the dialog of the DialogFragment tagged DatePicker. updateDate followed by
        // the positive button reports the day as if the user had picked it. Months are zero-based
        // in both Calendar and DatePickerDialog, so the value passes through unchanged.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DatePicker")).getDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    // A transfer in the stand-in's ledger, authorised, from the payer's default account to the payee's
    private Txn paid(Bank.Customer payer, Bank.Customer payee, String amount, String status) {
        // Built on the payer's and payee's default accounts with the amount parsed exactly as a
        // BigDecimal; toName and toMobileNo are copied from the payee.
        Txn t = new Txn(backend.bank, "PTC", payer, payer.defaultAccount(), payee.defaultAccount(), payee, new BigDecimal(amount));
        t.toName = payee.name;
        t.toMobileNo = payee.mobileNo;
        t.status = status;
        // Each test adds its entries before logging in, so the first load of the history already
        // contains them.
        backend.bank.ledger.add(t);
        return t;
    }
}
