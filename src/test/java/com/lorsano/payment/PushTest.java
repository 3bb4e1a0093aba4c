/*
 * Exercises push messages end to end against the backend bank. Each test creates a Push for a
 * registered customer, and notify turns it into a data RemoteMessage for
 * MyFirebaseMessagingService, checks the one notification posted and returns the intent behind its
 * tap. That intent then goes either through follow on a cold start, which lands on the login
 * screen, or through tapWhileRunning, which hands it to an already logged-in MainActivity. Each
 * case then waits for the push's isRead flag and the expected fragment.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import app.deeplink.DeepLink;
import app.home.HomeFragment;
import app.network.BackendCase;
import app.session.SessionManager;
import app.transaction.TransactionPagerFragment;
import backend.Bank;
import backend.Push;
import com.google.firebase.messaging.RemoteMessage;
import com.lorsano.onboarding.LoginFragment;
import com.lorsano.payment.fcm.MyFirebaseMessagingService;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Push messages: a data message becomes a notification whose tap opens the push's screen, after the login or at once. */
public class PushTest extends BackendCase {

    /**
     * The deep link must survive the login. The login screen still carries type "sendmoney", and
     * the history opens and the push is marked read only after the code is typed.
     */
    @Test
    public void aTappedPushOpensTheHistoryAfterTheLogin() {
        Bank.Customer customer = registeredHere("57100200");
        Push push = backend.bank.push(customer, "Money received", "You received MUR 150 from Ada.", "sendmoney", "150", "FT1");
        Intent tap = notify(push);

        Activity main = follow(tap, null);
        LoginFragment login = (LoginFragment) shown(main);
        assertEquals("sendmoney", login.deepLink.getDeeplinkType());
        login.binding.otpView.setText("2580");
        // The asserts check each half of the awaited condition on its own, so a failure shows
        // which half did not hold.
        await(() -> push.isRead && shown(main) instanceof TransactionPagerFragment);
        assertTrue(push.isRead);
        assertTrue(shown(main) instanceof TransactionPagerFragment);
    }

    @Test
    public void aMerchantsRequestTappedOpensItsPaymentOnceAndBackLeadsHome() {
        Bank.Customer customer = registeredHere("57102902");
        Push push = backend.bank.push(customer, "Payment request", "Blue Lagoon Cafe requests a payment.", "peachrequestmoney", null, "PR3");
        // The merchant's name "Blue Lagoon Cafe" is not in this string, so the payment screen has
        // to obtain it from the merchant number 58200002.
        push.peachData = "{merchantMobileNumber:'58200002',customerMobileNumber:'57102902',peachRequestId:PR3,requestedAmount:null,qRCode:null}";
        Activity main = follow(notify(push), null);
        ((LoginFragment) shown(main)).binding.otpView.setText("2580");
        await(() -> shown(main) instanceof PayingToDetailsFragment);
        assertEquals("Blue Lagoon Cafe", ((PayingToDetailsFragment) shown(main)).binding.nameText.getText().toString());
        main.onBackPressed();
        // a second lookup of the merchant would answer within the wait
        await(() -> shown(main) instanceof PayingToDetailsFragment);
        // The await before this line is expected to end without its condition. The payment screen
        // must not reopen after back, and Home must be what is shown.
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /**
     * One login serves three pushes tapped in turn, each delivered to the same MainActivity.
     */
    @Test
    public void pushesWhileTheAppRunsOpenTheirScreens() {
        Bank.Customer customer = registeredHere("57100201");
        MainActivity main = (MainActivity) launchApp();
        ((LoginFragment) shown(main)).binding.otpView.setText("2580");
        await(() -> SessionManager.getInstance().loggedIn);

        // the bank verifies the documents: the push refreshes the status, its tap marks it read
        customer.documentVerified = true;
        // documentVerified is set on the bank side before the push is sent. Otherwise the
        // refreshed profile could not read true.
        Push verified = backend.bank.push(customer, "Documents verified", "Your documents are verified.", "verifieddocuments", null, null);
        tapWhileRunning(notify(verified), main);
        await(() -> verified.isRead && SessionManager.getInstance().customerProfile.getDocumentVerified());
        assertTrue(verified.isRead);
        assertTrue(SessionManager.getInstance().customerProfile.getDocumentVerified());

        // a money request opens the requester's page
        Push request = backend.bank.push(customer, "Money request", "Seed requests MUR 40.", "requestmoney", "40", "RQ1");
        // mobileNo is sent as the "mobileNumber" data key by notify, and it is what identifies the
        // requester.
        request.mobileNo = "57100001";
        tapWhileRunning(notify(request), main);
        await(() -> request.isRead && shown(main) instanceof ContactDetailsFragment);
        assertTrue(shown(main) instanceof ContactDetailsFragment);

        // a transfer's push opens the history tab
        Push paid = backend.bank.push(customer, "Request paid", "Seed paid your request.", "sendmoney", "40", "FT2");
        tapWhileRunning(notify(paid), main);
        await(() -> paid.isRead && shown(main) instanceof TransactionPagerFragment);
        assertTrue(shown(main) instanceof TransactionPagerFragment);
        // The checked bottom navigation item shows that the tab selection moved together with the
        // shown screen.
        assertTrue(main.binding.bottomNav.getMenu().findItem(R.id.menu_my_money).isChecked());
    }

    @Test
    public void aBrowserPushReopenedFromTheRecentsStartsTheAppInstead() {
        // the launcher's intent of a push that the system showed, its data as plain extras, as the recents give it again
        Intent again = new Intent(RuntimeEnvironment.getApplication(), EntryActivity.class)
                .putExtra("deeplinkType", "browser").putExtra("deeplinkURL", "https://www.service.example/offer")
                .addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        // The launched-from-history flag sends EntryActivity to SplashActivity, even though the
        // extras name a browser link.
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, again).setup().get();
        assertEquals(new ComponentName(entry, SplashActivity.class), Shadows.shadowOf(entry).getNextStartedActivity().getComponent());
    }

