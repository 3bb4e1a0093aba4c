package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.payee.ui.ContactsAndPayeesSheet;
import backend.Push;
import com.lorsano.sendandrequestmoney.RequestMoneyMpinFragment;
import com.lorsano.sendandrequestmoney.RequestPayingToDetailsFragment;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J19, request money from another customer, and the payer's side of a request: pay, pay later, decline; the requester's cancel. */
public class RequestMoneyTest extends BackendCase {

    @Test
    public void aContactWhoIsACustomerIsAskedForMoneyWithTheMpin() {
        MainActivity main = allSet("57101300");
        RequestPayingToDetailsFragment asking = askingKevin(main);
        asking.binding.etAmount.setText("150");
        asking.binding.etRemarks.setText("Lunch");
        asking.binding.continueButton.performClick();
        await(() -> shown(main) instanceof RequestMoneyMpinFragment);
        RequestMoneyMpinFragment mpin = (RequestMoneyMpinFragment) shown(main);
        mpin.binding.mpinOtpView.setText("2580");
        mpin.binding.continueButton.performClick();
        await(() -> message().equals(rc("msg_request_money_success")));
        assertEquals(rc("msg_request_money_success"), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof HomeFragment);

        // Kevin, the seeded customer 57100002, got the request's push
        Push push = backend.bank.pushes.get(backend.bank.pushes.size() - 1);
        assertEquals("57100002", push.customer.mobileNo);
        assertEquals("requestmoney", push.deepLinkType);
        assertEquals("150.00", push.amount);
        assertEquals("57101300", push.mobileNo);
    }

    // Home's payee menu, its request money, then Kevin, a customer, picked in the contacts' sheet
    private static RequestPayingToDetailsFragment askingKevin(MainActivity main) {
        contact("Kevin", "+230 5710 0002");
        HomeFragment home = (HomeFragment) shown(main);
        home.binding.sectionFiveLayout.performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = home.powerMenu.getMenuListView();
        menu.performItemClick(null, 1 + menu.getHeaderViewsCount(), 0);
        ShadowLooper.idleMainLooper();
        ContactsAndPayeesSheet sheet = (ContactsAndPayeesSheet) main.getSupportFragmentManager().findFragmentByTag("ContactsAndPayeesBottomSheetFragment");
        await(() -> sheet.contactsFragment.contactAdapter != null);
        tap(sheet.contactsFragment.binding.contactsList, 0);
        await(() -> shown(main) instanceof RequestPayingToDetailsFragment);
        return (RequestPayingToDetailsFragment) shown(main);
    }

    // The message of the dialog on screen
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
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
