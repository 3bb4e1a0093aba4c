/*
 * Drives the notification inbox through the app's screens against backend.bank. Each test logs a
 * customer in, adds pushes at the bank, opens the inbox with bell and reaches its rows with row.
 * bell returns only once the adapter has items or the list is hidden, so later checks see a loaded
 * list or the empty state. row measures and lays out the RecyclerView before asking for a holder,
 * so rows exist to click. Most taps are followed by an await on the state they lead to, because
 * the screens change only after the bank answers.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.NotificationAdapter;
import app.home.HomeFragment;
import app.home.NotificationsFragment;
import app.network.BackendCase;
import app.session.SessionManager;
import app.transaction.TransactionPagerFragment;
import backend.Bank;
import backend.Push;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The notification inbox: the bell on Home lists the stand-in's pushes, opens one (read, then routed by its type) and removes them. */
public class InboxTest extends BackendCase {

    @Test
    public void theBellListsThePushesAndATappedOneIsReadAndOpensTheHistory() {
        MainActivity main = loggedInHome("57100950");
        Bank.Customer customer = backend.bank.customerByMobile("57100950");
        // paid is kept so its isRead flag can be checked after the tap. The documents push is
        // added after it, so with the newest first it is row 0 and paid is row 1.
        Push paid = backend.bank.push(customer, "Money received", "You received MUR 150 from Ada.", "sendmoney", "150", "FT1");
        backend.bank.push(customer, "Documents verified", "Your documents are verified.", "verifieddocuments", null, null);

        NotificationsFragment inbox = bell(main);
        // newest first
        assertEquals("Documents verified", row(inbox, 0).binding.tertiaryLabel.getText().toString());
        // Row 1's primary label carries the push's message text, while row 0 was checked by its
        // title through the tertiary label.
        assertEquals("You received MUR 150 from Ada.", row(inbox, 1).binding.primaryLabel.getText().toString());
        row(inbox, 1).itemView.performClick();
        // The read flag and the new screen are awaited together, since the tap marks the push read
        // and then routes it by its type, sendmoney here, to the history pager.
        await(() -> paid.isRead && shown(main) instanceof TransactionPagerFragment);
        assertTrue(paid.isRead);
        assertTrue(shown(main) instanceof TransactionPagerFragment);

        // the History header's icon opens the inbox too, where the opened push now shows as read
        ((TransactionPagerFragment) shown(main)).binding.ivFirst.performClick();
        // The cast right after the click relies on the inbox being shown straight away; only its
        // list is awaited.
        NotificationsFragment again = (NotificationsFragment) shown(main);
        await(() -> again.adapter.items != null);
        // Text colour shows read state: row 0, the unopened documents push, is black and row 1,
        // the opened paid push, is gray.
        assertEquals(main.getColor(R.color.black), row(again, 0).binding.tertiaryLabel.getCurrentTextColor());
        assertEquals(main.getColor(R.color.gray), row(again, 1).binding.tertiaryLabel.getCurrentTextColor());
    }

    @Test
    public void aReadMoneyRequestOpensTheRequestersPageAtOnce() {
        MainActivity main = loggedInHome("57100951");
        // The requestmoney push is given the requester's mobile and is already read, so the tap
        // skips the read step and goes straight to that requester's contact page.
        Push request = backend.bank.push(backend.bank.customerByMobile("57100951"), "Money request", "Seed requests MUR 40.", "requestmoney", "40", "RQ2");
        request.mobileNo = "57100001";
        request.isRead = true;

        row(bell(main), 0).itemView.performClick();
        await(() -> shown(main) instanceof ContactDetailsFragment);
        assertTrue(shown(main) instanceof ContactDetailsFragment);
    }

    @Test
    public void theBadgeCountsTheUnreadAndDropsWhenTheDocumentsPushIsRead() {
        MainActivity main = loggedInHome("57100952");
        Bank.Customer customer = backend.bank.customerByMobile("57100952");
        // no push yet: no badge
        await(() -> ((HomeFragment) shown(main)).binding.topFrame.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, ((HomeFragment) shown(main)).binding.topFrame.getVisibility());
        // documentVerified is set at the bank before the push, so the status fetched after the tap
        // is verified, as the session assert at the end checks.
        customer.documentVerified = true;
        Push verified = backend.bank.push(customer, "Documents verified", "Your documents are verified.", "verifieddocuments", null, null);
        // back from the inbox, Home counts the unread push; no badge before the count arrives (the stand-in is busy)
        bell(main);
        // Inside the lock on backend.bank the app goes back and the main looper is idled, so Home
        // is shown and its badge is checked before the bank's count comes through. The lock is
        // released before the await below.
        synchronized (backend.bank) {
            main.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(View.INVISIBLE, ((HomeFragment) shown(main)).binding.topFrame.getVisibility());
        }
        // A non-empty subtitle shows that the count arrived; it must read 1 for the single unread
        // push.
        await(() -> shown(main) instanceof HomeFragment && ((HomeFragment) shown(main)).binding.subtitleText.length() > 0);
        assertEquals(View.VISIBLE, ((HomeFragment) shown(main)).binding.topFrame.getVisibility());
        assertEquals("1", ((HomeFragment) shown(main)).binding.subtitleText.getText().toString());

        // the tap reads it, fetches the documents' status and opens Home, whose badge is gone
        row(bell(main), 0).itemView.performClick();
        // Three things are awaited together: the push read, Home shown again, and the badge hidden
        // now that nothing is unread.
        await(() -> verified.isRead && shown(main) instanceof HomeFragment
                && ((HomeFragment) shown(main)).binding.topFrame.getVisibility() == View.INVISIBLE);
        // The session's customer profile now carries the documentVerified flag set at the bank, so
        // the status was fetched.
        assertTrue(SessionManager.getInstance().customerProfile.getDocumentVerified());
        assertEquals(View.INVISIBLE, ((HomeFragment) shown(main)).binding.topFrame.getVisibility());
    }

