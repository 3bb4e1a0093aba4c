/*
 * Exercises payee management from Home's payee menu against the test backend's bank, checking both
 * the screens and the payee records the customer holds there. Each test starts from a customer
 * ready at Home through allSet, and kevin adds a payee straight to the bank's list for tests that
 * need one to exist. The helpers menu, fill and detail each do one thing. menu opens a screen from
 * the payee menu, fill types a payee's fields and picks a bank from the bottom sheet, and detail
 * opens a payee's detail. Each waits for its list or adapter to load before tapping, because
 * tapping earlier would find no rows.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.banklist.BankListFragment;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.payee.AddPayeeFragment;
import app.payee.EditPayeeFragment;
import app.payee.EnterMpinFragment;
import app.payee.PayeeAddedSuccessFragment;
import app.payee.PayeeEditedSuccessFragment;
import app.payee.PayeeFragment;
import app.payee.ui.DeletePayeeSheet;
import backend.Bank;
import backend.Txn;
import com.google.gson.JsonObject;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Payees from Home's payee menu: added with the bank picked, a photo and the MPIN, listed, edited and deleted; a payee
 * already saved refused; a payee's detail with its history.
 */
public class PayeeTest extends BackendCase {

    @Test
    public void aPayeeAddedWithTheMpinIsSavedAndListed() throws Exception {
        MainActivity main = allSet("57101350");
        AddPayeeFragment add = (AddPayeeFragment) menu(main, "btn_add_payee");
        fill(main, add, "Kevin Li", "57100002", "1000000002");
        // after "+230", a local number stops at 8 digits
        add.binding.cutCopyPasteEdit.append("9");
        // The field already holds 8 digits (57100002), so the appended 9 is dropped.
        assertEquals("57100002", add.binding.cutCopyPasteEdit.getText().toString());
        // his photo from the gallery, cropped, sent by SaveFile
        add.binding.formFrame.performClick();
        choose(main, "Upload from gallery", photoOnDevice());
        crop(main);
        // add.bankName holds the path that the photo upload returns, which the saved payee's
        // profileImagePath is compared with below. Waiting on it keeps the submit from going ahead
        // of the upload.
        await(() -> add.bankName != null);
        add.binding.submitButton.performClick();
        await(() -> shown(main) instanceof EnterMpinFragment);
        EnterMpinFragment mpin = (EnterMpinFragment) shown(main);
        mpin.binding.pinInput.setText("2580");
        // The MPIN 2580 confirms the add; the payee is saved only after this step.
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof PayeeAddedSuccessFragment);

        // the stand-in holds the payee, and the list that Done opens shows it
        JsonObject payee = backend.bank.customerByMobile("57101350").payees.get(0);
        assertEquals("1000000002", payee.get("accountNo").getAsString());
        assertEquals("Kevin Li", payee.get("name").getAsString());
        assertEquals(add.bankName, payee.get("profileImagePath").getAsString());
        ((PayeeAddedSuccessFragment) shown(main)).binding.doneButton.performClick();
        ShadowLooper.idleMainLooper();
        PayeeFragment list = (PayeeFragment) shown(main);
        // The list loads asynchronously, so its single row is awaited before the count is relied
        // on.
        await(() -> list.payeeAdapter.getItemCount() == 1);

