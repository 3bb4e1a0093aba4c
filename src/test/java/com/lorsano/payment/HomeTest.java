package com.lorsano.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiCallbacks;
import app.home.ContactUsFragment;
import app.bank.CheckBalanceBanksFragment;
import app.billdetails.BillPaymentFragment;
import app.databinding2.ServicesScreenBinding;
import app.home.FaqListFragment;
import app.home.NotificationsFragment;
import app.home.HomeFragment;
import app.home.MerchantsFragment;
import app.home.ProfileFragment;
import app.home.ReferralFragment;
import app.home.RewardsFragment;
import app.home.ShowroomsFragment;
import app.transaction.SetTransactionLimitFragment;
import app.transaction.TransactionPagerFragment;
import com.lorsano.onboarding.TermsAndConditionsFragment;
import app.network.BackendCase;
import backend.Bank;
import com.android.volley.RequestQueue;
import com.lorsano.networklayer.ApiApplication;
import com.lorsano.onboarding.LoginFragment;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;
import com.lorsano.sendandrequestmoney.ScanQrFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import org.junit.Test;
import recharge.RechargeFragment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The home dashboard after the login: offers, news, unread pushes, the last money request, the drawer, the bottom navigation and the transaction gate. */
public class HomeTest extends BackendCase {

    private static final String DEVICE = "5f0c2a9e71d3b846";

    @Test
    public void theDashboardShowsTheOffersTheNewsTheUnreadCountAndARequestFromAnotherCustomerWithTheCoachMarkOnce() {
        Bank.Customer customer = registeredHere("57100900");
        customer.firstLogin = false;
        // another customer asks this one for money on their own device (requesting through the screens is RequestMoneyTest's);
        // the request comes with a push, and the bank sent a second one
        onDevice("9e8d7c6b5a493827");
        loggedIn("57100901", "2580");
        link(backend.bank.customerByMobile("57100901"), "200000000003");
        ask("57100900", "150", "2580");
        backend.bank.push(customer, "Welcome", "Welcome to the app.", null, null, null);
        onDevice(DEVICE);

        MainActivity main = home();
        HomeFragment home = (HomeFragment) shown(main);
        await(() -> home.binding.primaryList.getAdapter().getItemCount() > 0 && home.binding.secondaryList.getAdapter().getItemCount() > 0
                && home.binding.topFrame.getVisibility() == View.VISIBLE && home.binding.rootLayout.isEnabled());
        assertEquals(7, home.binding.primaryList.getAdapter().getItemCount());
        assertEquals(5, home.binding.secondaryList.getAdapter().getItemCount());
        assertEquals("2", home.binding.subtitleText.getText().toString());
        assertEquals(rc("lbl_new_payment_request"), home.binding.actionText.getText().toString());
        assertTrue(home.binding.titleText.getText().toString().contains("150"));
        assertEquals(rc("lbl_from") + " Test Customer", home.binding.priceText.getText().toString());
        assertTrue(home.coachMark.isShowing);

        // home again: no coach mark
        main.binding.bottomNav.findViewById(R.id.menu_home).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(((HomeFragment) shown(main)).coachMark);
    }

    @Test
    public void theRequestsOfOneSessionShareOneQueue() {
        MainActivity main = loggedInHome("57102901");
        // each queue starts threads that wait for more requests
        RequestQueue queue = ApiApplication.httpClient;
        tab(main, R.id.menu_my_money);
        assertTrue(shown(main) instanceof TransactionPagerFragment);
        assertSame(queue, ApiApplication.httpClient);
    }

    @Test
    public void eachBottomTabAndDrawerEntryOpensItsScreen() {
        MainActivity main = allSet("57100902");

        // the bottom navigation: each tab shows its word, the unselected ones too
        for (int id : new int[]{R.id.menu_home, R.id.menu_my_money, R.id.menu_offers, R.id.menu_recent_transactions, R.id.menu_profile}) {
            ArrayList<View> words = new ArrayList<>();
            main.binding.bottomNav.findViewsWithText(words, main.binding.bottomNav.getMenu().findItem(id).getTitle(), View.FIND_VIEWS_WITH_TEXT);
            assertTrue(words.stream().anyMatch(View::isShown));
        }
        tab(main, R.id.menu_my_money);
        assertTrue(shown(main) instanceof TransactionPagerFragment);
        tab(main, R.id.menu_offers);
        assertTrue(shown(main) instanceof RewardsFragment);
        tab(main, R.id.menu_profile);
        assertTrue(shown(main) instanceof ProfileFragment);
        tab(main, R.id.menu_home);
        assertTrue(shown(main) instanceof HomeFragment);
        // Recent: the sheet over home with the recent transactions, none yet
        tab(main, R.id.menu_recent_transactions);
        await(() -> main.binding.emptyTransactionsText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.binding.headerLayout.getVisibility());
        assertEquals(View.VISIBLE, main.binding.emptyTransactionsText.getVisibility());
        tab(main, R.id.menu_home);

        // home's other views: the bell, the photo and the balance check
        assertTrue(tap(main, b -> b.iconTwo) instanceof NotificationsFragment);
        assertTrue(tap(main, b -> b.shapeImage) instanceof ProfileFragment);
        assertTrue(tap(main, b -> b.sectionThreeLayout) instanceof CheckBalanceBanksFragment);

        // the drawer, opened from home's menu icon
        assertTrue(drawer(main, R.id.llProfile) instanceof ProfileFragment);
        assertTrue(drawer(main, R.id.llRewards) instanceof RewardsFragment);
        assertTrue(drawer(main, R.id.llMerchants) instanceof MerchantsFragment);
        assertTrue(drawer(main, R.id.llRefer) instanceof ReferralFragment);
        assertTrue(drawer(main, R.id.llFAQs) instanceof FaqListFragment);
        assertTrue(drawer(main, R.id.llContactUs) instanceof ContactUsFragment);
        assertTrue(drawer(main, R.id.llLocateUs) instanceof ShowroomsFragment);
        assertTrue(drawer(main, R.id.llTermsAndCondition) instanceof TermsAndConditionsFragment);
    }

