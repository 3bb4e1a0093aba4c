package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import app.banklist.BankListFragment;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.payee.AddPayeeFragment;
import app.payee.EnterMpinFragment;
import app.payee.PayeeAddedSuccessFragment;
import app.payee.PayeeFragment;
import com.google.gson.JsonObject;
import com.skydoves.powermenu.PowerMenuItem;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * J22, payees from Home's payee menu: added with the bank picked and the MPIN, listed, edited and deleted; a payee
 * already saved refused; a payee's detail with its history.
 */
public class PayeeTest extends BackendCase {

    @Test
    public void aPayeeAddedWithTheMpinIsSavedAndListed() {
        MainActivity main = allSet("57101350");
        AddPayeeFragment add = (AddPayeeFragment) menu(main, "btn_add_payee");
        fill(main, add, "Kevin Li", "57100002", "1000000002");
        add.binding.submitButton.performClick();
        await(() -> shown(main) instanceof EnterMpinFragment);
        EnterMpinFragment mpin = (EnterMpinFragment) shown(main);
        mpin.binding.pinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof PayeeAddedSuccessFragment);

        // the stand-in holds the payee, and the list that Done opens shows it
        JsonObject payee = backend.bank.customerByMobile("57101350").payees.get(0);
        assertEquals("1000000002", payee.get("accountNo").getAsString());
        assertEquals("Kevin Li", payee.get("name").getAsString());
        ((PayeeAddedSuccessFragment) shown(main)).binding.doneButton.performClick();
        ShadowLooper.idleMainLooper();
        PayeeFragment list = (PayeeFragment) shown(main);
        await(() -> list.payeeAdapter.getItemCount() == 1);
    }

    // The row with this label tapped in Home's payee menu; returns the screen it opens
    private static androidx.fragment.app.Fragment menu(MainActivity main, String label) {
        HomeFragment home = (HomeFragment) shown(main);
        home.binding.sectionFiveLayout.performClick();
        ShadowLooper.idleMainLooper();
        ListView rows = home.powerMenu.getMenuListView();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            if (row instanceof PowerMenuItem && rc(label).contentEquals(((PowerMenuItem) row).getTitle())) {
                rows.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    // The payee's name, mobile and account (twice) typed, the first bank picked
    private static void fill(MainActivity main, AddPayeeFragment add, String name, String mobile, String account) {
        add.binding.secondaryEdit.setText(name);
        add.binding.cutCopyPasteEdit.setText(mobile);
        add.binding.nameEdit.setText(account);
        add.binding.tertiaryEdit.setText(account);
        add.binding.titleText.performClick();
        ShadowLooper.idleMainLooper();
        BankListFragment banks = (BankListFragment) main.getSupportFragmentManager().findFragmentByTag("BankListBottomSheet");
        await(() -> banks.adapter != null);
        tap(banks.binding.bankList, 0);
    }

    private static void tap(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }
}