        // the same account again: ConfirmBeneficiary's DUPREC, lbl_payee_exists with the name, and no MPIN asked
        list.binding.searchAddButton.performClick();
        ShadowLooper.idleMainLooper();
        AddPayeeFragment again = (AddPayeeFragment) shown(main);
        // The same account under another name is refused as a duplicate. The message uses the
        // typed name Kevin, the add screen stays shown, and the bank still holds one payee.
        fill(main, again, "Kevin", "57100002", "1000000002");
        again.binding.submitButton.performClick();
        await(() -> message().length() > 0);
        assertEquals(String.format(rc("lbl_payee_exists"), "Kevin"), message());
        assertSame(again, shown(main));
        assertEquals(1, backend.bank.customerByMobile("57101350").payees.size());
    }

    @Test
    public void aPayeeIsRenamedWithTheMpinThenDeleted() {
        MainActivity main = allSet("57101351");
        kevin("57101351");
        ContactDetailsFragment detail = detail(main);
        menuItem(detail.binding.menuButton, R.id.menu_edit);
        EditPayeeFragment edit = (EditPayeeFragment) shown(main);
        edit.binding.noteInput.setText("Kevin Li Junior");
        // The click on cancelButton opens the MPIN screen; the rename reaches the bank only after
        // the MPIN below.
        edit.binding.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        EnterMpinFragment mpin = (EnterMpinFragment) shown(main);
        mpin.binding.pinInput.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> shown(main) instanceof PayeeEditedSuccessFragment);
        JsonObject payee = backend.bank.customerByMobile("57101351").payees.get(0);
        // The saved name is the edited one, and the delete message below must show it.
        assertEquals("Kevin Li Junior", payee.get("name").getAsString());

        // Done, the list, the payee's menu: delete confirmed on the sheet
        ((PayeeEditedSuccessFragment) shown(main)).binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        PayeeFragment list = (PayeeFragment) shown(main);
        await(() -> list.payeeAdapter.getItemCount() == 1);
        tap(list.binding.payeeRecyclerView, 0);
        menuItem(((ContactDetailsFragment) shown(main)).binding.menuButton, R.id.menu_delete);
        ShadowLooper.idleMainLooper();
        ((DeletePayeeSheet) main.getSupportFragmentManager().findFragmentByTag("PMDeletePayeeBottomSheetFragment")).binding.secondButton.performClick();
        await(() -> message().length() > 0);
        assertEquals(String.format(rc("lbl_payee_deleted_success"), "Kevin Li Junior"), message());
        assertTrue(backend.bank.customerByMobile("57101351").payees.isEmpty());
    }

    @Test
    public void aPayeesDetailShowsTheTransfersToIt() {
        MainActivity main = allSet("57101352");
        kevin("57101352");
        // a transfer to the payee's account made before (the payee's send money is SendMoneyTest's)
        Bank.Customer customer = backend.bank.customerByMobile("57101352");
        // A SUCCESS transfer of 150 of type SMA, from account 1000000004 to Kevin's 1000000002,
        // goes straight into the ledger, so the detail's history has exactly one row.
        Txn txn = new Txn(backend.bank, "SMA", customer, backend.bank.accountByNumber("1000000004"),
                backend.bank.accountByNumber("1000000002"), backend.bank.customerByMobile("57100002"), new BigDecimal("150"));
        txn.status = "SUCCESS";
        backend.bank.ledger.add(txn);
        ContactDetailsFragment detail = detail(main);
        await(() -> detail.transactionAdapter.getItemCount() == 1);
        assertEquals("Kevin Li", detail.binding.nameText.getText().toString());
        // The detail's send button leads to the paying-to screen, whose transfer SendMoneyTest
        // covers.
        detail.binding.sendMoneyButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof PayingToDetailsFragment);
    }

    @Test
    public void aBankSearchClearedBeforeTheBanksArriveLeavesThePickerWorking() {
        MainActivity main = allSet("57102300");
        AddPayeeFragment add = (AddPayeeFragment) menu(main, "btn_add_payee");
        add.binding.titleText.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        BankListFragment banks = (BankListFragment) main.getSupportFragmentManager().findFragmentByTag("BankListBottomSheet");
        // a letter typed and taken back while BanksList is on its way
        banks.binding.searchInput.setText("x");
        banks.binding.searchInput.setText("");
        await(() -> banks.adapter != null);
        tap(banks.binding.bankList, 0);
        assertEquals(banks.banks.get(0).getText(), add.binding.titleText.getText().toString());
    }

    // Kevin's account at Island Commercial Bank, a payee of this customer
    private void kevin(String mobile) {
        // The payee's record is built as JSON, with account 1000000002 and mobile 57100002, the
        // same values the add test types.
        JsonObject payee = new JsonObject();
        payee.addProperty("beneficiaryId", 77);
        payee.addProperty("bankId", 1);
        payee.addProperty("accountNo", "1000000002");
        payee.addProperty("name", "Kevin Li");
        payee.addProperty("mobileNo", "57100002");
        payee.addProperty("isDisabled", false);
        backend.bank.customerByMobile(mobile).payees.add(payee);
    }

    // Manage payees, the first payee tapped: its detail
    private static ContactDetailsFragment detail(MainActivity main) {
        PayeeFragment list = (PayeeFragment) menu(main, "lbl_manage_payee");
        // The tap waits until the list holds the single payee, so row 0 is that payee.
        await(() -> list.payeeAdapter.getItemCount() == 1);
        tap(list.binding.payeeRecyclerView, 0);
        return (ContactDetailsFragment) shown(main);
    }

    // The row with this label tapped in Home's payee menu; returns the screen it opens
    private static androidx.fragment.app.Fragment menu(MainActivity main, String label) {
        // sectionFiveLayout holds Home's payee menu; the screen the chosen row opens is returned
        // for the caller to cast.
        homeMenu(main, ((HomeFragment) shown(main)).binding.sectionFiveLayout, label);
        return shown(main);
    }

    // The payee's name, mobile and account (twice) typed, the first bank picked
    private static void fill(MainActivity main, AddPayeeFragment add, String name, String mobile, String account) {
        add.binding.secondaryEdit.setText(name);
        add.binding.cutCopyPasteEdit.setText(mobile);
        // The account number goes into both nameEdit and tertiaryEdit.
        add.binding.nameEdit.setText(account);
        add.binding.tertiaryEdit.setText(account);
        add.binding.titleText.performClick();
        ShadowLooper.idleMainLooper();
        BankListFragment banks = (BankListFragment) main.getSupportFragmentManager().findFragmentByTag("BankListBottomSheet");
        // The bottom sheet's adapter is set only once the banks arrive, so the tap waits for it.
        await(() -> banks.adapter != null);
        tap(banks.binding.bankList, 0);
    }
}