    @Test
    public void theGateStopsTheMoneyJobsUntilTheDocumentsAreVerifiedAndTheLimitsInRangeThenOpensThem() {
        // documents not verified: the message, on home's quick actions and on the drawer's gated entries
        MainActivity main = loggedInHome("57100903");
        assertTrue(tap(main, b -> b.iconFive) instanceof HomeFragment);
        assertEquals(rc("msg_doc_verification"), message());
        ok();
        assertTrue(drawer(main, R.id.llMerchants) instanceof HomeFragment);
        assertEquals(rc("msg_doc_verification"), message());
        ok();

        // limits below the bank's floor of 10: the limit dialog, whose Set opens the limits' screen
        Bank.Customer customer = registeredHere("57100904");
        customer.documentVerified = true;
        link(customer, "1000000004");
        customer.minLimit = new BigDecimal("5");
        customer.maxLimit = new BigDecimal("500");
        MainActivity limited = loggedInHome("57100904");
        assertTrue(tap(limited, b -> b.iconThree) instanceof HomeFragment);
        assertEquals(rc("msg_set_correct_transaction_limit"), message());
        ok();
        assertTrue(shown(limited) instanceof SetTransactionLimitFragment);
        assertTrue(drawer(limited, R.id.llRefer) instanceof HomeFragment);
        assertEquals(rc("msg_set_correct_transaction_limit"), message());
        ok();
        assertTrue(shown(limited) instanceof SetTransactionLimitFragment);

        // all set: each money job's screen opens
        customer.minLimit = new BigDecimal("10");
        MainActivity set = loggedInHome("57100904");
        assertTrue(tap(set, b -> b.iconFive) instanceof SendMoneyFragment);
        assertTrue(tap(set, b -> b.iconThree) instanceof BillPaymentFragment);
        assertTrue(tap(set, b -> b.iconFour) instanceof ScanQrFragment);
        assertTrue(tap(set, b -> b.sectionOneLayout) instanceof AddBankDetailsFragment);
    }

    @Test
    public void anOfferOpensItsCategorysScreenOrItsPageAndAnArticleItsPage() {
        MainActivity main = allSet("57100905");
        // the stand-in's offers in order; the last one's category has no screen
        List<Class<?>> screens = List.of(SendMoneyFragment.class, BillPaymentFragment.class, RechargeFragment.class,
                ScanQrFragment.class, RewardsFragment.class, ReferralFragment.class);
        for (int i = 0; i < screens.size(); i++) {
            assertEquals(screens.get(i), item(main, b -> b.primaryList, i).getClass());
        }
        item(main, b -> b.primaryList, 6);
        assertEquals(ApiCallbacks.baseUrl + "pages/microloan.html", chosen(main));
        item(main, b -> b.secondaryList, 0);
        assertEquals(ApiCallbacks.baseUrl + "pages/rewards.html", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
    }

    // An item of one of home's lists, once loaded, tapped; returns the screen shown then
    private static Fragment item(MainActivity main, Function<ServicesScreenBinding, RecyclerView> list, int position) {
        tab(main, R.id.menu_home);
        RecyclerView items = list.apply(((HomeFragment) shown(main)).binding);
        await(() -> items.getAdapter().getItemCount() > position);
        items.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    // Launched on this device, the MPIN typed on the login screen: home
    private static MainActivity home() {
        MainActivity main = (MainActivity) launchApp();
        ((LoginFragment) shown(main)).binding.otpView.setText("2580");
        await(() -> shown(main) instanceof HomeFragment);
        return main;
    }

    // A tab of the bottom navigation tapped
    private static void tab(MainActivity main, int id) {
        main.binding.bottomNav.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    // A view of home tapped; returns the screen shown then
    private static Fragment tap(MainActivity main, Function<ServicesScreenBinding, View> view) {
        tab(main, R.id.menu_home);
        view.apply(((HomeFragment) shown(main)).binding).performClick();
        ShadowLooper.idleMainLooper();
        return shown(main);
    }

    // An entry of the drawer that home's menu icon opens; returns the screen shown then
    private static Fragment drawer(MainActivity main, int id) {
        tab(main, R.id.menu_home);
        ((HomeFragment) shown(main)).binding.iconOne.performClick();
        slide(main);
        assertTrue(main.binding.drawerLayout.isDrawerOpen(GravityCompat.END));
        main.findViewById(id).performClick();
        slide(main);
        return shown(main);
    }

    // The drawer slides for a second of frames (Robolectric draws none)
    private static void slide(MainActivity main) {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.binding.drawerLayout.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }

    // The link of the chooser that the app started
    private static String chosen(MainActivity main) {
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }
}