    @Test
    public void aRemovedPushLeavesTheBankAndTheLastOneLeavesTheEmptyState() {
        MainActivity main = loggedInHome("57100953");
        Push push = backend.bank.push(backend.bank.customerByMobile("57100953"), "Money received", "You received MUR 5.", "sendmoney", "5", "FT3");
        NotificationsFragment inbox = bell(main);

        // No keeps it, Yes removes it at the bank and from the list: the empty state
        row(inbox, 0).binding.imageView.performClick();
        inbox.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After No and an idle looper the push is still among the bank's pushes.
        ShadowLooper.idleMainLooper();
        assertTrue(backend.bank.pushes.contains(push));
        row(inbox, 0).binding.imageView.performClick();
        inbox.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Yes removes the push; the empty text becoming visible shows that the bank call and the
        // list update are both done.
        await(() -> inbox.binding.tvEmpty.getVisibility() == View.VISIBLE);
        assertFalse(backend.bank.pushes.contains(push));
        assertEquals(0, inbox.adapter.getItemCount());
        assertEquals(rc("err_notification"), inbox.binding.tvEmpty.getText().toString());

        // opened again, the empty inbox shows the empty state from its list
        main.onBackPressed();
        // A fresh inbox on an empty bank: bell returns here because its await also accepts a
        // hidden list.
        NotificationsFragment again = bell(main);
        assertEquals(View.VISIBLE, again.binding.tvEmpty.getVisibility());
        assertEquals(View.GONE, again.binding.rvList.getVisibility());
    }

    @Test
    public void aMerchantsRequestWithoutAQrCodeOpensThatMerchantAfterOneWithACode() {
        MainActivity main = allSet("57102401");
        Bank.Customer customer = backend.bank.customerByMobile("57102401");
        // byQr carries a QR code and an amount of 75 in peachData. byMobile carries only a
        // merchant mobile and no amount. Both are already read, so each tap routes at once.
        Push byQr = backend.bank.push(customer, "Payment request", "Sunrise Supermarket requests MUR 75.", "peachrequestmoney", "75", "PR1");
        byQr.peachData = "{merchantMobileNumber:null,customerMobileNumber:'57102401',peachRequestId:PR1,requestedAmount:'75',qRCode:'MQR|5001|5001-1'}";
        byQr.isRead = true;
        Push byMobile = backend.bank.push(customer, "Payment request", "Blue Lagoon Cafe requests a payment.", "peachrequestmoney", null, "PR2");
        byMobile.peachData = "{merchantMobileNumber:'58200002',customerMobileNumber:'57102401',peachRequestId:PR2,requestedAmount:null,qRCode:null}";
        byMobile.isRead = true;

        // Row 1 is the older push, byQr. Its QR code leads to the merchant shown as Sunrise
        // Supermarket Port Louis.
        row(bell(main), 1).itemView.performClick();
        await(() -> shown(main) instanceof PayingToDetailsFragment);
        assertEquals("Sunrise Supermarket Port Louis", ((PayingToDetailsFragment) shown(main)).binding.nameText.getText().toString());
        main.onBackPressed();
        // Back from the details the inbox is shown again and reloads its list, so its items are
        // awaited before row 0, the newer push, is tapped.
        NotificationsFragment inbox = (NotificationsFragment) shown(main);
        await(() -> inbox.adapter.items != null);
        row(inbox, 0).itemView.performClick();
        await(() -> shown(main) instanceof PayingToDetailsFragment);
        PayingToDetailsFragment details = (PayingToDetailsFragment) shown(main);
        assertEquals("Blue Lagoon Cafe", details.binding.nameText.getText().toString());
        // The push has no requested amount, so the amount field stays editable.
        assertTrue(details.binding.amountEdit.isEnabled());
    }

    // The bell on Home: the inbox, once its list has arrived
    private static NotificationsFragment bell(MainActivity main) {
        ((HomeFragment) shown(main)).binding.iconTwo.performClick();
        NotificationsFragment inbox = (NotificationsFragment) shown(main);
        // The await ends either on a loaded list or on a list hidden for an empty inbox, so
        // callers can also check the empty state.
        await(() -> inbox.adapter.items != null || inbox.binding.rvList.getVisibility() == View.GONE);
        return inbox;
    }

    // The list laid out as on a screen, and its row at this position
    private static NotificationAdapter.NotificationHolder row(NotificationsFragment inbox, int position) {
        RecyclerView list = inbox.binding.rvList;
        // Measuring and laying out at an exact size makes the RecyclerView create and bind
        // holders; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return (NotificationAdapter.NotificationHolder) list.findViewHolderForAdapterPosition(position);
    }
}
