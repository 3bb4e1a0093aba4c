/*
 * Walks the help screens that MainActivity reaches after a login against the test backend: the FAQ
 * topics and their nested questions, contact us with its dial and mail intents, the showrooms with
 * their map intents, the referral share, and the drawer's web pages and outside links. Each test
 * clicks a binding view and idles the main looper so the fragment transaction runs. It then reads
 * shown(main) or the next started activity from the shadow activity. The helpers fill what
 * Robolectric's device lacks: holder forces a layout so RecyclerView rows exist, installed
 * registers a web-viewing activity, and two dynamic proxies replace Play services location and
 * Firebase's short-link answer.
 */
package com.lorsano.payment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.FaqAdapter;
import app.adapter.FaqDetailsAdapter;
import app.adapter.FaqQuestionAdapter;
import app.adapter.ShowroomAdapter;
import app.home.ContactUsFragment;
import app.home.FaqDetailsFragment;
import app.home.FaqListFragment;
import app.home.ReferralFragment;
import app.home.RewardsFragment;
import app.home.ShowroomsFragment;
import app.main.InviteShareHandler;
import app.network.BackendCase;
import backend.Bank;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.lorsano.onboarding.TermsAndConditionsFragment;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ui.sheet.ContactUsFilterSheet;

/** Help and the drawer's extras: the FAQ, contact us, locate us, refer a friend, and the pages and links it opens. */
public class HelpTest extends BackendCase {

    @Test
    public void theFaqListsTheTopicsThenATopicsQuestionsAndAnswers() {
        MainActivity main = loggedInHome("57101000");
        main.binding.faqsLayout.performClick();
        // Idling runs the fragment transaction that the click posted, so shown(main) returns the
        // new screen.
        ShadowLooper.idleMainLooper();
        FaqListFragment topics = (FaqListFragment) shown(main);
        // Topics arrive asynchronously; await polls until the list is filled, so that holder finds
        // laid-out rows.
        await(() -> !topics.topics.isEmpty());
        FaqAdapter.FaqViewHolder payments = (FaqAdapter.FaqViewHolder) holder(topics.binding.faqList, 2);
        assertEquals("Payments", payments.binding.topicTitle.getText().toString());

        payments.itemView.performClick();
        ShadowLooper.idleMainLooper();
        FaqDetailsFragment answers = (FaqDetailsFragment) shown(main);
        // Each answers row holds its own RecyclerView of questions, so holder is applied again to
        // that row's faqRecyclerView; position 1 there is the second question of the first
        // section.
        await(() -> answers.adapter.getItemCount() > 0);
        FaqDetailsAdapter.FaqDetailsViewHolder sending = (FaqDetailsAdapter.FaqDetailsViewHolder) holder(answers.binding.faqList, 0);
        assertEquals("Sending money", sending.binding.titleText.getText().toString());
        FaqQuestionAdapter.FaqQuestionViewHolder limits = (FaqQuestionAdapter.FaqQuestionViewHolder) holder(sending.binding.faqRecyclerView, 1);
        assertEquals("What are my limits?", limits.binding.subTitleText.getText().toString());
        assertEquals("You can set your own per-transaction limits in Profile, within the limits of the service.",
                limits.binding.descriptionText.getText().toString());
        // Three sections in all for the Payments topic, counted on the outer adapter, not on the
        // nested ones.
        assertEquals(3, answers.adapter.getItemCount());
    }

