/*
 * Home dashboard screen that loads offers, an unread count, news and the latest money requests,
 * then routes taps to the payment, payee, recharge and profile screens. onViewCreated creates the
 * presenters, sends the first requests and wires the click handlers. It then handles any incoming
 * deep link and finally asks for the latest money requests. Presenter callbacks such as
 * onItemsLoaded, onFilterApplied, onValidationFailed and onPaymentSent either refresh the request
 * card or build a PaymentTransfer and open a details screen. The fields referenceNumber, peachId,
 * accountNumber, requestType and pendingRecipient carry values from the click or deep-link step
 * into those later callbacks. canProceedWithTransaction gates many screens, and the bankLinked
 * value it leaves behind picks the screen that hideProgress opens.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorsano.payment.MainActivity;
import com.lorsano.payment.R;
import com.lorsano.utils.helper.SmoothLayoutManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.base2.OnBoardingActivity;
import app.biller.ItemCallback;
import app.biller.ItemListener;
import app.biller.PaymentCallback;
import app.biller.NoticeListener;
import app.biller.DismissListener;
import app.biller.PageListener;
import app.biller.ValidationCallback;
import app.biller.FilterCallback;
import app.biller.BackCallback;
import app.billdetails.BillPaymentFragment;
import app.listeners.BillerEventListener;
import app.callbacks.ContactSelectionCallback;
import app.sendmoney.otp.ServiceCallbacks;
import app.bank.CheckBalanceBanksFragment;
import app.databinding2.ServicesScreenBinding;
import app.deeplink.DeepLink;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.model2.EmptyParcelModel;
import app.model2.IdHolder;
import app.model2.LongIdHolder;
import app.model2.MobileNumberRequest;
import app.model2.PageInfo;
import app.model2.ReferenceIdModel;
import app.model2.StringIdRequest;
import app.model3.PaymentTransfer;
import app.model4.ArticleModel;
import app.model4.CountModel;
import app.model4.CustomerModel;
import app.model4.MerchantQrInfo;
import app.model4.NewsList;
import app.model4.OfferResponse;
import app.model4.DataWrapper;
import app.model4.PaymentModel;
import app.model4.PaymentRequest;
import app.model4.TransactionModel;
import app.model4.Offer;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.payee.AddPayeeFragment;
import app.payee.PayeeFragment;
import app.payee.ui.ContactsAndPayeesSheet;
import app.presenter.MoneyRequestHandler;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.PaymentCallbacks;
import app.presenter.ResponseRouter;
import app.presenter.ResponseRouter2;
import app.adapter.NewsAdapter;
import app.adapter.OffersAdapter;
import app.session.SessionManager;
import app.transaction.SetTransactionLimitFragment;
import app.util.RecyclerUtils;
import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.ScanQrFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import recharge.RechargeFragment;
import tooltip.CoachMark;
import tooltip.DismissMode;
import tooltip.PlacementMode;
import tooltip.ArrowStyle;
import com.skydoves.powermenu.PowerMenuItem;
import ui.powermenu.PowerMenuAdapter;

/**
 * Implements many listener interfaces so that the presenters, adapters, menus and dialogs it
 * creates can all call back into this one instance; each is constructed with `this`.
 */
public class HomeFragment extends CoreFragment implements View.OnClickListener, BillerEventListener, OnMenuItemClickListener, ProgressHandler, PaymentCallback, NoticeListener, ItemListener, DismissListener, ItemCallback, PageListener, ContactSelectionCallback, ValidationCallback, FilterCallback, BackCallback {

    /**
     * Adapter of type OffersAdapter bound to binding.primaryList in onViewCreated. It gets this
     * fragment as its listener, so its clicks reach onItemClick(Bundle).
     */
    public OffersAdapter recentTransactionsAdapter;
    /**
     * Adapter of type NewsAdapter bound to binding.secondaryList in onViewCreated. It also reports
     * clicks through this fragment.
     */
    public NewsAdapter payeesAdapter;
    /**
     * Host captured in onAttach. The code casts it to OnBoardingActivity, AppCompatActivity and
     * Activity, so the host must be all of these.
     */
    public Context context;
    public ServicesScreenBinding binding;
    /**
     * Mobile number of the other party, taken from a deep link, a merchant QR payload or the
     * selected transaction. onPaymentSent reads it in its non-direct branch, and
     * buildSendMoneyModel requires it to be non-null.
     */
    public String pendingRecipient;
    /**
     * QR code of the request being paid. fetchTransactionDetails and the click and deep-link
     * handlers set it, and onFilterApplied copies it into the model. It starts as an empty string,
     * so a model built before any code is stored gets "".
     */
    public String referenceNumber = "";
    /**
     * Request id copied into PaymentTransfer.setPeachRequestId by onFilterApplied. It is filled
     * from the QR payload's request id or from the transaction number.
     */
    public String peachId = "";
    /**
     * For a deep link this holds deepLink.getId(). For a tapped request it holds the push message
     * id.
     */
    public String requestType = "";
    /**
     * Despite its name, this holds a requested amount as text. When it is non-empty,
     * onFilterApplied uses it as a locked amount and buildSendMoneyModel uses it as an editable
     * amount.
     */
    public String accountNumber;
    public float chargeAmount = 0;
    /**
     * First request in the last loaded list that is not marked pay-later. The footerText and
     * statusText clicks and the direct branch of onPaymentSent dereference it, so they rely on
     * onItemsLoaded having set it.
     */
    public TransactionModel selectedTransaction;
    public boolean isLoading = false;
    public boolean isSearching = false;

    /**
     * Presenters created once in onViewCreated. The int passed to each constructor is handed
     * through unchanged.
     */
    public ResponseRouter offersPresenter, newsPresenter;
    /**
     * payLaterPresenter is created only when the statusText click handles a request of type MTC.
     */
    public PaymentCallbacks unreadCountPresenter, sendMoneyPresenter, payLaterPresenter;
    public MoneyRequestHandler transactionPresenter;
    public ResponseRouter2 moneyRequestPresenter;
    public MultiStatusResponseHandler balancePresenter;

    /**
     * Holds the menu built by the most recent sectionFive or sectionSix click. The header close
     * button and onItemClick(int, Object) both dismiss it.
     */
    public CustomPowerMenu powerMenu;
    /**
     * Builder and instance of the one-time coach mark. dismissCoachMark reads coachMark and does
     * nothing while it is null.
     */
    public CoachMark.Builder coachMarkBuilder;
    public CoachMark coachMark;