    // The push as a data message to the messaging service; returns the intent of the notification it posts
    private static Intent notify(Push push) {
        // Only data is set, with no notification payload, so onMessageReceived builds the
        // notification itself.
        RemoteMessage.Builder message = new RemoteMessage.Builder("lorsano@fcm.googleapis.com")
                .addData("pushMessageId", push.pushMessageId)
                .addData("title", push.pushMessageTitle)
                .addData("message", push.pushMessageBody);
        // Optional keys are added only when the push field is set, so a message lacks a key rather
        // than carrying it empty.
        if (push.deepLinkType != null) {
            message.addData("deeplinkType", push.deepLinkType);
        }
        if (push.mobileNo != null) {
            message.addData("mobileNumber", push.mobileNo);
        }
        if (push.peachData != null) {
            message.addData("peachData", push.peachData);
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling earlier notifications keeps the count at exactly one per call, even when one
        // test sends three pushes.
        manager.cancelAll();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        List<Notification> posted = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The notification's channel must have been created, since the notification is asserted to
        // name it.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(push.pushMessageTitle, notification.extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's saved intent is the tap. It must target EntryActivity and carry a
        // DeepLink whose id equals pushMessageId.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EntryActivity.class.getName(), tap.getComponent().getClassName());
        DeepLink link = tap.getParcelableExtra("deepLink");
        assertEquals(push.pushMessageId, link.getId());
        return tap;
    }

    // The tap while MainActivity runs: EntryActivity is not the task's root and brings MainActivity to the front
    private static void tapWhileRunning(Intent tap, MainActivity main) {
        ActivityController<EntryActivity> entry = Robolectric.buildActivity(EntryActivity.class, tap);
        // The task-root flag is set after build and before setup, so EntryActivity's creation
        // already sees that it is not the root.
        Shadows.shadowOf(entry.get()).setIsTaskRoot(false);
        entry.setup();
        Intent next = Shadows.shadowOf(entry.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is delivered to the existing MainActivity through onNewIntent instead
        // of creating a second instance.
        main.onNewIntent(next);
    }
}