    @Test
    public void contactUsDialsTheCallCentreAndMailsSupportOnTheChosenSubject() {
        MainActivity main = loggedInHome("57101001");
        main.binding.contactUsLayout.performClick();
        ShadowLooper.idleMainLooper();
        ContactUsFragment contact = (ContactUsFragment) shown(main);
        // the bank's call centre, from the launch's settings
        contact.binding.llSecond.performClick();
        // ACTION_DIAL only opens the dialer with the number filled in; the test checks the intent
        // without it being carried out.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+2302000000", call.getDataString());

        // the mail: a subject from the sheet, to support
        assertEquals("support@contact.example", contact.binding.tvFirst.getText().toString());
        contact.binding.llFirst.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is found by the tag the app gives it, the same tag HistoryTest uses for the
        // transaction filter; a wrong tag would return null and fail on the next line.
        ContactUsFilterSheet sheet = (ContactUsFilterSheet) main.getSupportFragmentManager().findFragmentByTag("AllTransactionBottomSheetFragment");
        // Choosing a subject both fills the mail and closes the sheet, as the isAdded check at the
        // end shows.
        sheet.binding.radioGroup.findViewById(R.id.radioButtonEnquiry).performClick();
        ShadowLooper.idleMainLooper();
        Intent mail = chosen(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The data is a bare mailto: with the recipients in EXTRA_EMAIL; with ACTION_SENDTO, the
        // mailto scheme keeps the choice to mail apps.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"support@contact.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Enquiry", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void locateUsListsTheShowroomsAndOpensTheMapToOneOrToTheNearest() {
        MainActivity main = loggedInHome("57101002");
        main.binding.locateUsLayout.performClick();
        ShadowLooper.idleMainLooper();
        // Opening the screen requests both location permissions. Robolectric only records the
        // request, so the grant below is made on the application's shadow rather than through a
        // result callback.
        ShowroomsFragment showrooms = (ShowroomsFragment) shown(main);
        // the screen asks for the position; the customer allows it, on a device with Google Maps
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // Clears the activities started so far, so getNextStartedActivity below yields the
        // directions intent first.
        shadowOf(main).clearNextStartedActivities();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Registers a Maps activity that takes http and https VIEW intents, so the directions
        // intent addressed to that package can resolve, as the getPackage check expects.
        installed("com.google.android.apps.maps");
        // The fragment's client is replaced after the screen exists, so its later position reads
        // go through the proxy to the shadow LocationManager.
        showrooms.fusedLocationClient = playServicesLocation();
        // the device north of Grand Baie
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-19.99);
        here.setLongitude(57.59);
        // simulateLocation sets the GPS provider's last known position, the one the proxy hands
        // back.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);

        // the bank's four showrooms, the second one's directions
        await(() -> showrooms.adapter.getItemCount() > 0);
        assertEquals(4, showrooms.adapter.getItemCount());
        // Idled after the count check so the rows bind before holder lays them out.
        ShadowLooper.idleMainLooper();
        ShowroomAdapter.ShowroomViewHolder curepipe = (ShowroomAdapter.ShowroomViewHolder) holder(showrooms.binding.showroomsRecyclerView, 1);
        assertEquals("Curepipe Showroom", curepipe.binding.tvStoreName.getText().toString());
        curepipe.binding.llDirection.performClick();
        ShadowLooper.idleMainLooper();
        Intent directions = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", directions.getPackage());
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=-20.3163,57.5259&travelmode=driving", directions.getDataString());

        // the nearest: the point of the showrooms' ring closest to the device, Grand Baie's showroom
        showrooms.binding.nearestShopsLayout.performClick();
        ShadowLooper.idleMainLooper();
        // From -19.99, 57.59 the Grand Baie showroom at -20.0132, 57.5806 is about 0.023 degrees
        // of latitude and 0.009 of longitude away. Curepipe at -20.3163 is over 0.3 degrees south,
        // so Grand Baie is expected as the nearest.
        assertEquals("http://maps.google.com/maps?q=-20.0132,57.5806(showroom)&iwloc=A&hl=es", shadowOf(main).getNextStartedActivity().getDataString());
        // Exactly one activity was started for the nearest search; a second would mean the map was
        // launched twice.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void referAFriendSharesTheInviteWithTheCustomersCode() {
        // The customer is marked verified and given account 1000000004 with a fresh
        // customerAccountId before logging in, so the session starts with a linked account.
        Bank.Customer customer = registeredHere("57101003");
        customer.documentVerified = true;
        Bank.Account account = backend.bank.accountByNumber("1000000004");
        account.customerAccountId = backend.bank.nextId();
        customer.accounts.add(account);
        MainActivity main = loggedInHome("57101003");
        main.binding.referLayout.performClick();
        ShadowLooper.idleMainLooper();
        ReferralFragment refer = (ReferralFragment) shown(main);
        // the app asks Firebase's link service to shorten the invite link; Robolectric's device has no Play services
        // for it to reach, so the short link that the service would answer is handed to the app's share handler
        refer.binding.actionButton.performClick();
        Uri link = Uri.parse("https://lorsano-payment.page.link/x1");
        // onComplete gets an already finished task, so the share runs at once on this thread and
        // chosen finds the chooser right after.
        new InviteShareHandler(main, customer.referralCode).onComplete(Tasks.forResult(shortLink(link)));
        Intent invite = chosen(main);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        String text = invite.getStringExtra(Intent.EXTRA_TEXT);
        // The full text is passed as the failure message, so a mismatch shows what was actually
        // shared.
        assertTrue(text, text.contains("Use my referral code " + customer.referralCode + " when you register."));
        assertTrue(text, text.endsWith("Download the app: " + link));
    }

