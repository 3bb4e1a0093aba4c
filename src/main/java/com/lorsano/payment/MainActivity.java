/*
 * Hosts one fragment container and drives the app's screen flow around it, together with the
 * toolbar, bottom navigation, a side drawer and a bottom sheet of recent transactions. Screens are
 * swapped through UiHelper.addFragment, mostly after clearing the stack or with a fixed tag string
 * that other screens pass back by name through showFragment. onCreate must set the binding and
 * call init before anything touches bottomSheet or transactionAdapter, and it builds the handler
 * objects that later methods send requests through. Deep links and scanned QR data fill the payee
 * and amount fields, which onFilterApplied, buildSendMoneyDetails and onPaymentSent read later to
 * build the payment model handed to the paying screen. The callback methods implemented here turn
 * loaded data, dialog answers and session events into the next screen, or into toolbar and layout
 * changes.
 */
package com.lorsano.payment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.networklayer.AppLifecycleResponsePayloadObserver;
import com.lorsano.onboarding.CitizenFormFragment;
import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.NonCitizenFormFragment;
import com.lorsano.onboarding.OtpSuccessFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.onboarding.RegistrationSuccessFragment;
import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.onboarding.SetBiometricsFragment;
import com.lorsano.onboarding.SetMpinFragment;
import com.lorsano.onboarding.TermsAndConditionsFragment;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.PreviousTransactionalDetailsFragment;
import com.lorsano.sendandrequestmoney.ScanQrFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import transactions.RecentTransactionsAdapter;
import app.base2.OnBoardingActivity;
import app.base2.OptionClickListener;
import app.listeners.BillerEventListener;
import app.billdetails.BillPaymentSuccessFragment;
import app.biller.BackCallback;
import app.biller.DetailCallback;
import app.biller.FilterCallback;
import app.biller.PaymentCallback;
import app.biller.ResponseCallback;
import app.biller.StatusCallback;
import app.biller.ValidationCallback;
import app.api.ApiCallbacks;
import app.banking.layouts.MainMenuBaseBinding;
import app.deeplink.DeepLink;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.home.ChangeMpinFragment;
import app.home.ContactUsFragment;
import app.home.FaqListFragment;
import app.home.HomeFragment;
import app.home.MerchantsFragment;
import app.home.ProfileFragment;
import app.home.ReferralFragment;
import app.home.RewardsFragment;
import app.home.ShowroomsFragment;
import intro.IntroPagerFragment;
import app.listeners.CancelDialogListener;
import app.listeners.DispatchListener;
import app.listeners.ForwardingListener;
import app.model3.PaymentTransfer;
import app.navigation.PayeeResultListener;
import app.navigation.PayeeViewActions;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.payee.EnterMpinFragment;
import app.payee.PayeeAddedSuccessFragment;
import app.payee.PayeeEditedSuccessFragment;
import app.payee.PayeeFragment;
import app.presenter.ApiCallbackHandler;
import app.presenter.ApiResponseHandler;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.PaymentCallbacks;
import app.presenter.ResponseRouter2;
import app.presenter.SendMoneyResponseHandler;
import recharge.RechargeFragment;
import app.model2.Debitor;
import app.model2.DeviceInfo;
import app.model2.EmptyParcelModel;
import app.model2.IdFlagRecord;
import app.model2.IdHolder;
import app.model2.MobileNumberRequest;
import app.model2.PageStatusModel;
import app.model2.ReferenceIdModel;
import app.model2.StringIdRequest;
import app.model4.BooleanFlag;
import app.model4.CustomerModel;
import app.model4.MerchantQrInfo;
import app.model4.PaymentModel;
import app.model4.PaymentRequest;
import app.model4.StartupData;
import app.model4.TransactionItem;
import app.model4.TransactionList;
import app.security.RootChecker;
import app.sendmoney.otp.ActionRunner;
import app.sendmoney.otp.ListenerAdapter;
import app.sendmoney.otp.SendMoneySuccessFragment;
import app.session.SessionManager;
import app.transaction.SetTransactionLimitFragment;
import app.transaction.TransactionPagerFragment;
import app.util.RecyclerUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Locale;