    /**
     * Bottom-navigation items looked up from MainActivity when the coach mark is first set up.
     */
    public View myMoneyView, recentTransactionsView, offersView;

    public int selectedIndex = 0;
    /**
     * Link read from the "deepLink" argument in onCreate. onFilterApplied, onValidationFailed and
     * onPaymentSent set it to null so a finished link is not processed again.
     */
    public DeepLink deepLink;
    public boolean hasPendingRequest = false;
    /**
     * Boxed flag written by canProceedWithTransaction and read by hideProgress. It stays null
     * until that check has run at least once.
     */
    public Boolean bankLinked;
    /**
     * Chooses the branch in onPaymentSent. The footerText click sets it to true and the
     * "requestmoney" deep link sets it to false.
     */
    public boolean isDirectTransfer = false;
    /**
     * Returns a fragment with an empty argument bundle, so it carries no "deepLink" and
     * onViewCreated skips deep-link handling.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the deep link here because onViewCreated, which acts on it, runs after onCreate.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            deepLink = getArguments().getParcelable("deepLink");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated, onResume and the callbacks all
        // read views through it. It must be set before any of them run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onResume() {
        // Refreshes the shared toolbar state and profile image on every resume. This runs only
        // once onAttach has set context.
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setNextVisible(true);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setProgressVisible(true);
            UiHelper.getInstance().setStatusBarIconsLight((AppCompatActivity)context, getView());
            // The profile image loads only when a profile is already held by SessionManager.
            // Otherwise the image view keeps what it had.
            if (SessionManager.getInstance().customerProfile != null) {
                String imagePath = SessionManager.getInstance().customerProfile.getProfileImagePath();
                ImageUtils.getInstance().setImage(context, binding.shapeImage, imagePath);
            }
            // Registers this fragment with Analytics each time it resumes.
            Analytics.instance.attachForm(HomeFragment.this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters here. Presenters are created before deep-link handling because that
        // path calls sendMoneyPresenter and, through fetchTransactionDetails, balancePresenter.
        super.onViewCreated(view, savedInstanceState);
        ((OnBoardingActivity) context).startSessionTimer();
        offersPresenter = new ResponseRouter(this, 3);
        unreadCountPresenter = new PaymentCallbacks(this, 6);
        newsPresenter = new ResponseRouter(this, 2);
        transactionPresenter = new MoneyRequestHandler(this);
        moneyRequestPresenter = new ResponseRouter2(this, 3);
        sendMoneyPresenter = new PaymentCallbacks(this, 3);
        balancePresenter = new MultiStatusResponseHandler(this, 6);

        // Asks for page 1 of offers. Offers and the unread count go through sendRequestSilently,
        // while news uses sendRequest.
        PageInfo pageInfoRequest = new PageInfo();
        pageInfoRequest.setPageNo(1);
        offersPresenter.sendRequestSilently(RequestBuilder.getInstance().buildRequest(new Gson().toJson(pageInfoRequest), "CustomerAPI/Miscellaneous/GetOffers"), 70, "CustomerAPI/Miscellaneous/GetOffers",  OfferResponse.class, ApiCallbacks.authToken);
        EmptyParcelModel unreadCountRequest = new EmptyParcelModel();
        unreadCountPresenter.sendRequestSilently(RequestBuilder.getInstance().buildRequest(new Gson().toJson(unreadCountRequest), "CustomerAPI/PushMessage/GetUnReadPushMessageCount"), 72, "CustomerAPI/PushMessage/GetUnReadPushMessageCount", CountModel.class, ApiCallbacks.authToken);
        EmptyParcelModel latestNewsRequest = new EmptyParcelModel();
        newsPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(latestNewsRequest), "CustomerAPI/Miscellaneous/GetLatestNews"), 75, "CustomerAPI/Miscellaneous/GetLatestNews", NewsList.class, ApiCallbacks.authToken);

        // The greeting joins the remote welcome label and the first name with one space through
        // the "%s %s" format. If no profile or name is present, it shows the label alone.
        if (SessionManager.getInstance().customerProfile != null && !TextUtils.isEmpty(SessionManager.getInstance().customerProfile.getName()) && SessionManager.getInstance().customerProfile.getName() != null) {
            binding.detailText.setText(String.format("%s %s", FirebaseRemoteConfig.getInstance().getString("lbl_welcome"), UiHelper.getInstance().getFirstName(SessionManager.getInstance().customerProfile.getName())));
        } else {
            binding.detailText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_welcome"));
        }
        // The request card starts disabled. onItemsLoaded enables it only when a request not
        // marked pay-later exists.
        binding.rootLayout.setEnabled(false);
        binding.rootLayout.setOnClickListener(this);
        binding.sectionFiveLayout.setOnClickListener(this);
        binding.iconTwo.setOnClickListener(this);
        binding.iconFive.setOnClickListener(this);
        binding.iconOne.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.sectionOneLayout.setOnClickListener(this);
        binding.iconFour.setOnClickListener(this);
        binding.sectionThreeLayout.setOnClickListener(this);
        binding.sectionSixLayout.setOnClickListener(this);
        binding.shapeImage.setOnClickListener(this);
        binding.summaryText.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.statusText.setOnClickListener(this);

        // Both lists use SmoothLayoutManager. speed is a static field, so the value 200 applies to
        // every instance, not just this one.
        SmoothLayoutManager payeesLayoutManager = new SmoothLayoutManager(context);
        SmoothLayoutManager.speed = 200;
        binding.secondaryList.setLayoutManager(payeesLayoutManager);
        payeesAdapter = new NewsAdapter(this);
        binding.secondaryList.setAdapter(payeesAdapter);
        RecyclerUtils.setupRecyclerView(binding.secondaryList);

        SmoothLayoutManager recentTransactionsLayoutManager = new SmoothLayoutManager(context);
        SmoothLayoutManager.speed = 200;
        binding.primaryList.setLayoutManager(recentTransactionsLayoutManager);
        recentTransactionsAdapter = new OffersAdapter(this);
        binding.primaryList.setAdapter(recentTransactionsAdapter);
        RecyclerUtils.setupRecyclerView(binding.primaryList);

        // The flag is written before the coach mark is built. If building or showing throws, the
        // exception is logged and the coach mark is not tried again on later launches.
        if (!PrefsHelper.getInstance(ApiCallbacks.appContext).getBoolean("coachMarks")) {
            try {
                PrefsHelper.getInstance(ApiCallbacks.appContext).putBoolean("coachMarks", true);

                myMoneyView = ((MainActivity) requireActivity()).binding.bottomNav.findViewById(com.lorsano.utils.R.id.menu_my_money);
                recentTransactionsView = ((MainActivity) requireActivity()).binding.bottomNav.findViewById(com.lorsano.utils.R.id.menu_recent_transactions);
                offersView = ((MainActivity) requireActivity()).binding.bottomNav.findViewById(com.lorsano.utils.R.id.menu_offers);

                // Each "##" in the remote text becomes a line break. CoachmarkClickListener
                // receives this text for its next step.
                String coachMarkContent = FirebaseRemoteConfig.getInstance().getString("coachmark_track_money").replaceAll("##", "\n");

                coachMarkBuilder = new CoachMark.Builder(context)
                        .setDescription(FirebaseRemoteConfig.getInstance().getString("coachmark_make_all_payment"))
                        .setPlacementMode(PlacementMode.center)
                        .setDismissMode(DismissMode.anywhere)
                        .setArrowStyle(ArrowStyle.arrow)
                        .setTarget(binding.contentLayout)
                        .setClickListener(new CoachmarkClickListener(this, coachMarkContent));
                // The coach mark centres on contentLayout and closes on a tap anywhere, as set by
                // DismissMode.anywhere.
                coachMark = coachMarkBuilder.build(0f, 0f);
                coachMark.show();
            }  catch (Exception ex) {
                RecyclerUtils.logException(ex);
            }
        }
        // The type is lower-cased with Locale.ROOT so "RequestMoney" and "requestmoney" match the
        // same case regardless of device locale. Any other type is ignored.
        if (deepLink != null) {
            switch(deepLink.getDeeplinkType().toLowerCase(Locale.ROOT)) {
                // The customer check for the linked number runs with isDirectTransfer set to
                // false, so onPaymentSent builds the model from pendingRecipient and the returned
                // customer rather than from selectedTransaction.
                case "requestmoney":
                    if (deepLink.getNumber() != null) {
                        isDirectTransfer = false;
                        pendingRecipient = deepLink.getNumber();
                        MultiStatusResponseHandler presenter = new MultiStatusResponseHandler(this, 7);
                        StringIdRequest request = new StringIdRequest();
                        request.setId(pendingRecipient);
                        presenter.checkCustomer(request);
                    }
                    break;
                // Parses the QR payload into a PaymentRequest and stores its id, QR code and
                // amount in fields. A QR code leads to a details lookup; failing that, a merchant
                // mobile number leads to a merchant lookup. Errors are logged and the link is
                // dropped.
                case "peachrequestmoney":
                    try {
                        requestType = deepLink.getId();
                        if (deepLink.getQrPayload() != null) {
                            PaymentRequest request = ((OnBoardingActivity)context).parseQrPayload(deepLink.getQrPayload());
                            if (request.getPeachRequestId() != null) {
                                peachId = request.getPeachRequestId();
                            }
                            if (request.getQRCode() != null) {
                                referenceNumber = request.getQRCode();
                            }
                            if (request.getRequestedAmount() != null && !TextUtils.isEmpty(request.getRequestedAmount())) {
                                accountNumber = request.getRequestedAmount();
                            }
                            if (request.getQRCode() != null && !TextUtils.isEmpty(request.getQRCode())) {
                                fetchTransactionDetails(request.getQRCode());
                            } else if (request.getMerchantMobileNumber() != null && !TextUtils.isEmpty(request.getMerchantMobileNumber())) {
                                pendingRecipient = request.getMerchantMobileNumber();
                                MobileNumberRequest params = new MobileNumberRequest();
                                params.setMobileNumber(pendingRecipient);
                                sendMoneyPresenter.fetchMerchantDetails(params);
                            } else {
                                // With neither a code nor a number, a fresh HomeFragment is added.
                                // newInstance gives it no deep link, so it cannot re-enter this
                                // branch.
                                UiHelper.getInstance().addFragment(context, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container, false);
                            }
                        }
                    } catch (Exception e) {
                        RecyclerUtils.logException(e);
                    }
                    break;
            }
        }
        // Runs last so the request card loads whether or not a deep link was handled.
        loadDashboardData();
    }

    @Override
    public void onClick(View view) {
        // Each tap on rootLayout switches between the collapsed card (sectionSeven shown) and the
        // expanded card (footer actions shown), and swaps the matching background.
        if (view == binding.rootLayout) {
            if (binding.sectionSevenLayout.getVisibility() == View.VISIBLE) {
                binding.sectionSevenLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.rootLayout.setBackground(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_new_request_expanded));
            } else {
                binding.sectionSevenLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.rootLayout.setBackground(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_new_request));
            }
        } else if (view == binding.sectionFiveLayout) {
            // Builds the payee menu with four items. Taps arrive in onItemClick(int, Object),
            // which matches each item by its title.
            CustomPowerMenu.Builder builder = new CustomPowerMenu.Builder<>(context, new MenuItemAdapter());
            builder.setHeaderView(R.layout.payee_menus_header);
            builder.addItem(new PowerMenuItem(FirebaseRemoteConfig.getInstance().getString("btn_send_money"), com.lorsano.utils.R.drawable.wrapper_sendmoney_to_payee));
            builder.addItem(new PowerMenuItem(FirebaseRemoteConfig.getInstance().getString("btn_request_money"), com.lorsano.utils.R.drawable.wrapper_requestmoney_dashboard));
            builder.addItem(new PowerMenuItem(FirebaseRemoteConfig.getInstance().getString("btn_add_payee"), com.lorsano.utils.R.drawable.wrapper_add_payee));
            builder.addItem(new PowerMenuItem(FirebaseRemoteConfig.getInstance().getString("lbl_manage_payee"), com.lorsano.utils.R.drawable.wrapper_manage_payee));
            builder.setLifecycleOwner(this);
            builder.setMenuRadius(24.0f);
            builder.setOnMenuItemClickListener(this);
            powerMenu = builder.build();
            View headerView = powerMenu.getHeaderView();
            AppCompatImageView ivPayeesHeader = headerView.findViewById(R.id.ivPayeesHeader);
            ivPayeesHeader.setImageResource(com.lorsano.utils.R.drawable.wrapper_floating_payee);
            AppCompatImageView ivClose = headerView.findViewById(R.id.ivClose);
            AppCompatTextView txtPayeesHeader = headerView.findViewById(R.id.txtPayeesHeader);
            txtPayeesHeader.setText(FirebaseRemoteConfig.getInstance().getString("ttl_payee"));
            ivClose.setOnClickListener(this);
            powerMenu.setAnimation(MenuAnimation.SHOWUP_TOP_LEFT);
            powerMenu.showAsDropDown(binding.sectionFiveLayout);
        } else if (view == binding.sectionOneLayout) {
            // Shows the gate's own message and stops here when a check fails.
            if (!canProceedWithTransaction()) return;
            UiHelper.getInstance().addFragment(context, (AddBankDetailsFragment) AddBankDetailsFragment.newInstance(), "FragmentAddBankDetails", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.sectionThreeLayout) {
            // Check balance opens without running canProceedWithTransaction.
            UiHelper.getInstance().addFragment(context, CheckBalanceBanksFragment.newInstance(), "CheckBalanceBanksFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.sectionSixLayout) {
            if (canProceedWithTransaction()) {
                // The recharge menu has two items and is built only after the gate passes. Its
                // items are not gated again in onItemClick.
                CustomPowerMenu.Builder builder = new CustomPowerMenu.Builder<>(context, new MenuItemAdapter());
                builder.setHeaderView(R.layout.payee_menus_header);
                builder.addItem(new PowerMenuItem(FirebaseRemoteConfig.getInstance().getString("lbl_mobile_prepaid"), com.lorsano.utils.R.drawable.ic_mobile_prepaid));
                builder.addItem(new PowerMenuItem(FirebaseRemoteConfig.getInstance().getString("lbl_airbox_prepaid"), com.lorsano.utils.R.drawable.ic_airbox_prepaid));
                builder.setLifecycleOwner(this);
                builder.setMenuRadius(24.0f);
                builder.setOnMenuItemClickListener(this);
                powerMenu = builder.build();
                View headerView = powerMenu.getHeaderView();
                AppCompatImageView ivClose = headerView.findViewById(R.id.ivClose);
                AppCompatImageView ivPayeesHeader = headerView.findViewById(R.id.ivPayeesHeader);
                ivPayeesHeader.setImageResource(com.lorsano.utils.R.drawable.ic_recharge_header);
                AppCompatTextView txtPayeesHeader = headerView.findViewById(R.id.txtPayeesHeader);
                txtPayeesHeader.setText(FirebaseRemoteConfig.getInstance().getString("ttl_recharge"));
                ivClose.setOnClickListener(this);
                powerMenu.setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT);
                // Drops down from bottomFrame, shifted 330 pixels to the left.
                powerMenu.showAsDropDown(binding.bottomFrame, -330, 0);
            }
        } else if (view == binding.iconFive) {
            if (!canProceedWithTransaction()) return;
            Bundle bundle = RecyclerUtils.createBundle("cameFrom", "Contacts");
            UiHelper.getInstance().addFragment(context, (SendMoneyFragment) SendMoneyFragment.newInstance(), "SendMoneyFragment", bundle, R.id.fragment_container, true);
        } else if (view == binding.iconFour) {
            if (!canProceedWithTransaction()) return;
            UiHelper.getInstance().addFragment(context, (ScanQrFragment)new ScanQrFragment(), "ScanFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.iconOne) {
            Analytics.instance.dismiss();
        } else if (view == binding.iconThree) {
            if (!canProceedWithTransaction()) return;
            UiHelper.getInstance().addFragment(context, (BillPaymentFragment) BillPaymentFragment.newInstance(), "FragmentBillPayment", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.iconTwo) {
            UiHelper.getInstance().addFragment(context, (NotificationsFragment)NotificationsFragment.newInstance(), "NotificationsFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.shapeImage) {
            UiHelper.getInstance().addFragment(context, (ProfileFragment)ProfileFragment.newInstance(), "ProfileFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.summaryText) {
            if (!canProceedWithTransaction()) return;
            UiHelper.getInstance().addFragment(context, DashboardAlertsFragment.newInstance(), "DashboardAlertsFragment", new Bundle(), R.id.fragment_container, true);
        } else if (view == binding.footerText) {
            // Set before the gate, so it stays true even when the gate fails. The next
            // onPaymentSent then takes the direct branch unless a later deep link sets it back to
            // false.
            isDirectTransfer = true;
            if (canProceedWithTransaction()) {
                // A request of type MTC is paid through a merchant lookup, by QR code or, failing
                // that, by the sender's mobile number. Any other type checks the sender as a
                // customer, and onPaymentSent picks up that result.
                if (!TextUtils.isEmpty(selectedTransaction.getTransactionTypeCode()) && selectedTransaction.getTransactionTypeCode().equalsIgnoreCase("MTC")) {
                    try {
                        // requestType carries the push message id here. onFilterApplied later
                        // writes it into the model as the push message id.
                        requestType = String.valueOf(selectedTransaction.getPushMessageId());
                        if (selectedTransaction.getTransactionNumber() != null && !TextUtils.isEmpty(selectedTransaction.getTransactionNumber())) {
                            peachId = selectedTransaction.getTransactionNumber();
                        }
                        if (selectedTransaction.getQrCode() != null && !TextUtils.isEmpty(selectedTransaction.getQrCode())) {
                            referenceNumber = selectedTransaction.getQrCode();
                        }
                        // Cleared first so an amount left by an earlier deep link or request is
                        // not reused when this transaction has none.
                        accountNumber = null;
                        if (selectedTransaction.getTransactionAmount() != null && !TextUtils.isEmpty(selectedTransaction.getTransactionAmount())) {
                            accountNumber = selectedTransaction.getTransactionAmount();
                        }
                        if (selectedTransaction.getQrCode() != null && !TextUtils.isEmpty(selectedTransaction.getQrCode())) {
                            fetchTransactionDetails(selectedTransaction.getQrCode());
                        } else if (selectedTransaction.getFromMobileNo() != null && !TextUtils.isEmpty(selectedTransaction.getFromMobileNo())) {
                            pendingRecipient = selectedTransaction.getFromMobileNo();
                            MobileNumberRequest params = new MobileNumberRequest();
                            params.setMobileNumber(pendingRecipient);
                            sendMoneyPresenter.fetchMerchantDetails(params);
                        }
                    } catch (Exception e) {
                        RecyclerUtils.logException(e);
                    }
                } else {
                    MultiStatusResponseHandler presenter = new MultiStatusResponseHandler(this, 7);
                    StringIdRequest params = new StringIdRequest();
                    params.setId(selectedTransaction.getFromMobileNo());
                    presenter.checkCustomer(params);
                }
            }
        } else if (view == binding.statusText) {
            // Marks the shown request for later. For type MTC it marks the push message as read;
            // for other types it sends the transaction id to the pay-later endpoint.
            if (canProceedWithTransaction()) {
                if (!TextUtils.isEmpty(selectedTransaction.getTransactionTypeCode()) && selectedTransaction.getTransactionTypeCode().equalsIgnoreCase("MTC")) {
                    try {
                        payLaterPresenter = new PaymentCallbacks(this, 4);
                        IdHolder params = new IdHolder();
                        params.setId(String.valueOf(selectedTransaction.getPushMessageId()));
                        payLaterPresenter.markPushMessageRead(params);
                    } catch (Exception e) {
                        RecyclerUtils.logException(e);
                    }
                } else {
                    LongIdHolder params = new LongIdHolder();
                    params.setId(selectedTransaction.getTransactionId());
                    moneyRequestPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(params), "CustomerAPI/RequestMoney/SetMoneyRequestPayLaterFlag"), 80, "CustomerAPI/RequestMoney/SetMoneyRequestPayLaterFlag", DataWrapper.class, ApiCallbacks.authToken);
                }
            }
        } else if (view.getId() == R.id.ivClose) {
            powerMenu.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        // context is stored before super.onAttach, so code that runs during attachment can already
        // use it.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onBack() {
        // Reloads the request card when the user comes back to this screen.
        loadDashboardData();
    }

    @Override
    public void onRequestFlowDismissed() {
        // Shows the same single-button error dialog that onPaymentSent shows for a customer who
        // fails its flag check.
        showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_nonblink_user"), true, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProgress() {}

    @Override
    public void hideProgress() {
        if (bankLinked) {
            UiHelper.getInstance().addFragment(context, SelectBankFragment.newInstance(), "SelectBankFragment", new Bundle(), R.id.fragment_container, true);
        } else {
            UiHelper.getInstance().addFragment(context, SetTransactionLimitFragment.newInstance(), "TransactionLimitFragment", new Bundle(), R.id.fragment_container, true);
        }
    }

    /**
     * Called at the end of onViewCreated and from onBack. The request itself carries an empty
     * model.
     */
    public void loadDashboardData() {
        transactionPresenter.requestLastMoneyRequests(new EmptyParcelModel());
    }