    @Test
    public void theDrawersPagesAndLinksOpenTheirAddresses() {
        MainActivity main = loggedInHome("57101004");
        // A browser for http and https is registered, so the outside links resolve to an activity
        // on Robolectric's device.
        installed("com.android.browser");
        // rewards and the terms: web pages in the app
        main.binding.rewardsLayout.performClick();
        ShadowLooper.idleMainLooper();
        // The shadow WebView records the last URL given to loadUrl, which is compared with the
        // remote-config address.
        assertEquals(rc("url_rewards"), shadowOf(((RewardsFragment) shown(main)).binding.webView).getLastLoadedUrl());
        main.binding.termsLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(rc("url_tnc"), shadowOf(((TermsAndConditionsFragment) shown(main)).binding.webView).getLastLoadedUrl());

        // rate us: the app's store page
        main.binding.rateUsLayout.performClick();
        // The store intent is started within the click, so no looper idle is needed before reading
        // it.
        assertEquals("market://details?id=com.lorsano.payment", shadowOf(main).getNextStartedActivity().getDataString());

        // the social pages, through a chooser
        View[] icons = {main.binding.facebookIcon, main.binding.instagramIcon, main.binding.linkedInIcon, main.binding.youtubeIcon};
        List<String> pages = List.of("https://www.facebook.com/examplecorp/", "https://www.instagram.com/examplecorp",
                "https://www.linkedin.com/company/examplecorp/", "https://www.youtube.com/user/ExampleCorp");
        // Each icon starts a chooser, and chosen takes it off the queue, so the four intents are
        // read in the same order as icons and pages.
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            assertEquals(pages.get(i), chosen(main).getDataString());
        }

        // microloan: the notice, then its page in the browser
        main.binding.microloanLayout.performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the microloan notice; its text is the remote-config message with
        // each ## turned into a line break.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(rc("msg_microloan").replace("##", "\n"), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent microloan = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, microloan.getAction());
        assertEquals(rc("url_microloan"), microloan.getDataString());
    }

    // The list laid out on the screen, then the holder of its row at that position
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Measures at exactly 1080 wide and at most 4000 tall, then lays out, so RecyclerView
        // binds holders for the rows that fit; a position past that height, or not yet loaded,
        // yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    // The intent offered in the chooser that the app started last
    private static Intent chosen(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent wrapped in the chooser; the assertion fails first if the next started
        // activity was not a chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // An app on the device that shows web addresses (Robolectric's device has none)
    private static void installed(String packageName) {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName viewer = new ComponentName(packageName, packageName + ".View");
        // addActivityIfNotPresent lets installed be called more than once for the same package.
        shadowOf(packages).addActivityIfNotPresent(viewer);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        // Two schemes on one filter match both http and https VIEW intents with the DEFAULT
        // category, the category that implicit startActivity calls need.
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(packages).addIntentFilterForActivity(viewer, web);
    }

    // Google Play services' fused location, which Robolectric's device lacks: the last position that the device's
    // location manager holds
    private static FusedLocationProviderClient playServicesLocation() {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Any method other than getLastLocation fails the test inside the proxy. The task is
        // already complete, so the app's listeners get the position without Play services.
        return (FusedLocationProviderClient) Proxy.newProxyInstance(HelpTest.class.getClassLoader(), new Class<?>[] {FusedLocationProviderClient.class},
                (client, method, args) -> {
                    assertEquals("getLastLocation", method.getName());
                    // Yields null if no position has been simulated yet for the GPS provider.
                    return Tasks.forResult(locations.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                });
    }

    // The service's answer: a short link
    private static ShortDynamicLink shortLink(Uri link) {
        // Only getShortLink answers with the link; every other method of the interface returns
        // null.
        return (ShortDynamicLink) Proxy.newProxyInstance(HelpTest.class.getClassLoader(), new Class<?>[] {ShortDynamicLink.class},
                (answer, method, args) -> method.getName().equals("getShortLink") ? link : null);
    }
}