public class MainActivity extends OnBoardingActivity implements PayeeViewActions, View.OnClickListener, DetailCallback, BillerEventListener,
        ProgressHandler, PaymentCallback, ResponseCallback, BackCallback, StatusCallback, ValidationCallback, FilterCallback {
    public static final int ZERO_INDEX = 0;
    /**
     * Built in onCreate with code 6; asks for merchant details by QR code in onNewIntent and
     * onValidationFailed.
     */
    public MultiStatusResponseHandler sendMoneyRouter;
    /**
     * Set only through attachWatcher; refreshCurrentFragment reads it as the registration success
     * screen when that screen is on top.
     */
    public Fragment sessionPresenter;
    /**
     * Null until init runs; toggleRecentTransactions, onBackPressed and onDetailClosed all read
     * its state.
     */
    public BottomSheetBehavior bottomSheet;
    /**
     * Set through attachForm; onConfirmed and showSessionExpired cast it to HomeFragment, so it
     * must hold one by the time either runs, or a ClassCastException follows.
     */
    public Fragment fragmentPresenter;
    /**
     * Replaced with a new instance (code 4) on each onNewIntent that carries a link type, before
     * the push message is marked read.
     */
    public PaymentCallbacks deepLinkRouter;
    public MainMenuBaseBinding binding;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Written just before each openSocialLink call; its text must match one of that method's cases
     * exactly, including the "Linkedin" spelling.
     */
    public String socialPlatform;
    public RecentTransactionsAdapter transactionAdapter;
    /**
     * Built with code 1; refreshCurrentFragment asks it for the document verification status when
     * the registration success screen is not on top.
     */
    public SendMoneyResponseHandler serviceNavigator;
    /**
     * Built with code 4; sends the recent transactions request each time the bottom sheet opens.
     */
    public SendMoneyResponseHandler fragmentNavigator;
    /**
     * Built with code 0; onCreate sends the launch details through it when the session has no
     * registered device yet.
     */
    public ApiResponseHandler startupRouter;
    public ResponseRouter2 bottomSheetRouter;
    /**
     * Set through bindView; the skip label's click calls onSuccess on it, so bindView must run
     * before the skip label can be tapped.
     */
    public PayeeResultListener skipHandler;
    public DeepLink deepLink;
    /**
     * Payment state kept across steps: onNewIntent fills these from a link, and the payment model
     * builders read them when the merchant or customer lookup comes back.
     */
    public String payeeName = "", payeeIdentifier = "", merchantCode, paymentNote, selectedNumber, fcmToken;
    /**
     * Built with code 7; checks the customer behind a "requestmoney" link's number.
     */
    public MultiStatusResponseHandler qrPaymentRouter;
    /**
     * selectBankMode picks hideProgress's next screen: true opens bank selection, false opens the
     * transaction limit screen. It starts false, so hideProgress opens the limit screen if
     * checkTransactionLimit has never run.
     */
    public boolean selectBankMode, backPressedOnce = false;
    /**
     * Sent as the page number of each recent transactions request; it starts at 1.
     */
    public int pageNumber = 1;
    /**
     * Built with code 3; looks up a merchant by mobile number when a QR payload has a number but
     * no code.
     */
    public PaymentCallbacks contactRouter;
    /**
     * Registered in onCreate for the "verifieddocuments" action and removed in onDestroy; each
     * broadcast asks again for the document verification status.
     */
    public BroadcastReceiver verifiedDocsReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            refreshCurrentFragment();
        }
    };

    /**
     * Fills the recent transactions sheet: a null result, a null list or an empty list all show
     * the empty text instead.
     */
    @Override
    public final void onDetailLoaded(TransactionList data) {
        if (data != null && data.getTransactionLists() != null && !data.getTransactionLists().isEmpty()) {
            binding.emptyTransactionsText.setVisibility(View.GONE);
            binding.transactionsList.setVisibility(View.VISIBLE);
            // The adapter's list is replaced as a whole and fully redrawn, so nothing from an
            // earlier page stays behind.
            transactionAdapter.items = data.getTransactionLists();
            transactionAdapter.notifyDataSetChanged();
        } else {
            binding.transactionsList.setVisibility(View.GONE);
            binding.emptyTransactionsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each show flag sets one toolbar view to VISIBLE or GONE. An empty or null title or subtitle
     * leaves the previous text in place instead of clearing it. When visible is false, only the
     * toolbar is hidden and the child views keep their last state.
     */
    @Override
    public final void setToolbar(boolean visible, String title, boolean showBack, boolean showSkip, boolean showNext, String subTitle,
                           boolean showMenu) {
        if (visible) {
            binding.toolbarBinding.toolbar.setVisibility(View.VISIBLE);
            if (showBack) {
                binding.toolbarBinding.backButton.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarBinding.backButton.setVisibility(View.GONE);
            }
            if (showSkip) {
                binding.toolbarBinding.skipText.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarBinding.skipText.setVisibility(View.GONE);
            }
            if (showNext) {
                binding.toolbarBinding.indexLayout.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarBinding.indexLayout.setVisibility(View.GONE);
            }
            if (showMenu) {
                binding.toolbarBinding.menuButton.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarBinding.menuButton.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(title)) {
                binding.toolbarBinding.titleText.setText(title);
            }
            if (!TextUtils.isEmpty(subTitle)) {
                binding.toolbarBinding.digitFirstText.setText(subTitle);
            }
        } else {
            binding.toolbarBinding.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFilterApplied(MerchantQrInfo data) {
        // Builds the paying screen's model from the merchant details and the fields a payment link
        // stored earlier: payeeIdentifier as the request id, payeeName as the QR code and
        // paymentNote as the push message id.
        Bundle bundle = RecyclerUtils.createBundle("cameFrom", "PreviousTransactionalDetailsFragment");
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setPeachRequestId(payeeIdentifier);
        sendMoneyDetailsModel.setToType(data.getResMerchantDetails().getToType());
        sendMoneyDetailsModel.setTransactionAmount(data.getResMerchantDetails().getTransactionAmount());
        sendMoneyDetailsModel.setEmailId(data.getResMerchantDetails().getEmailId());
        sendMoneyDetailsModel.setDependentId(data.getResMerchantDetails().getDependentId());
        sendMoneyDetailsModel.setCustomerAccountId(data.getResMerchantDetails().getToId());
        sendMoneyDetailsModel.setBankId(data.getResMerchantDetails().getCreditorBankId());
        sendMoneyDetailsModel.setName(data.getResMerchantDetails().getCreditorName());
        sendMoneyDetailsModel.setAccountNo(data.getResMerchantDetails().getCreditorAccountNumber());
        sendMoneyDetailsModel.setMobileNo(data.getResMerchantDetails().getCreditorMobileNumber());
        sendMoneyDetailsModel.setBankName(data.getResMerchantDetails().getCreditorBankName());
        sendMoneyDetailsModel.setIsDeregistered(data.getResMerchantDetails().getIsDeregistered());
        sendMoneyDetailsModel.setCreditorType(data.getResMerchantDetails().getToType());
        sendMoneyDetailsModel.setQrCode(payeeName);
        // Merchant payments carry the transaction type "MTC", the same code buildSendMoneyDetails
        // uses.
        sendMoneyDetailsModel.setTransactionTypeCode("MTC");
        // A requested amount from the link fixes the amount: merchantCode "150" sets amount "150"
        // and locks it. Without one, no amount is set here, though the merchant's
        // transactionAmount is still copied above.
        if (merchantCode != null && !TextUtils.isEmpty(merchantCode)) {
            sendMoneyDetailsModel.setAmount(merchantCode);
            sendMoneyDetailsModel.setIsNotEditAmount(true);
        }
        sendMoneyDetailsModel.setIsNotRemarksEditable(false);
        sendMoneyDetailsModel.setPushMessageId(paymentNote);
        sendMoneyDetailsModel.setField62AdditionalInfoModel(data.getField62AdditionalInfoModel());
        bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
        // The cameFrom value travels in the same bundle as the model, so the paying screen
        // receives both.
        UiHelper.getInstance().addFragment(this, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle,
                R.id.fragment_container, true);
    }

    /**
     * Returns true only when the documents are verified, at least one bank account is linked and
     * the customer's per-transaction limits fit the app's limits. Every other case shows a message
     * or a dialog and returns false. Each dialog gets this activity as its ProgressHandler, and
     * hideProgress reads selectBankMode to choose between bank selection and the limit screen.
     */
    public final boolean checkTransactionLimit() {
        // Set before the checks, so both the no-account path and the unverified path leave it
        // true; only the failed limit check below turns it off.
        selectBankMode = true;
        if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {
            if (!SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                String minLimitChk = SessionManager.getInstance().appSettings.getAmountMinLimit();
                String maxLimitChk = SessionManager.getInstance().appSettings.getAmountMaxLimit();
                String minTransactionLimit = SessionManager.getInstance().customerProfile.getPerTransactionMinLimit();
                String maxTransactionLimit = SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();
                boolean isValidLimit;
                // If either customer limit is missing, the limits count as valid and no range
                // check is made.
                if (TextUtils.isEmpty(minTransactionLimit) || minTransactionLimit == null
                        || TextUtils.isEmpty(maxTransactionLimit) || maxTransactionLimit == null) {
                    isValidLimit = true;
                } else {
                    // The customer's limits must lie within the allowed range.
                    isValidLimit = Double.parseDouble(minTransactionLimit) >= Double.parseDouble(minLimitChk)
                            && Double.parseDouble(maxTransactionLimit) <= Double.parseDouble(maxLimitChk);
                }
                // Example: app limits 10 to 5000 and customer limits 20 to 4000 pass; customer
                // limits 5 to 4000 fail, because 5 is below 10. A non-numeric limit makes
                // Double.parseDouble throw NumberFormatException, which this method does not
                // catch.
                if (!isValidLimit) {
                    selectBankMode = false;
                    showDialog(this, FirebaseRemoteConfig.getInstance().getString("msg_set_correct_transaction_limit"), true,
                            FirebaseRemoteConfig.getInstance().getString("btn_set"),
                            FirebaseRemoteConfig.getInstance().getString("btn_cancel"), this);
                } else {
                    return true;
                }
            } else {
                // No linked account: selectBankMode stays true, so the dialog's follow-up leads to
                // bank selection.
                showDialog(this, FirebaseRemoteConfig.getInstance().getString("msg_no_bank"), true,
                        FirebaseRemoteConfig.getInstance().getString("btn_link_bank"),
                        FirebaseRemoteConfig.getInstance().getString("btn_later"), this);
            }
        } else {
            showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
        }
        return false;
    }

    /**
     * Opens the sheet only when display is true and the sheet is not already expanded. A call with
     * true while it is already expanded falls into the else branch and collapses it.
     */
    public final void toggleRecentTransactions(boolean display) {
        if (display && bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            binding.bottomNav.setBackground(ContextCompat.getDrawable(this, R.drawable.wrapper_new_request_background));
            PageStatusModel pageStatusModel = new PageStatusModel();
            pageStatusModel.setPageNo(pageNumber);
            pageStatusModel.setStatus("ALL");
            // Each opening asks for the page in pageNumber with status "ALL", serialized with
            // Gson, for example {"pageNo":1,"status":"ALL"} if the model's fields carry those
            // names; request code 57 and the endpoint path go with it.
            fragmentNavigator.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(pageStatusModel),
                    "CustomerAPI/TransactionHistory/GetRecentTransactionsList"), 57,
                    "CustomerAPI/TransactionHistory/GetRecentTransactionsList", TransactionList.class,
                    ApiCallbacks.authToken);
        } else {
            // Collapsing also hides the header and restores the plain bottom menu background,
            // undoing the three changes made on opening.
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            binding.headerLayout.setVisibility(View.INVISIBLE);
            binding.bottomNav.setBackground(ContextCompat.getDrawable(this, R.drawable.wrapper_bottom_menu_bg));
        }
    }

    /**
     * Asks again for the document verification status, through the registration success screen's
     * own callback when that screen is on top of the container and through serviceNavigator
     * otherwise.
     */
    public final void refreshCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof RegistrationSuccessFragment) {
            ((RegistrationSuccessFragment) sessionPresenter).kycCallback.getDocVerificationStatus(new EmptyParcelModel());
        } else {
            serviceNavigator.getDocVerificationStatus(new EmptyParcelModel());
        }
    }

    /**
     * Wraps the id and flag in an IdFlagRecord and sends them through a new ApiCallbackHandler
     * with code 1, so no handler is kept between calls.
     */
    public final void postVerificationRequest(String id, boolean flag) {
        IdFlagRecord statusModel = new IdFlagRecord();
        statusModel.id = id;
        statusModel.flag = flag;
        new ApiCallbackHandler(this, 1).setCustomerFcmToken(statusModel);
    }

    /**
     * Closes the open dialog and the home screen's coach mark before the session check;
     * fragmentPresenter must be a HomeFragment here.
     */
    @Override
    public final void onConfirmed() {
        dismissDialog();
        ((HomeFragment) fragmentPresenter).dismissCoachMark();
        // a keep-alive that failed: the session is checked as on every screen
        checkSession();
    }

    /**
     * Must run after the binding exists, since it reads headerLayout and transactionsList from it;
     * onCreate calls it right after the click wiring and drawer setup.
     */
    public final void init() {
        bottomSheet = BottomSheetBehavior.from(binding.headerLayout);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onSlide(View bottomSheet, float slideOffset) {
                binding.backgroundView.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onStateChanged(View bottomSheet, int newState) {
                // Collapse by dragging goes through the same reset as a programmatic collapse, and
                // additionally hides backgroundView. onSlide shows backgroundView again once the
                // sheet moves.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    toggleRecentTransactions(false);
                    binding.backgroundView.setVisibility(View.GONE);
                }
            }
        });
        // The layout manager is set before the adapter so the list can lay out its first rows.
        binding.transactionsList.setLayoutManager(new LinearLayoutManager(this));
        transactionAdapter = new RecentTransactionsAdapter(this);
        binding.transactionsList.setAdapter(transactionAdapter);
        RecyclerUtils.setupRecyclerView(binding.transactionsList);
    }

    /**
     * Chooses the screen only by fragmentName; the fragment passed in is used only for its
     * arguments, which become the bundle given to addFragment. A null or unknown name opens login
     * when a customer profile exists and registration otherwise, still tagged with the name given;
     * for example "Foo" with a profile adds a LoginFragment tagged "Foo".
     */
    @Override
    public final void showFragment(String navigationCallingFrom, String cameFrom, Fragment fragmentToLoad, String fragmentName) {
        try {
            Bundle bundle = null;
            if (fragmentToLoad != null && fragmentToLoad.getArguments() != null) {
                bundle = fragmentToLoad.getArguments();
            }
            switch (fragmentName == null ? "" : fragmentName) {
                case "HomeFragment":
                    fragmentToLoad = HomeFragment.newInstance();
                    // Going home also marks the home tab in the bottom navigation, so the tab and
                    // the screen agree.
                    binding.bottomNav.getMenu().findItem(R.id.menu_home).setChecked(true);
                    break;
                case "LoginFragment":
                    fragmentToLoad = LoginFragment.newInstance();
                    break;
                case "SendMoneyFragment":
                    fragmentToLoad = SendMoneyFragment.newInstance();
                    break;
                case "PayeeManagementFragment":
                    fragmentToLoad = PayeeFragment.newInstance();
                    break;
                case "ScanFragment":
                    fragmentToLoad = new ScanQrFragment();
                    break;
                // Both success names open the same bill payment success screen. It gets an empty
                // argument bundle of its own, while addFragment still receives the arguments taken
                // from the fragment passed in.
                case "RechargeSuccessFragment":
                case "FragmentBillPaymentSuccess":
                    fragmentToLoad = new BillPaymentSuccessFragment();
                    fragmentToLoad.setArguments(new Bundle());
                    break;
                case "RechargeFragment":
                    fragmentToLoad = RechargeFragment.newInstance();
                    break;
                case "RegistrationFragment":
                    fragmentToLoad = RegistrationFragment.newInstance();
                    break;
                case "PMEnterMpinFragment":
                    fragmentToLoad = EnterMpinFragment.newInstance();
                    break;
                case "SelectBankFragment":
                    fragmentToLoad = SelectBankFragment.newInstance();
                    break;
                case "TransactionLimitFragment":
                    fragmentToLoad = SetTransactionLimitFragment.newInstance();
                    break;
                case "TransactionPagerFragment":
                    fragmentToLoad = TransactionPagerFragment.newInstance();
                    break;
                case "ContactDetailsFragment":
                    fragmentToLoad = ContactDetailsFragment.newInstance();
                    break;
                case "ContactUsFragment":
                    fragmentToLoad = ContactUsFragment.newInstance();
                    break;
                default:
                    if (SessionManager.getInstance().customerProfile != null) {
                        fragmentToLoad = LoginFragment.newInstance();
                    } else {
                        fragmentToLoad = RegistrationFragment.newInstance();
                    }
                    break;
            }
            UiHelper.getInstance().addFragment(this, fragmentToLoad, fragmentName, bundle, R.id.fragment_container, true);
        } catch (Exception e) {
            RecyclerUtils.logException(e);
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. Form screens return to registration;
     * success and main tab screens reset the stack to home; the OTP and registration success
     * screens ignore back. Only the final branch uses the back stack, the drawer and the bottom
     * sheet.
     */
    @Override
    public final void onBackPressed() {
        // The keyboard is hidden first, so no branch, not even an early return, leaves it open
        // over the next screen.
        UiHelper.getInstance().hideKeyboard(this);
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFragment instanceof CitizenFormFragment || currentFragment instanceof NonCitizenFormFragment) {
            openRegistration();
            return;
        }
        if (currentFragment instanceof SetMpinFragment) {
            // A null isMpinCreated counts as false; in that case back is not handled here and
            // falls through to the generic branch at the end.
            if ((SessionManager.getInstance().isMpinCreated == null ? Boolean.FALSE : SessionManager.getInstance().isMpinCreated)) {
                openRegistration();
                return;
            }
        }
        if (currentFragment instanceof SendMoneySuccessFragment || currentFragment instanceof BillPaymentSuccessFragment) {
            UiHelper.getInstance().clearFragmentStack(this);
            UiHelper.getInstance().addFragment(this, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container,
                    true);
        } else if (currentFragment instanceof RechargeFragment || currentFragment instanceof TransactionPagerFragment ||
                currentFragment instanceof ProfileFragment || currentFragment instanceof RewardsFragment) {
            UiHelper.getInstance().clearFragmentStack(this);
            UiHelper.getInstance().addFragment(this, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container,
                    true);
            // After a tab screen, the home tab is marked again so the bottom navigation matches
            // the screen.
            binding.bottomNav.getMenu().findItem(R.id.menu_home).setChecked(true);
        } else if (currentFragment instanceof OtpSuccessFragment || currentFragment instanceof RegistrationSuccessFragment) {
            // Back is ignored on these confirmation screens, so the user cannot return into a
            // finished step.
            return;
        } else if (currentFragment instanceof SetBiometricsFragment) {
            UiHelper.getInstance().clearFragmentStack(this);
            // Leaving biometrics setup clears the stack and lands on login, not on the previous
            // screen.
            UiHelper.getInstance().addFragment(this, LoginFragment.newInstance(), "LoginFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else if (currentFragment instanceof PayeeFragment || currentFragment instanceof SendMoneyFragment) {
            UiHelper.getInstance().clearFragmentStack(this);
            UiHelper.getInstance().addFragment(this, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container,
                    false);
        } else if (currentFragment instanceof PayeeAddedSuccessFragment || currentFragment instanceof PayeeEditedSuccessFragment) {
            UiHelper.getInstance().clearFragmentStack(this);
            UiHelper.getInstance().addFragment(this, PayeeFragment.newInstance(), "PayeeManagementFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else if (currentFragment instanceof AddUserDetailsFragment) {
            UiHelper.getInstance().clearFragmentStack(this);
            UiHelper.getInstance().addFragment(this, SendMoneyFragment.newInstance(), "SendMoneyFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else {
            // With more than one stack entry, an open drawer closes first, then an expanded sheet
            // collapses, and only then is a screen popped.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                // The drawer is opened and closed with this same gravity value everywhere in the
                // class, so the checks and calls all refer to the same drawer.
                if (binding.drawerLayout.isDrawerOpen(8388613)) {
                    binding.drawerLayout.closeDrawer(8388613);
                } else if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    super.onBackPressed();
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    binding.headerLayout.setVisibility(View.INVISIBLE);
                }
            } else if (binding.drawerLayout.isDrawerOpen(8388613)) {
                binding.drawerLayout.closeDrawer(8388613);
            } else if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                // A second back press within two seconds closes the app.
                if (backPressedOnce) {
                    // finishAffinity closes this activity and those below it in the same task.
                    finishAffinity();
                }
                // The flag is set on each first press; the runnable built with ActionRunner code 2
                // is posted on the main looper after 2000 milliseconds.
                backPressedOnce = true;
                UiHelper.getInstance().showSnackbar(this, binding.drawerLayout, getResources().getString(R.string.back_press));
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 2), 2000);
            } else {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                binding.headerLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Dispatches on the clicked view's resource id. The drawer entries close the drawer first, so
     * the new screen is not covered.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBackArrow) {
            onBackPressed();
        } else if (v.getId() == R.id.tvSkip) {
            // Relies on bindView having set skipHandler; without it, a tap on skip throws
            // NullPointerException.
            skipHandler.onSuccess();
        } else if (v.getId() == R.id.ivMenu) {
            PopupMenu popup = new PopupMenu(this, binding.toolbarBinding.menuButton);
            // Finds PopupMenu's field named "mPopup" through reflection and calls
            // setForceShowIcon(true) on the object it holds. If no such field exists the loop just
            // ends; any reflective failure is printed, and the menu still opens, without icons.
            try { // Force the popup menu to show item icons.
                Field[] fields = PopupMenu.class.getDeclaredFields();
                for (Field field : fields) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popup);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            popup.setOnMenuItemClickListener(new ForwardingListener(this));
            popup.getMenuInflater().inflate(R.menu.menu_biller, popup.getMenu());
            popup.show();
        } else if (v.getId() == R.id.bg) {
            toggleRecentTransactions(false);
        } else if (v.getId() == R.id.llMerchants) {
            closeDrawer();
            // Merchants opens only when checkTransactionLimit passes; otherwise that method has
            // already shown its message or dialog.
            if (checkTransactionLimit()) {
                UiHelper.getInstance().addFragment(this, MerchantsFragment.newInstance(), "MerchantsFragment", new Bundle(),
                        R.id.fragment_container, false);
            }
        } else if (v.getId() == R.id.llRewards) {
            closeDrawer();
            UiHelper.getInstance().addFragment(this, RewardsFragment.newInstance(), "MyRewardsFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else if (v.getId() == R.id.llFAQs) {
            closeDrawer();
            Fragment faqFragment = new FaqListFragment();
            faqFragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(this, faqFragment, "FAQFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else if (v.getId() == R.id.llContactUs) {
            closeDrawer();
            UiHelper.getInstance().addFragment(this, ContactUsFragment.newInstance(), "ContactUsFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else if (v.getId() == R.id.llLocateUs) {
            closeDrawer();
            Fragment locateUsFragment = new ShowroomsFragment();
            locateUsFragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(this, locateUsFragment, "LocateUsFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else if (v.getId() == R.id.llProfile) {
            closeDrawer();
            UiHelper.getInstance().addFragment(this, ProfileFragment.newInstance(), "ProfileFragment", new Bundle(),
                    R.id.fragment_container, false);
        } else if (v.getId() == R.id.llMicroloan) {
            closeDrawer();
            // Each "##" in the configured text becomes a line break, so "Line one##Line two" shows
            // as two lines.
            showDialog(this, FirebaseRemoteConfig.getInstance().getString("msg_microloan").replaceAll("##",
                    "\n"), true, FirebaseRemoteConfig.getInstance().getString("btn_proceed"),
                    FirebaseRemoteConfig.getInstance().getString("btn_cancel"), new ProgressHandler() {
                        @Override
                        public final void showProgress() {
                        }

                        // The proceed action comes back through this handler's hideProgress, which
                        // opens the configured microloan address with AppUtils instead of
                        // switching screens.
                        @Override
                        public final void hideProgress() {
                            AppUtils.getInstance().openUrl(FirebaseRemoteConfig.getInstance().getString("url_microloan"),
                                    MainActivity.this);
                        }
                    });
        } else if (v.getId() == R.id.llRateUs) {
            closeDrawer();
            AppUtils.getInstance().openPlayStore(this);
        } else if (v.getId() == R.id.llRefer) {
            closeDrawer();
            if (checkTransactionLimit()) {
                UiHelper.getInstance().addFragment(this, ReferralFragment.newInstance(), "ReferralFragment", new Bundle(),
                        R.id.fragment_container, false);
            }
        } else if (v.getId() == R.id.llLogout) {
            closeDrawer();
            // The dialog cannot be cancelled with back or an outside tap; only its two buttons
            // close it, and the positive one goes to OptionClickListener with code 2.
            AlertDialog.Builder logoutDialogBuilder = new AlertDialog.Builder(this);
            logoutDialogBuilder.setTitle("")
                    .setMessage(FirebaseRemoteConfig.getInstance().getString("msg_logout"))
                    .setCancelable(false)
                    .setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_yes"), new OptionClickListener(this, 2))
                    .setNegativeButton(FirebaseRemoteConfig.getInstance().getString("btn_no"), CancelDialogListener.INSTANCE);
            AlertDialog logoutDialog = logoutDialogBuilder.create();
            logoutDialog.show();
        } else if (v.getId() == R.id.ivFacebook) {
            closeDrawer();
            // The four social icons differ only in the platform name stored before openSocialLink
            // reads it.
            socialPlatform = "Facebook";
            openSocialLink();
        } else if (v.getId() == R.id.ivInstagram) {
            closeDrawer();
            socialPlatform = "Instagram";
            openSocialLink();
        } else if (v.getId() == R.id.ivLinkedIn) {
            closeDrawer();
            socialPlatform = "Linkedin";
            openSocialLink();
        } else if (v.getId() == R.id.ivYoutube) {
            closeDrawer();
            socialPlatform = "Youtube";
            openSocialLink();
        } else if (v.getId() == R.id.llTermsAndCondition) {
            closeDrawer();
            // cameFrom "MainActivity" goes in the bundle given to addFragment, while the fragment
            // itself is set up with an empty argument bundle.
            Bundle termsBundle = new Bundle();
            termsBundle.putString("cameFrom", "MainActivity");
            Fragment termsFragment = new TermsAndConditionsFragment();
            termsFragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(this, termsFragment, "TermsAndConditionsFragment",
                    termsBundle, R.id.fragment_container, true);
        }
    }

    /**
     * Order matters: the binding is created first because nearly everything below uses it, the
     * handlers are built before any request goes out, and init runs before the intent extras can
     * open a screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        getLifecycle().addObserver(AppLifecycleResponsePayloadObserver.getInstance());
        // Puts this activity in a static field of MyApplication, so other code can reach the
        // running instance.
        MyApplication.delegate = this;
        // The language is fixed to English, both as the JVM default and in this activity's
        // resource configuration, whatever the device locale is.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(locale);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        // From Android 13, RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from
        // within the app itself. It must be unregistered in onDestroy, which is done there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(verifiedDocsReceiver, new IntentFilter("verifieddocuments"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(verifiedDocsReceiver, new IntentFilter("verifieddocuments"));
        }
        // Each handler is built with this activity and an integer code; the same class appears
        // twice with different codes (4 and 1, 7 and 6), so the code is what tells the instances
        // apart.
        startupRouter = new ApiResponseHandler(this, 0);
        fragmentNavigator = new SendMoneyResponseHandler(this, 4);
        bottomSheetRouter = new ResponseRouter2(this, 2);
        qrPaymentRouter = new MultiStatusResponseHandler(this, 7);
        serviceNavigator = new SendMoneyResponseHandler(this, 1);
        contactRouter = new PaymentCallbacks(this, 3);
        sendMoneyRouter = new MultiStatusResponseHandler(this, 6);

        // All these views share this activity as click listener; onClick picks the action by view
        // id.
        binding.toolbarBinding.backButton.setOnClickListener(this);
        binding.toolbarBinding.skipText.setOnClickListener(this);
        binding.toolbarBinding.menuButton.setOnClickListener(this);
        binding.backgroundView.setOnClickListener(this);
        binding.locateUsLayout.setOnClickListener(this);
        binding.referLayout.setOnClickListener(this);
        binding.rewardsLayout.setOnClickListener(this);
        binding.merchantsLayout.setOnClickListener(this);
        binding.faqsLayout.setOnClickListener(this);
        binding.microloanLayout.setOnClickListener(this);
        binding.logoutLayout.setOnClickListener(this);
        binding.profileLayout.setOnClickListener(this);
        binding.contactUsLayout.setOnClickListener(this);
        binding.termsLayout.setOnClickListener(this);
        binding.rateUsLayout.setOnClickListener(this);
        binding.facebookIcon.setOnClickListener(this);
        binding.linkedInIcon.setOnClickListener(this);
        binding.youtubeIcon.setOnClickListener(this);
        binding.instagramIcon.setOnClickListener(this);

        // Locked closed, the drawer cannot be swiped open; dismiss opens and closes it from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, R.string.nav_open, R.string.nav_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Replaces the VM policy with one built with no detections turned on.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        binding.bottomNav.setOnNavigationItemSelectedListener(new ListenerAdapter(this));
        binding.gFormFab.setVisibility(View.GONE);
        init();
        String passedFragmentName = getIntent().getStringExtra("navigateTo");
        deepLink = getIntent().getParcelableExtra("deepLink");
        // A link with a type is followed only when a customer profile exists: login opens with the
        // link in its bundle, and payment-related types also mark the money tab. Types are
        // lowercased with Locale.ROOT first, so "SendMoney" matches "sendmoney".
        if (deepLink != null && deepLink.getDeeplinkType() != null && SessionManager.getInstance().customerProfile != null) {
            switch (deepLink.getDeeplinkType().toLowerCase(Locale.ROOT)) {
                case "recharge":
                case "billerpayment":
                case "rechargefailed":
                case "billerpaymentfailed":
                case "sendmoneyfailed":
                case "sendmoney":
                    binding.bottomNav.getMenu().findItem(R.id.menu_my_money).setChecked(true);
                    break;
                default:
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("deepLink", deepLink);
            UiHelper.getInstance().addFragment(this, LoginFragment.newInstance(), "LoginFragment", bundle, R.id.fragment_container, false);
        } else if (getIntent() != null && !TextUtils.isEmpty(passedFragmentName)) {
            switch (passedFragmentName) {
                case "LoginFragment":
                    UiHelper.getInstance().addFragment(this, LoginFragment.newInstance(), "LoginFragment", new Bundle(), R.id.fragment_container, false);
                    break;
                case "ChangeMpinFragment": {
                    Bundle bundle = new Bundle();
                    // isMpinExpired goes in the bundle given to addFragment, not in the fragment's
                    // own arguments, which are an empty bundle.
                    bundle.putBoolean("isMpinExpired", true);
                    Fragment changeMpinFragment = new ChangeMpinFragment();
                    changeMpinFragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(this, changeMpinFragment, "ChangeMpinFragment", bundle, R.id.fragment_container,
                            false);
                    break;
                }
                case "IntroPagerFragment": {
                    Fragment introPagerFragment = new IntroPagerFragment();
                    introPagerFragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(this, introPagerFragment, "IntroPagerFragment", new Bundle(), R.id.fragment_container,
                            false);
                    break;
                }
                default:
                    break;
            }
        }
        // The messaging token is fetched asynchronously; the result goes to DispatchListener with
        // code 0.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new DispatchListener(this, 0));

        // Send the device details when the session has none yet.
        if (SessionManager.getInstance().deviceRegistered == null) {
            ApiResponseHandler registrationPresenter = startupRouter;
            DeviceInfo details = new DeviceInfo();
            // The rooted flag is worked out on this device by RootChecker before the details are
            // sent.
            details.setRootedDevice(new RootChecker(this).isRooted());
            // The stored token is decrypted only when present; a missing or empty value is sent as
            // it was read. onStop and onDestroy write this same key.
            String token = PrefsHelper.getInstance(this).getString("deviceToken");
            if (!TextUtils.isEmpty(token)) {
                token = AppUtils.getInstance().decrypt(token, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER");
            }
            details.setDeviceToken(token);
            details.resetHuaweiDevice();
            registrationPresenter.fetchLaunchDetails(details);
        }
    }

    /**
     * The receiver is removed inside try because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered; the error is logged and the
     * rest still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            unregisterReceiver(verifiedDocsReceiver);
        } catch (Exception e) {
            RecyclerUtils.logException(e);
        }
        try {
            // The customer id is stored encrypted under "deviceToken", the key onCreate decrypts
            // when it sends the launch details.
            if (SessionManager.getInstance().customerProfile != null &&
                    !TextUtils.isEmpty(String.valueOf(SessionManager.getInstance().customerProfile.getCustomerId()))) {
                PrefsHelper.getInstance(ApiCallbacks.appContext).putString("deviceToken",
                        AppUtils.getInstance().encrypt(String.valueOf(SessionManager.getInstance().customerProfile.getCustomerId()),
                                "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER"));
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);
        }
        // super.onDestroy runs last, after the receiver is removed and the token is saved.
        super.onDestroy();
    }

    /**
     * Handles a link delivered to the running activity. Intents without extras, and links without
     * a type, change nothing.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            deepLink = intent.getParcelableExtra("deepLink");
            if (deepLink == null || deepLink.getDeeplinkType() == null) {
                return;
            }
            deepLinkRouter = new PaymentCallbacks(this, 4);
            IdHolder idHolder = new IdHolder();
            // The push message is marked read only when the link has a non-empty id; the link is
            // still followed either way.
            if (!TextUtils.isEmpty(deepLink.getId())) {
                idHolder.setId(deepLink.getId());
                deepLinkRouter.markPushMessageRead(idHolder);
            }
            // "browser" is compared case-sensitively here, while the switch below uses the
            // lowercased type; "Browser" therefore reaches the default branch and opens home.
            if (deepLink.getDeeplinkType().equals("browser")) {
                AppUtils.getInstance().openUrl(deepLink.getLinkUrl(), this);
            } else {
                switch (deepLink.getDeeplinkType().toLowerCase(Locale.ROOT)) {
                    case "recharge":
                    case "billerpayment":
                    case "rechargefailed":
                    case "billerpaymentfailed":
                    case "sendmoneyfailed":
                    case "sendmoney": {
                        binding.bottomNav.getMenu().findItem(R.id.menu_my_money).setChecked(true);
                        UiHelper.getInstance().addFragment(this, TransactionPagerFragment.newInstance(),
                                "TransactionPagerFragment", new Bundle(), R.id.fragment_container, false);
                        break;
                    }
                    // A documents-verified link does the same refresh as the broadcast receiver.
                    case "verifieddocuments":
                        refreshCurrentFragment();
                        break;
                    case "requestmoney":
                        // The number is kept in selectedNumber before the customer check, so
                        // onPaymentSent can fill it in as the payee's mobile number.
                        if (deepLink.getNumber() != null) {
                            selectedNumber = deepLink.getNumber();
                            StringIdRequest requestModel = new StringIdRequest();
                            requestModel.setId(selectedNumber);
                            qrPaymentRouter.checkCustomer(requestModel);
                        } else {
                            UiHelper.getInstance().addFragment(this, HomeFragment.newInstance(), "HomeFragment", new Bundle(),
                                    R.id.fragment_container, false);
                        }
                        break;
                    // payeeIdentifier, paymentNote and selectedNumber are instance fields that are
                    // only ever overwritten, never cleared. A payload lacking one keeps the value
                    // from an earlier link; payeeName and merchantCode are reset for each link.
                    case "peachrequestmoney":
                        try {
                            if (deepLink.getQrPayload() != null) {
                                if (deepLink.getId() != null && !TextUtils.isEmpty(deepLink.getId())) {
                                    paymentNote = deepLink.getId();
                                }
                                // A payload that fails to parse throws into the catch below, which
                                // only logs it, so no screen changes.
                                PaymentRequest qrCodeModel = parseQrPayload(deepLink.getQrPayload());
                                // The request id is overwritten only when the payload has one.
                                if (qrCodeModel.getPeachRequestId() != null) {
                                    payeeIdentifier = qrCodeModel.getPeachRequestId();
                                }
                                // payeeName and merchantCode are cleared before reading, so a link
                                // without a code or amount does not reuse the previous link's
                                // values.
                                payeeName = "";
                                if (qrCodeModel.getQRCode() != null) {
                                    payeeName = qrCodeModel.getQRCode();
                                }
                                merchantCode = null;
                                if (qrCodeModel.getRequestedAmount() != null && !TextUtils.isEmpty(qrCodeModel.getRequestedAmount())) {
                                    merchantCode = qrCodeModel.getRequestedAmount();
                                }
                                // The QR code wins over the mobile number; a payload with both is
                                // looked up by code only.
                                if (payeeName != null && !TextUtils.isEmpty(payeeName)) {
                                    // A name is present: look up the merchant by it.
                                    ReferenceIdModel referenceIdModel = new ReferenceIdModel();
                                    referenceIdModel.setId(payeeName);
                                    sendMoneyRouter.requestMerchantDetails(referenceIdModel);
                                } else if (qrCodeModel.getMerchantMobileNumber() != null &&
                                        !TextUtils.isEmpty(qrCodeModel.getMerchantMobileNumber())) {
                                    // A mobile number is present: look up the merchant by it.
                                    selectedNumber = qrCodeModel.getMerchantMobileNumber();
                                    MobileNumberRequest mobileNumberRequestModel = new MobileNumberRequest();
                                    mobileNumberRequestModel.setMobileNumber(selectedNumber);
                                    // The mobile number path goes through contactRouter, a
                                    // separate handler from the code path's sendMoneyRouter.
                                    contactRouter.fetchMerchantDetails(mobileNumberRequestModel);
                                } else {
                                    // In any other case land the user on home page only
                                    UiHelper.getInstance().addFragment(this, HomeFragment.newInstance(), "HomeFragment", new Bundle(),
                                            R.id.fragment_container, false);
                                }
                            }
                        } catch (Exception e) {
                            RecyclerUtils.logException(e);
                        }
                        break;
                    // Any other type opens home.
                    default:
                        UiHelper.getInstance().addFragment(this, HomeFragment.newInstance(), "HomeFragment", new Bundle(),
                                R.id.fragment_container, false);
                        break;
                }
            }
        }
    }

    /**
     * Saves the same encrypted customer id as onDestroy on every stop, because the process can end
     * without onDestroy being called.
     */
    @Override
    public final void onStop() {
        try {
            if (SessionManager.getInstance().customerProfile != null &&
                    !TextUtils.isEmpty(String.valueOf(SessionManager.getInstance().customerProfile.getCustomerId()))) {
                PrefsHelper.getInstance(ApiCallbacks.appContext).putString("deviceToken",
                        AppUtils.getInstance().encrypt(String.valueOf(SessionManager.getInstance().customerProfile.getCustomerId()),
                                "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER"));
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);
        }
        super.onStop();
    }

    /**
     * Stores the returned flag as the profile's document verification state, which
     * checkTransactionLimit reads; the profile must not be null.
     */
    @Override
    public final void onResponse(BooleanFlag bluetoothFlags) {
        SessionManager.getInstance().customerProfile.setDocumentVerified(bluetoothFlags.getFlag());
    }

    /**
     * Opens a tapped recent transaction. With "repeatClick" set it prefills a new payment;
     * otherwise it shows the transaction details. The sheet is collapsed first in every case.
     */
    @Override
    public final void onItemClick(Bundle bundle) {
        toggleRecentTransactions(false);
        if (bundle.getBoolean("repeatClick")) {
            TransactionItem transactionItem = bundle.getParcelable("TransactionListModel");
            // "RCG" is matched case-insensitively; the name "Mobile Recharge" picks "PREPAID" and
            // any other name picks "AIRBOXPREPAID" as the recharge screen's cameFrom.
            if (transactionItem.getTransactionTypeCode().equalsIgnoreCase("RCG")) {
                // A fresh bundle here drops the original keys, so the recharge screen only sees
                // cameFrom, mobileNumber and amount.
                bundle = new Bundle();
                bundle.putString("cameFrom", transactionItem.getName().equalsIgnoreCase("Mobile Recharge") ?
                        "PREPAID" : "AIRBOXPREPAID");
                bundle.putString("mobileNumber", transactionItem.getMobileNo());
                bundle.putString("amount", transactionItem.getTransactionAmount());
                UiHelper.getInstance().addFragment(this, RechargeFragment.newInstance(), "RechargeFragment",
                        bundle, R.id.fragment_container, true);
            } else {
                TransactionItem transactionModel = bundle.getParcelable("TransactionListModel");
                // The non-recharge path adds its keys to the incoming bundle, so the original
                // keys, including "repeatClick", reach the paying screen too.
                bundle.putString("cameFrom", "PreviousTransactionalDetailsFragment");
                PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
                sendMoneyDetailsModel.setBankId(transactionModel.getBankId());
                sendMoneyDetailsModel.setName(transactionModel.getName());
                sendMoneyDetailsModel.setBeneficiaryName(transactionModel.getName());
                sendMoneyDetailsModel.setNickName(transactionModel.getName());
                sendMoneyDetailsModel.setAccountNo(transactionModel.getToAccountNo());
                sendMoneyDetailsModel.setMobileNo(transactionModel.getMobileNo());
                sendMoneyDetailsModel.setTransactionTypeCode(transactionModel.getTransactionTypeCode());
                Debitor debitorSendMoney = new Debitor();
                debitorSendMoney.setDebitorBankId(transactionModel.getDebitorId());
                debitorSendMoney.setDebitorAccountNumber(transactionModel.getFromAccountNo());
                debitorSendMoney.setDebitorId(transactionModel.getDebitorId());
                // A repeated amount is prefilled but stays editable, unlike a merchant's requested
                // amount.
                if (!TextUtils.isEmpty(transactionModel.getTransactionAmount()) && transactionModel.getTransactionAmount() != null) {
                    sendMoneyDetailsModel.setAmount(transactionModel.getTransactionAmount());
                    sendMoneyDetailsModel.setIsNotEditAmount(false);
                }
                if (transactionModel.getCreditorType() != null) {
                    sendMoneyDetailsModel.setCreditorType(transactionModel.getCreditorType());
                    // Remarks stay editable only when a creditor type is present; otherwise the
                    // flag is not set here.
                    sendMoneyDetailsModel.setIsNotRemarksEditable(false);
                }
                if (transactionModel.getQrCode() != null) {
                    sendMoneyDetailsModel.setQrCode(transactionModel.getQrCode());
                }
                if (!TextUtils.isEmpty(transactionModel.getRemark()) && transactionModel.getRemark() != null) {
                    sendMoneyDetailsModel.setCreditRemarks(transactionModel.getRemark());
                }
                sendMoneyDetailsModel.setCustomerAccountId(transactionModel.getCreditorId());
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
                UiHelper.getInstance().addFragment(this, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment",
                        bundle, R.id.fragment_container, true);
            }
        } else {
            // Without "repeatClick", the same bundle goes to the details screen, marked as coming
            // from the transaction list.
            bundle.putString("cameFrom", "AllTransactionFragment");
            UiHelper.getInstance().addFragment(this,
                    PreviousTransactionalDetailsFragment.newInstance(),
                    "PreviousTransactionalDetailsFragment", bundle, R.id.fragment_container, true);
        }
    }

    /**
     * A payment model with a QR code leads to a merchant lookup by that code; without one, the
     * paying screen opens right away with the model from buildSendMoneyDetails.
     */
    @Override
    public final void onValidationFailed(PaymentModel data) {
        if (data.getQrCode() != null && !TextUtils.isEmpty(data.getQrCode())) {
            // A name is present: look up the merchant by it.
            payeeName = data.getQrCode();
            payeeName = data.getQrCode();
            ReferenceIdModel referenceIdModel = new ReferenceIdModel();
            referenceIdModel.setId(payeeName);
            sendMoneyRouter.requestMerchantDetails(referenceIdModel);
        } else {
            try {
                Bundle bundle = new Bundle();
                bundle.putString("cameFrom", "ScanFragment");
                bundle.putParcelable("SendMoneyDetailsModel", buildSendMoneyDetails(data));
                UiHelper.getInstance().addFragment(this, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment",
                        bundle, R.id.fragment_container, true);
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }
        }
    }

    /**
     * Persists whatever fcmToken holds at the time under "KEY_FCM_TOKEN".
     */
    @Override
    public final void onStatusUpdated() {
        PrefsHelper.getInstance(ApiCallbacks.appContext).putString("KEY_FCM_TOKEN", fcmToken);
    }

    @Override
    public final void bindView(PayeeResultListener payeeNavigationHandler) {
        skipHandler = payeeNavigationHandler;
    }

    @Override
    public final void setBackVisible(boolean flag) {
        // Shows or hides the logo image.
        binding.logoImage.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setNextVisible(boolean flag) {
        // Shows or hides the bottom navigation.
        binding.bottomNav.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onLinkOpened(StartupData data) {
        // Passes the startup data on to the inherited handleConfig.
        handleConfig(data);
    }

    @Override
    public final void onItemSelected(int status) {
    }

    /**
     * Maps socialPlatform to a fixed profile address and opens it through a chooser, so the user
     * picks the app each time. Switching on a null String throws NullPointerException, so
     * socialPlatform must be set first.
     */
    public final void openSocialLink() {
        String url = "";
        switch (socialPlatform) {
            case "Facebook":
                url = "https://www.facebook.com/examplecorp/";
                break;
            case "Instagram":
                url = "https://www.instagram.com/examplecorp";
                break;
            case "Linkedin":
                url = "https://www.linkedin.com/company/examplecorp/";
                break;
            case "Youtube":
                url = "https://www.youtube.com/user/ExampleCorp";
                break;
        }
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(Intent.createChooser(browserIntent, "Open with:"));
    }

    @Override
    public final void setProgressVisible(boolean flag) {
        // Passing 0 to setBackgroundResource removes the background, so false clears it.
        binding.contentLayout.setBackgroundResource(flag ? R.drawable.ic_background_b : 0);
    }

    /**
     * Closes the drawer only if it is open.
     */
    public final void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(8388613)) {
            binding.drawerLayout.closeDrawer(8388613);
        }
    }

    /**
     * Clears the tokens and the session before the stack, then shows login on an empty stack;
     * onCancel does the same.
     */
    @Override
    public final void onRetry() {
        clearTokens();
        clearSession();
        UiHelper.getInstance().clearFragmentStack(this);
        UiHelper.getInstance().addFragment(this, LoginFragment.newInstance(), "LoginFragment", new Bundle(), R.id.fragment_container,
                true);
    }

    /**
     * Builds the paying screen's model from a scanned payment model. The amount rules are applied
     * in order: a positive transaction amount is copied first, and a requested merchantCode then
     * replaces it and locks it. getTransactionAmount must not be null.
     */
    public final PaymentTransfer buildSendMoneyDetails(PaymentModel qrCodeModel) {
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setToType(qrCodeModel.getToType());
        sendMoneyDetailsModel.setTransactionAmount(qrCodeModel.getTransactionAmount());
        sendMoneyDetailsModel.setEmailId(qrCodeModel.getEmailId());
        sendMoneyDetailsModel.setDependentId(qrCodeModel.getDependentId());
        sendMoneyDetailsModel.setCustomerAccountId(qrCodeModel.getToId());
        sendMoneyDetailsModel.setBankId(qrCodeModel.getCreditorBankId());
        sendMoneyDetailsModel.setName(qrCodeModel.getCreditorName());
        sendMoneyDetailsModel.setAccountNo(qrCodeModel.getCreditorAccountNumber());
        sendMoneyDetailsModel.setMobileNo(qrCodeModel.getCreditorMobileNumber());
        // The number kept from an earlier lookup becomes the display number whenever it is set.
        if (null != selectedNumber && !TextUtils.isEmpty(selectedNumber)) {
            sendMoneyDetailsModel.setDisplayMobileNo(selectedNumber);
        }
        // Example: 25.50 gives amount "25.50"; zero or a negative amount leaves the amount unset.
        if (qrCodeModel.getTransactionAmount().compareTo(BigDecimal.ZERO) > 0) {
            sendMoneyDetailsModel.setAmount(String.valueOf(qrCodeModel.getTransactionAmount()));
        }
        sendMoneyDetailsModel.setBankName(qrCodeModel.getCreditorBankName());
        sendMoneyDetailsModel.setIsDeregistered(qrCodeModel.getIsDeregistered());
        sendMoneyDetailsModel.setCreditorType(qrCodeModel.getToType());
        if (qrCodeModel.getQrCode() != null && !TextUtils.isEmpty(qrCodeModel.getQrCode())) {
            sendMoneyDetailsModel.setQrCode(qrCodeModel.getQrCode());
        }
        sendMoneyDetailsModel.setTransactionTypeCode("MTC");
        // Runs after the copy above, so merchantCode "30" wins over a scanned 25.50 and cannot be
        // edited.
        if (merchantCode != null && !TextUtils.isEmpty(merchantCode)) {
            sendMoneyDetailsModel.setIsNotEditAmount(true);
            sendMoneyDetailsModel.setAmount(merchantCode);
        }
        sendMoneyDetailsModel.setIsNotRemarksEditable(false);
        // paymentNote is copied even when no link set it, in which case it is null or a value from
        // an earlier link.
        sendMoneyDetailsModel.setPushMessageId(paymentNote);
        return sendMoneyDetailsModel;
    }

    @Override
    public final void setHeaderVisible(boolean flag) {
        // Switches between the post-login toolbar background and the default one.
        binding.toolbarBinding.toolbar.setBackgroundResource(flag ? R.drawable.wrapper_toolbar_postlogin : R.drawable.wrapper_toolbar_bg);
    }

    @Override
    public final void showProgress() {
    }

    /**
     * Clears the stack so that back from registration cannot return into the abandoned forms.
     */
    public final void openRegistration() {
        UiHelper.getInstance().clearFragmentStack(this);
        UiHelper.getInstance().addFragment(this, RegistrationFragment.newInstance(), "RegistrationFragment", new Bundle(),
                R.id.fragment_container, true);
    }

    @Override
    public final void onQueryChanged(String query) {
        // The query text is ignored; the configured error message is shown instead.
        showMessage(FirebaseRemoteConfig.getInstance().getString("err_transaction_history_qr"));
    }

    @Override
    public final void onValidated() {
    }

    @Override
    public final void attachForm(Fragment form) {
        // Keeps the screen that later code casts to HomeFragment.
        fragmentPresenter = form;
    }

    @Override
    public final void attachWatcher(Fragment presenter) {
        // Keeps the screen refreshCurrentFragment uses when the registration success screen is on
        // top.
        sessionPresenter = presenter;
    }

    /**
     * Also the follow-up of checkTransactionLimit's dialogs: selectBankMode true leads to bank
     * selection, false to the limit screen.
     */
    @Override
    public final void hideProgress() {
        if (selectBankMode) {
            UiHelper.getInstance().addFragment(this, SelectBankFragment.newInstance(), "SelectBankFragment",
                    new Bundle(), R.id.fragment_container, true);
        } else {
            UiHelper.getInstance().addFragment(this, SetTransactionLimitFragment.newInstance(), "TransactionLimitFragment",
                    new Bundle(), R.id.fragment_container, true);
        }
    }

    @Override
    public final void onDetailClosed() {
        // Runs the session-expired handling, including the coach mark and drawer cleanup, before
        // collapsing an open sheet.
        showSessionExpired(this);
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            binding.headerLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toggles the drawer; because the drawer is locked closed, this is the way it opens.
     */
    @Override
    public final void dismiss() {
        if (binding.drawerLayout.isDrawerOpen(8388613)) {
            binding.drawerLayout.closeDrawer(8388613);
        } else {
            binding.drawerLayout.openDrawer(8388613);
        }
    }

    @Override
    public final void showSessionExpired(Activity activity) {
        // After the inherited handling, the home coach mark is dismissed, so fragmentPresenter
        // must be a HomeFragment, and the drawer is closed.
        super.showSessionExpired(activity);
        ((HomeFragment) fragmentPresenter).dismissCoachMark();
        closeDrawer();
    }

    @Override
    public final void onBack() {
    }

    /**
     * A registered customer opens the contact details screen prefilled as a customer transfer with
     * type "PTC" and selectedNumber as the mobile number. Anyone else leads to home with an empty
     * bundle.
     */
    @Override
    public final void onPaymentSent(CustomerModel payeeDetailsModel) {
        Bundle bundle;
        Fragment fragment;
        String fragmentName;
        if (payeeDetailsModel.getIsLorsanoCustomer()) {
            PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
            sendMoneyDetailsModel.setTransactionTypeCode("PTC");
            sendMoneyDetailsModel.setCreditorType("Customer");
            sendMoneyDetailsModel.setMobileNo(selectedNumber);
            sendMoneyDetailsModel.setName(payeeDetailsModel.getName());
            // getCustomerAccountModel is read three times and must not be null for a registered
            // customer.
            sendMoneyDetailsModel.setAccountNo(payeeDetailsModel.getCustomerAccountModel().getAccountNumber());
            sendMoneyDetailsModel.setBankId(payeeDetailsModel.getCustomerAccountModel().getBankId());
            sendMoneyDetailsModel.setBankName(payeeDetailsModel.getCustomerAccountModel().getBankName());
            sendMoneyDetailsModel.setCustomerAccountId(payeeDetailsModel.getCustomerId());
            sendMoneyDetailsModel.setIsLorsanoCustomer(payeeDetailsModel.getIsLorsanoCustomer());
            sendMoneyDetailsModel.setImagePath(payeeDetailsModel.getProfileImagePath());
            bundle = new Bundle();
            bundle.putString("cameFrom", "ContactListFragment");
            bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
            fragment = ContactDetailsFragment.newInstance();
            fragmentName = "ContactDetailsFragment";
        } else {
            fragment = HomeFragment.newInstance();
            fragmentName = "HomeFragment";
            bundle = new Bundle();
        }
        UiHelper.getInstance().addFragment(this, fragment, fragmentName, bundle, R.id.fragment_container, false);
    }

    @Override
    public final void onCancel() {
        // Same reset as onRetry: tokens and session cleared, stack emptied, login shown.
        clearTokens();
        clearSession();
        UiHelper.getInstance().clearFragmentStack(this);
        UiHelper.getInstance().addFragment(this, LoginFragment.newInstance(), "LoginFragment", new Bundle(), R.id.fragment_container,
                true);
    }
}
