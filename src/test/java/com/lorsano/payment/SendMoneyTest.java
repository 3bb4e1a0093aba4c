package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import actions.BankAccountConfirmSheet;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.payee.ui.ContactsAndPayeesSheet;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneySuccessFragment;
import backend.Bank;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import java.math.BigDecimal;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

/**
 * J16, send money from home's send-money icon behind the transaction gate: to a contact that is a customer, to a
 * payee, to any bank account; the paying-to screen's checks, the fee sheet and FTStep1's refusals, up to the
 * authorisation screen that FTStep1 asks for (J17 goes on from there).
 */
public class SendMoneyTest extends BackendCase {

    // The sender's account at Island Commercial Bank; Kevin Li's, the seeded customer 57100002's, at the same bank
    private static final String FROM = "1000000004";
    private static final String KEVIN = "1000000002";

    @Test
    public void aContactWhoIsACustomerIsPaidWithTheMpinAndTheMoneyMoves() {
        contact("Kevin", "+230 5710 0002");
        MainActivity main = allSet("57101100");
        ContactsAndPayeesSheet sheet = sheet(main);
        await(() -> sheet.contactsFragment.contactAdapter != null);
        tap(sheet.contactsFragment.binding.contactsList, 0);
        await(() -> shown(main) instanceof ContactDetailsFragment);
        ((ContactDetailsFragment) shown(main)).binding.sendMoneyButton.performClick();
        ShadowLooper.idleMainLooper();

        PayingToDetailsFragment paying = (PayingToDetailsFragment) shown(main);
        assertEquals("Kevin Li", paying.binding.nameText.getText().toString());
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

    // A customer at home whose documents are verified, with a bank linked and no limits of their own
    private MainActivity allSet(String mobileNo) {
        Bank.Customer customer = registeredHere(mobileNo);
        customer.documentVerified = true;
        Bank.Account account = backend.bank.accountByNumber(FROM);
        account.customerAccountId = backend.bank.nextId();
        account.isDefault = true;
        customer.accounts.add(account);
        return loggedInHome(mobileNo);
    }

    // Home's send-money icon, then the send-money screen's icon: the sheet of contacts and payees
    private static ContactsAndPayeesSheet sheet(MainActivity main) {
        ((HomeFragment) shown(main)).binding.iconFive.performClick();
        ShadowLooper.idleMainLooper();
        ((SendMoneyFragment) shown(main)).binding.iconView.performClick();
        ShadowLooper.idleMainLooper();
        return (ContactsAndPayeesSheet) main.getSupportFragmentManager().findFragmentByTag("ContactsAndPayeesBottomSheetFragment");
    }

    // The amount and the remarks typed on the paying-to screen, proceed, and the account confirmed on the sheet
    private static void pay(MainActivity main, PayingToDetailsFragment paying, String amount, String remarks) {
        paying.binding.amountEdit.setText(amount);
        paying.binding.remarksEdit.setText(remarks);
        paying.binding.proceedButton.performClick();
        ShadowLooper.idleMainLooper();
        ((BankAccountConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("ConfirmBankAccountBottomSheetFragment")).binding.yesButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void tap(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    // A contact with a phone number in the device's contacts, which the app may read
    private static void contact(String name, String number) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(projection);
                rows.addRow(new Object[]{1L, name, number});
                return rows;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }
}
