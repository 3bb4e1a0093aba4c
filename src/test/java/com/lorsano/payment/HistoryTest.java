package com.lorsano.payment;

import static org.junit.Assert.assertEquals;

import app.model4.TransactionItem;
import app.network.BackendCase;
import app.transaction.TransactionPagerFragment;
import backend.Bank;
import backend.Txn;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** J23, the history under My Money: all, credited and debited transactions, their filters, pages and details. */
public class HistoryTest extends BackendCase {

    @Test
    public void myMoneySplitsCreditedFromDebited() {
        Bank.Customer me = gatePassed("57101400");
        // Asha paid 100 to the customer's account; the customer's 40 to Kevin failed
        paid(backend.bank.customerByMobile("57100001"), me, "100", "SUCCESS");
        paid(me, backend.bank.customerByMobile("57100002"), "40", "FAILED");
        MainActivity main = loggedInHome(me);

        main.binding.bottomNav.findViewById(R.id.menu_my_money).performClick();
        ShadowLooper.idleMainLooper();
        TransactionPagerFragment pager = (TransactionPagerFragment) shown(main);
        await(() -> pager.successFragment.adapter.getItemCount() == 2);
        List<TransactionItem> all = pager.successFragment.adapter.items;
        assertEquals(2, all.size());
        assertEquals("Kevin Li", all.get(0).getName());
        assertEquals("Asha Ramdin", all.get(1).getName());

        pager.binding.tabLayout.getTabAt(1).select();
        await(() -> pager.pendingFragment.adapter.getItemCount() == 1);
        assertEquals("Receiver", pager.pendingFragment.adapter.items.get(0).getUserType());
        assertEquals("Asha Ramdin", pager.pendingFragment.adapter.items.get(0).getName());

        pager.binding.tabLayout.getTabAt(2).select();
        await(() -> pager.failedFragment.adapter.getItemCount() == 1);
        assertEquals("Sender", pager.failedFragment.adapter.items.get(0).getUserType());
        assertEquals("40.00", pager.failedFragment.adapter.items.get(0).getTransactionAmount());
    }

    // A transfer in the stand-in's ledger, authorised, from the payer's default account to the payee's
    private Txn paid(Bank.Customer payer, Bank.Customer payee, String amount, String status) {
        Txn t = new Txn(backend.bank, "PTC", payer, payer.defaultAccount(), payee.defaultAccount(), payee, new BigDecimal(amount));
        t.toName = payee.name;
        t.toMobileNo = payee.mobileNo;
        t.status = status;
        backend.bank.ledger.add(t);
        return t;
    }
}