    @Override
    public void onItemClick(Bundle bundle) {
        if (bundle.getString("cameFrom").equalsIgnoreCase("LatestNewsAdapterItemClicked")) {
            ArticleModel articleModel = bundle.getParcelable("latestNewsModel");
            try {
                // Opens the article in whatever app handles ACTION_VIEW. An exception, for example
                // when no app can open the link, is only logged.
                if (articleModel.getUrl() != null && !TextUtils.isEmpty(articleModel.getUrl())) {
                    String url = articleModel.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(browserIntent);
                    }
                }
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }
        } else {
            Offer offer = bundle.getParcelable("OffersModel");
            // Offers route by exact, case-sensitive category name. Payee and Rewards skip the
            // gate; all other named categories run it. An empty category does nothing, and an
            // unknown one opens its URL, if present, through a chooser.
            if(offer.getOfferCategory() != null && !TextUtils.isEmpty(offer.getOfferCategory())) {
                String category = offer.getOfferCategory();
                if ("PrepaidRecharge".equals(category)) {
                    if (!canProceedWithTransaction()) return;
                    Bundle b = new Bundle();
                    b.putString("cameFrom", "PREPAID");
                    UiHelper.getInstance().addFragment(context, RechargeFragment.newInstance(), "RechargeFragment", b, R.id.fragment_container, true);
                } else if ("AirboxRecharge".equals(category)) {
                    if (!canProceedWithTransaction()) return;
                    Bundle b = new Bundle();
                    b.putString("cameFrom", "AIRBOXPREPAID");
                    UiHelper.getInstance().addFragment(context, RechargeFragment.newInstance(), "RechargeFragment", b, R.id.fragment_container, true);
                } else if ("SendMoney".equals(category)) {
                    if (!canProceedWithTransaction()) return;
                    UiHelper.getInstance().addFragment(context, (SendMoneyFragment) SendMoneyFragment.newInstance(), "SendMoneyFragment", new Bundle(), R.id.fragment_container, true);
                } else if ("ScanAndPay".equals(category)) {
                    if (!canProceedWithTransaction()) return;
                    UiHelper.getInstance().addFragment(context, (ScanQrFragment)new ScanQrFragment(), "ScanFragment", new Bundle(), R.id.fragment_container, true);
                } else if ("Payee".equals(category)) {
                    UiHelper.getInstance().addFragment(context, (PayeeFragment) PayeeFragment.newInstance(), "RequestPayingToDetailsFragment", new Bundle(), R.id.fragment_container, true);
                } else if ("BillPay".equals(category)) {
                    if (!canProceedWithTransaction()) return;
                    UiHelper.getInstance().addFragment(context, (BillPaymentFragment) BillPaymentFragment.newInstance(), "FragmentBillPayment", new Bundle(), R.id.fragment_container, true);
                } else if ("Stores".equals(category)) {
                    if (!canProceedWithTransaction()) return;
                    UiHelper.getInstance().addFragment(context, (MerchantsFragment) MerchantsFragment.newInstance(), "MerchantsFragment", new Bundle(), R.id.fragment_container, false);
                } else if ("Rewards".equals(category)) {
                    UiHelper.getInstance().addFragment(context, (RewardsFragment) RewardsFragment.newInstance(), "MyRewardsFragment", new Bundle(), R.id.fragment_container, false);
                } else if ("Refer a Friend".equals(category)) {
                    if (!canProceedWithTransaction()) return;
                    UiHelper.getInstance().addFragment(context, (ReferralFragment)ReferralFragment.newInstance(), "ReferralFragment", new Bundle(), R.id.fragment_container, false);
                } else {
                    if (offer.getOfferUrl() != null && !TextUtils.isEmpty(offer.getOfferUrl())) {
                        String url = offer.getOfferUrl();
                        // The chooser makes the user pick a handler each time instead of going
                        // straight to a default browser.
                        Intent browserIntent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Open with:");
                        startActivity(browserIntent);
                    }
                }
            }
        }
    }

    @Override
    public void onContactSelected(Bundle bundle) {

    }

    @Override
    public void onItemClick(int position, Object object) {
        powerMenu.dismiss();
        PowerMenuItem item = (PowerMenuItem) object;
        if (item.getTitle().toString().toLowerCase(Locale.ROOT).contentEquals(FirebaseRemoteConfig.getInstance().getString("btn_send_money").toLowerCase(Locale.ROOT)) && canProceedWithTransaction()) {
            Bundle bundle = RecyclerUtils.createBundle("cameFrom", "Payees");
            UiHelper.getInstance().addFragment(context, (SendMoneyFragment) SendMoneyFragment.newInstance(), "SendMoneyFragment", bundle, R.id.fragment_container, true);
        }
        // Request money opens a bottom sheet of contacts and payees with this fragment as its
        // callback, not a full screen.
        if (item.getTitle().toString().toLowerCase(Locale.ROOT).contentEquals(FirebaseRemoteConfig.getInstance().getString("btn_request_money").toLowerCase(Locale.ROOT))) {
            if (!canProceedWithTransaction()) return;
            Bundle bundle = RecyclerUtils.createBundle("cameFrom", "Request");
            UiHelper.getInstance().showBottomSheet(context, ContactsAndPayeesSheet.newInstance(this), "ContactsAndPayeesBottomSheetFragment", bundle);
        } else if (item.getTitle().toString().toLowerCase(Locale.ROOT).contentEquals(FirebaseRemoteConfig.getInstance().getString("btn_add_payee").toLowerCase(Locale.ROOT))) {
            UiHelper.getInstance().addFragment(context, (AddPayeeFragment)AddPayeeFragment.newInstance(), "PMAddPayeeFragment", new Bundle(), R.id.fragment_container, true);
        } else if (item.getTitle().toString().toLowerCase(Locale.ROOT).contentEquals(FirebaseRemoteConfig.getInstance().getString("lbl_manage_payee").toLowerCase(Locale.ROOT))) {
            UiHelper.getInstance().addFragment(context, (PayeeFragment) PayeeFragment.newInstance(), "RequestPayingToDetailsFragment", new Bundle(), R.id.fragment_container, true);
        } else if (item.getTitle().toString().toLowerCase(Locale.ROOT).contentEquals(FirebaseRemoteConfig.getInstance().getString("lbl_mobile_prepaid").toLowerCase(Locale.ROOT))) {
            Bundle b = new Bundle();
            b.putString("cameFrom", "PREPAID");
            UiHelper.getInstance().addFragment(context, RechargeFragment.newInstance(), "RechargeFragment", b, R.id.fragment_container, true);
        } else if (item.getTitle().toString().toLowerCase(Locale.ROOT).contentEquals(FirebaseRemoteConfig.getInstance().getString("lbl_airbox_prepaid").toLowerCase(Locale.ROOT))) {
            Bundle b = new Bundle();
            b.putString("cameFrom", "AIRBOXPREPAID");
            UiHelper.getInstance().addFragment(context, RechargeFragment.newInstance(), "RechargeFragment", b, R.id.fragment_container, true);
        }
    }

    @Override
    public void onItemSelected(int page) {

    }

    @Override
    public void onItemsLoaded(ArrayList<TransactionModel> items) {
        if (!items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIsPayLater()) continue;
                selectedTransaction = items.get(i);
                binding.titleText.setText(AppUtils.getInstance().formatCurrency(items.get(i).getTransactionAmount()));
                if (!TextUtils.isEmpty(selectedTransaction.getTransactionTypeCode()) && selectedTransaction.getTransactionTypeCode().equalsIgnoreCase("MTC")) {
                    if (!TextUtils.isEmpty(items.get(i).getName())) {
                        binding.priceText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_from") + " " + items.get(i).getName());
                    } else {
                        binding.priceText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_from") + " " + FirebaseRemoteConfig.getInstance().getString("lbl_peach_merchant_name"));
                    }
                    // The remote label is joined to the transaction number with no space between
                    // them.
                    binding.noteText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_peach_id") + selectedTransaction.getTransactionNumber());
                    binding.noteText.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(items.get(i).getName())) {
                        binding.priceText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_from") + " " + items.get(i).getName());
                        binding.noteText.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // For a list of two or more, the card is collapsed, and the count of requests not
            // marked pay-later decides whether it is enabled. For example, [pay-later, open]
            // leaves the second item shown, gives a count of 1 and enables the card.
            if (items.size() > 1) {
                if (binding.footerLayout.getVisibility() == View.VISIBLE) {
                    binding.sectionSevenLayout.setVisibility(View.VISIBLE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.rootLayout.setBackground(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_new_request));
                }
                // Counts the requests not marked pay-later. A count of 0 disables the card and
                // switches to the no-request label.
                int availableCount = 0;
                for (int i = 0; i < items.size(); i++) {
                    if (!items.get(i).getIsPayLater()) {
                        availableCount++;
                    }
                }
                if (availableCount >= 1) {
                    binding.summaryText.setVisibility(View.VISIBLE);
                    binding.rootLayout.setEnabled(true);
                    ServiceCallbacks.setRemoteText("lbl_new_payment_request", binding.actionText);
                } else {
                    binding.rootLayout.setEnabled(false);
                    ServiceCallbacks.setRemoteText("lbl_no_new_payment_request", binding.actionText);
                    binding.summaryText.setVisibility(View.GONE);
                }
                // The summary link ends up visible for every list of more than one item, whatever
                // the count.
                binding.summaryText.setVisibility(View.VISIBLE);
                return;
            } else if (items.size() == 1) {
                if (binding.footerLayout.getVisibility() == View.VISIBLE) {
                    binding.sectionSevenLayout.setVisibility(View.VISIBLE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.rootLayout.setBackground(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_new_request));
                }
                if (!items.get(0).getIsPayLater()) {
                    binding.rootLayout.setEnabled(true);
                    binding.actionText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_new_payment_request"));
                } else {
                    binding.rootLayout.setEnabled(false);
                    binding.actionText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_no_new_payment_request"));
                }
                binding.summaryText.setVisibility(View.GONE);
                return;
            } else {
                if (binding.footerLayout.getVisibility() == View.VISIBLE) {
                    binding.sectionSevenLayout.setVisibility(View.VISIBLE);
                    binding.footerLayout.setVisibility(View.GONE);
                    binding.rootLayout.setBackground(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_new_request));
                }
            }
        } else {
            // An empty list collapses the card and then falls through to the shared reset below.
            if (binding.footerLayout.getVisibility() == View.VISIBLE) {
                binding.sectionSevenLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.rootLayout.setBackground(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_new_request));
            }
        }
        // Reached only for an empty list, because both the single-item and multi-item branches
        // return early.
        binding.rootLayout.setEnabled(false);
        binding.summaryText.setVisibility(View.GONE);
        ServiceCallbacks.setRemoteText("lbl_no_new_payment_request", binding.actionText);
    }

    @Override
    public void onFilterApplied(MerchantQrInfo options) {
        deepLink = null;
        Bundle bundle = RecyclerUtils.createBundle("cameFrom", "PreviousTransactionalDetailsFragment");
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setPeachRequestId(peachId);
        sendMoneyDetailsModel.setToType(options.getResMerchantDetails().getToType());
        sendMoneyDetailsModel.setTransactionAmount(options.getResMerchantDetails().getTransactionAmount());
        sendMoneyDetailsModel.setEmailId(options.getResMerchantDetails().getEmailId());
        sendMoneyDetailsModel.setDependentId(options.getResMerchantDetails().getDependentId());
        sendMoneyDetailsModel.setCustomerAccountId(options.getResMerchantDetails().getToId());
        sendMoneyDetailsModel.setBankId(options.getResMerchantDetails().getCreditorBankId());
        sendMoneyDetailsModel.setName(options.getResMerchantDetails().getCreditorName());
        sendMoneyDetailsModel.setAccountNo(options.getResMerchantDetails().getCreditorAccountNumber());
        sendMoneyDetailsModel.setMobileNo(options.getResMerchantDetails().getCreditorMobileNumber());
        sendMoneyDetailsModel.setBankName(options.getResMerchantDetails().getCreditorBankName());
        sendMoneyDetailsModel.setIsDeregistered(options.getResMerchantDetails().getIsDeregistered());
        sendMoneyDetailsModel.setCreditorType(options.getResMerchantDetails().getToType());
        sendMoneyDetailsModel.setQrCode(referenceNumber);
        sendMoneyDetailsModel.setTransactionTypeCode("MTC");
        // A stored amount is filled in and locked from editing. Without one, the amount is left
        // unset.
        if (accountNumber != null && !TextUtils.isEmpty(accountNumber)) {
            sendMoneyDetailsModel.setAmount(accountNumber);
            sendMoneyDetailsModel.setIsNotEditAmount(true);
        }
        sendMoneyDetailsModel.setIsNotRemarksEditable(false);
        // requestType is passed through as the push message id; for a deep link this is
        // deepLink.getId().
        sendMoneyDetailsModel.setPushMessageId(requestType);
        sendMoneyDetailsModel.setField62AdditionalInfoModel(options.getField62AdditionalInfoModel());
        bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
        UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
    }

    /**
     * If the payment carries a QR code, the details lookup is retried with it. Otherwise the
     * details screen opens straight from the payment data. deepLink is cleared so the link is not
     * handled again.
     */
    @Override
    public void onValidationFailed(PaymentModel paymentModel) {
        deepLink = null;
        if(paymentModel.getQrCode() != null && !TextUtils.isEmpty(paymentModel.getQrCode())) {
            referenceNumber = paymentModel.getQrCode();
            fetchTransactionDetails(paymentModel.getQrCode());
        } else {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("cameFrom", "ScanFragment");
                // buildSendMoneyModel throws when pendingRecipient is null. The catch below logs
                // that, and no screen opens.
                PaymentTransfer sendMoneyDetailsModel = buildSendMoneyModel(paymentModel);
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
            } catch (Exception ex) {
                RecyclerUtils.logException(ex);
            }
        }
    }

    @Override
    public void onValidated() {
        // The message is shown only while the fragment is added, so a late callback after removal
        // does nothing.
        if (isAdded()) {
            showMessage(FirebaseRemoteConfig.getInstance().getString("err_transaction_history_qr"));
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onItemsCleared() {
        if (binding.footerLayout.getVisibility() == View.VISIBLE) {
            binding.sectionSevenLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.rootLayout.setBackground(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_new_request));
        }
        binding.summaryText.setVisibility(View.GONE);
        ServiceCallbacks.setRemoteText("lbl_no_new_payment_request", binding.actionText);
        binding.rootLayout.setEnabled(false);
    }

    /**
     * Stores the code so onFilterApplied can put it into the model once the details arrive.
     */
    public void fetchTransactionDetails(String referenceNumber) {
        // `this.` is required because the parameter shadows the field. This method is shared by
        // the deep-link path, the footerText click and onValidationFailed.
        this.referenceNumber = referenceNumber;
        ReferenceIdModel referenceIdModel = new ReferenceIdModel();
        referenceIdModel.setId(referenceNumber);
        balancePresenter.requestMerchantDetails(referenceIdModel);
    }

    @Override
    public void onQueryChanged(String query) {
        // Shows the same QR error text as onValidated, again only while the fragment is added.
        if (isAdded()) {
            showMessage(FirebaseRemoteConfig.getInstance().getString("err_transaction_history_qr"));
        }
    }

    @Override
    public void onPaymentSent(CustomerModel customerModel) {
        deepLink = null;
        if (customerModel.getIsLorsanoCustomer()) {
            Bundle bundle;
            PaymentTransfer sendMoneyDetailsModel;
            // Direct transfer pays the tapped request. Sender details, amount and transaction id
            // come from selectedTransaction and are locked. The remark is locked only when the
            // request has one.
            if (isDirectTransfer) {
                bundle = RecyclerUtils.createBundle("cameFrom", "HomeFragment");
                sendMoneyDetailsModel = new PaymentTransfer();
                sendMoneyDetailsModel.setTransactionTypeCode("PTC");
                sendMoneyDetailsModel.setCreditorType("Customer");
                sendMoneyDetailsModel.setMobileNo(selectedTransaction.getFromMobileNo());
                sendMoneyDetailsModel.setName(selectedTransaction.getName());
                sendMoneyDetailsModel.setAccountNo(selectedTransaction.getFromAccountNo());
                sendMoneyDetailsModel.setBankId(selectedTransaction.getFromBankId());
                sendMoneyDetailsModel.setBankName(selectedTransaction.getFromBankName());
                sendMoneyDetailsModel.setCustomerAccountId(customerModel.getCustomerId());
                sendMoneyDetailsModel.setIsLorsanoCustomer(true);
                sendMoneyDetailsModel.setTransactionId(selectedTransaction.getTransactionId());
                sendMoneyDetailsModel.setAmount(selectedTransaction.getTransactionAmount());
                sendMoneyDetailsModel.setIsNotEditAmount(true);
                if (selectedTransaction.getRemark() != null && !TextUtils.isEmpty(selectedTransaction.getRemark())) {
                    sendMoneyDetailsModel.setCreditRemarks(selectedTransaction.getRemark());
                    sendMoneyDetailsModel.setIsNotRemarksEditable(true);
                }
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
            } else {
                // The non-direct path opens contact details for the number in pendingRecipient,
                // using the name, account, bank and image returned for that customer.
                sendMoneyDetailsModel = new PaymentTransfer();
                sendMoneyDetailsModel.setTransactionTypeCode("PTC");
                sendMoneyDetailsModel.setCreditorType("Customer");
                sendMoneyDetailsModel.setMobileNo(pendingRecipient);
                sendMoneyDetailsModel.setName(customerModel.getName());
                sendMoneyDetailsModel.setAccountNo(customerModel.getCustomerAccountModel().getAccountNumber());
                sendMoneyDetailsModel.setBankId(customerModel.getCustomerAccountModel().getBankId());
                sendMoneyDetailsModel.setBankName(customerModel.getCustomerAccountModel().getBankName());
                sendMoneyDetailsModel.setCustomerAccountId(customerModel.getCustomerId());
                sendMoneyDetailsModel.setIsLorsanoCustomer(customerModel.getIsLorsanoCustomer());
                sendMoneyDetailsModel.setImagePath(customerModel.getProfileImagePath());
                bundle = new Bundle();
                bundle.putString("cameFrom", "ContactListFragment");
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
                UiHelper.getInstance().addFragment(context, ContactDetailsFragment.newInstance(), "ContactDetailsFragment", bundle, R.id.fragment_container, false);
            }
        } else {
            showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_nonblink_user"), true, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
        }
    }

    /**
     * Copies the payment's creditor details into a new PaymentTransfer. The model's transaction
     * amount must be non-null for compareTo.
     */
    public PaymentTransfer buildSendMoneyModel(PaymentModel model) {
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setToType(model.getToType());
        sendMoneyDetailsModel.setTransactionAmount(model.getTransactionAmount());
        sendMoneyDetailsModel.setEmailId(model.getEmailId());
        sendMoneyDetailsModel.setDependentId(model.getDependentId());
        sendMoneyDetailsModel.setCustomerAccountId(model.getToId());
        sendMoneyDetailsModel.setBankId(model.getCreditorBankId());
        sendMoneyDetailsModel.setName(model.getCreditorName());
        sendMoneyDetailsModel.setAccountNo(model.getCreditorAccountNumber());
        sendMoneyDetailsModel.setMobileNo(model.getCreditorMobileNumber());
        // Throws NullPointerException when pendingRecipient is null. An empty string passes but
        // leaves the display number unset.
        Objects.requireNonNull(pendingRecipient);
        if (!TextUtils.isEmpty(pendingRecipient)) {
            sendMoneyDetailsModel.setDisplayMobileNo(pendingRecipient);
        }
        // A positive transaction amount becomes the starting amount. For example, 25 gives "25",
        // while 0 leaves the amount unset.
        if (model.getTransactionAmount().compareTo(BigDecimal.ZERO) > 0) {
            sendMoneyDetailsModel.setAmount(String.valueOf(model.getTransactionAmount()));
        }
        sendMoneyDetailsModel.setBankName(model.getCreditorBankName());
        sendMoneyDetailsModel.setIsDeregistered(model.getIsDeregistered());
        sendMoneyDetailsModel.setCreditorType(model.getToType());
        if (model.getQrCode() != null && !TextUtils.isEmpty(model.getQrCode())) {
            sendMoneyDetailsModel.setQrCode(model.getQrCode());
        }
        sendMoneyDetailsModel.setTransactionTypeCode("MTC");
        // A non-empty stored amount replaces the transaction amount and stays editable. For
        // example, 25 with "150.00" stored gives "150.00".
        if (accountNumber != null && !TextUtils.isEmpty(accountNumber)) {
            sendMoneyDetailsModel.setIsNotEditAmount(false);
            sendMoneyDetailsModel.setAmount(accountNumber);
        }
        sendMoneyDetailsModel.setIsNotRemarksEditable(false);
        return sendMoneyDetailsModel;
    }

    /**
     * Gate run before every money-moving screen. Checks run in order: document verified, then at
     * least one linked bank, then isAmountInRange. It returns true only when all three pass; each
     * failure shows its own message and returns false. SessionManager's customerProfile must be non-null
     * here, because it is dereferenced without a check.
     */
    public boolean canProceedWithTransaction() {
        // Reset to true on every call, so only the out-of-range case leaves it false. The no-bank
        // case leaves it true for hideProgress.
        bankLinked = true;
        if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {
            if (!SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                if (isAmountInRange()) {
                    return true;
                } else {
                    bankLinked = false;
                    // This dialog and the no-bank dialog both pass this fragment as their
                    // listener.
                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_set_correct_transaction_limit"), true, FirebaseRemoteConfig.getInstance().getString("btn_set"), FirebaseRemoteConfig.getInstance().getString("btn_cancel"), HomeFragment.this);
                }
            } else {
                showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_no_bank"), true, FirebaseRemoteConfig.getInstance().getString("btn_link_bank"), FirebaseRemoteConfig.getInstance().getString("btn_later"), HomeFragment.this);
            }
        } else {
            showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
        }
        return false;
    }

    public void hideSecondaryBanner() {
        // Hides sectionFourLayout.
        binding.sectionFourLayout.setVisibility(View.GONE);
    }

    public void hideQuickBanner() {
        // Hides bannerLayout.
        binding.bannerLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the coach mark view directly from the activity's decor view. It does this only while
     * the coach mark is showing, and logs any exception.
     */
    public void dismissCoachMark() {
        try {
            if (coachMark != null && coachMark.isShowing) {
                ((ViewGroup) ((Activity) context).getWindow().getDecorView()).removeView(coachMark);
            }
        } catch (Exception ex) {
            RecyclerUtils.logException(ex);
        }
    }

    /**
     * Menu row adapter that reuses a recycled row when the menu list passes one in, and inflates a
     * new row otherwise.
     */
    public final class MenuItemAdapter extends PowerMenuAdapter<PowerMenuItem> {
        @Override
        public View getView(int index, View view, ViewGroup parent) {
            Context context = parent.getContext();
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.payee_dashboard_menus_row, parent, false);
            }
            // Each row shows its item's icon and title before the base adapter's getView runs.
            PowerMenuItem item = (PowerMenuItem) getItem(index);
            ((AppCompatImageView) view.findViewById(R.id.ivMenu)).setImageResource(item.getIcon());
            ((AppCompatTextView) view.findViewById(R.id.tvMenuName)).setText(item.getTitle());
            super.getView(index, view, parent);
            return view;
        }
    }
}
