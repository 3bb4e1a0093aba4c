package com.lorsano.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.base2.OnBoardingActivity;
import app.onboarding.binding.LoginMpinBaseBinding;
import app.biometric.FingerprintDialog;
import app.biller.BackCallback;
import app.biller.BillerSelectCallback;
import app.biller.GroupListener;
import app.biller.JobListener;
import app.biller.LinkCallback;
import app.util.RecyclerUtils;
import app.deeplink.DeepLink;
import app.security.RootChecker;
import app.ui.listeners.FingerprintLoginCallback;
import app.ui.listeners.LoginWatcher;
import app.model4.CustomerProfile;
import app.model4.RefCodeTokenInfo;
import app.model4.StartupData;
import app.navigation.ProgressHandler;
import app.presenter.ApiCallbackHandler;
import app.presenter.ApiResponseHandler;
import app.presenter.PaymentCallbacks;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.ResponseRouter;
import app.model2.DeviceInfo;
import app.model2.EmptyParcelModel;
import app.model2.IdHolder;
import app.session.SessionManager;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;

import java.util.Locale;

/**
 * MPIN login screen. It handles forgot-MPIN, fingerprint entry, and routing after login, including
 * deep links. The presenters are created in onViewCreated, so they are null before the view
 * exists.
 */
public class LoginFragment extends CoreFragment implements View.OnClickListener, GroupListener, JobListener, BillerSelectCallback,
        LinkCallback, BackCallback, ProgressHandler {
    public static final int defaultMode;
    public LoginMpinBaseBinding binding;
    public Context context;
    public FingerprintDialog fingerprintDialog;
    public ApiCallbackHandler registrationPresenter;
    public ResponseRouter deepLinkPresenter;
    public MultiStatusResponseHandler resultPresenter;
    public Intent intent;
    public ApiResponseHandler loginPresenter;
    public DeepLink deepLink;
    public boolean isRegistrationFlow = false;
    /**
     * Set when the server rejects the device token; the stored tokens are then cleared.
     */
    public boolean isTokenInvalid = false;

    static {
        defaultMode = 0;
    }

    public LoginFragment() {
    }

    /**
     * A function to handle the onBillerSelected event and navigate to the next screen
     *
     * @param tokenInfo – An object of the {@link RefCodeTokenInfo} that holds refCode and Tokens
     * @return void
     **/
    @Override
    public void onBillerSelected(RefCodeTokenInfo tokenInfo) {
        // The ref code goes into the session before OtpFragment is added with cameFrom set to
        // "LoginFragment".
        SessionManager.getInstance().refCode = tokenInfo.getRefCode();
        String cameFrom = "cameFrom";
        String cameFromValue = "LoginFragment";
        Bundle args = RecyclerUtils.createBundle(cameFrom, cameFromValue);
        OtpFragment otpFragment = OtpFragment.newInstance();
        UiHelper.getInstance().addFragment(context, otpFragment, "OtpFragment", args, R.id.fragment_container, true);
    }

    /**
     * Listener for Event where deep Link is handled
     *
     * @param startupData – An object that stores necessary information when opening deep links
     * @return void
     **/
    @Override
    public void onLinkOpened(StartupData startupData) {
        // A null startupData is ignored. The cast requires the host activity to be
        // OnBoardingActivity, otherwise it throws ClassCastException.
        if (startupData != null) {
            ((OnBoardingActivity) context).handleConfig(startupData);
            if (isRegistrationFlow) {
                UiHelper.getInstance().addFragment(context, RegistrationFragment.newInstance(), "RegistrationFragment", new Bundle(), R.id.fragment_container, true);
            } else {
                // With no linked accounts, forgot-MPIN is requested directly. Otherwise the user
                // first validates an account.
                if (SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                    resultPresenter.requestForgotMpin(new EmptyParcelModel());
                } else {
                    Fragment accountValidationFragment = new AccountValidationFragment();
                    accountValidationFragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(context, accountValidationFragment, "OtpFragment", new Bundle(), R.id.fragment_container, true);
                }
            }
        }
    }

    /**
     * Opens the registration success screen for a first login without linked accounts, else the home screen
     *
     * @param customerProfile – The loaded customer profile
     **/
    public void openLandingScreen(CustomerProfile customerProfile) {
        // First login is read from the parameter, but the account list from the session. The
        // success screen opens only when both conditions hold.
        if (customerProfile.getFirstLogin() && SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
            UiHelper.getInstance().addFragment(context, RegistrationSuccessFragment.newInstance(), "RegistrationSuccessFragment", new Bundle(), R.id.fragment_container, true);
        } else {
            Analytics.instance.showFragment("OnBoarding", "app", this, "HomeFragment");
        }
    }

    /**
     * Stores the customer profile and opens the screen requested by the deep link, if any
     *
     * @param customerProfile – The loaded customer profile
     **/
    public void onCustomerProfileLoaded(CustomerProfile customerProfile) {
        ((OnBoardingActivity) context).handleUser(customerProfile);
        // Authentication flag and KYC status are stored before the fragment stack is cleared and
        // navigation starts.
        SessionManager.getInstance().loggedIn = Boolean.TRUE;
        PrefsHelper.getInstance(ApiCallbacks.appContext).putBoolean("kycStatus", customerProfile.getLorsanoKycStatus());
        // unboxed only to fail on a missing status
        customerProfile.getLorsanoKycStatus().booleanValue();
        // Cleared so that back does not return to the login screen.
        UiHelper.getInstance().clearFragmentStack(context);
        DeepLink deepLink = this.deepLink;
        if (deepLink != null) {
            PaymentCallbacks deepLinkDetailsPresenter = new PaymentCallbacks(this, 4);
            IdHolder idHolder = new IdHolder();
            // The link is marked read only when it has an id. Navigation below goes ahead either
            // way.
            if (!TextUtils.isEmpty(deepLink.getId())) {
                idHolder.setId(deepLink.getId());
                deepLinkDetailsPresenter.markPushMessageRead(idHolder);
            }
            String tag = "HomeFragment";
            Fragment fragment = this;
            // Locale.ROOT keeps lowercasing independent of the device language. A null type throws
            // here. Transaction types keep this fragment but switch the tag. Request-money types
            // pass a new LoginFragment carrying the link. "verifieddocuments" goes to the landing
            // screen, and any other type goes to HomeFragment.
            switch (deepLink.getDeeplinkType().toLowerCase(Locale.ROOT)) {
                case "sendmoneyfailed":
                case "recharge":
                case "billerpayment":
                case "sendmoney":
                case "billerpaymentfailed":
                case "rechargefailed":
                    tag = "TransactionPagerFragment";
                    break;
                case "peachrequestmoney":
                case "requestmoney": {
                    // The new instance receives the deep link as an argument, and its onCreate
                    // reads it back.
                    fragment = newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("deepLink", deepLink);
                    fragment.setArguments(bundle);
                    break;
                }
                case "verifieddocuments":
                    openLandingScreen(customerProfile);
                    return;
                default:
                    break;
            }
            Analytics.instance.showFragment("OnBoarding", "app", fragment, tag);
        } else {
            openLandingScreen(customerProfile);
        }
    }

    /**
     * Click listener for Event
     *
     * @param view – The corresponding UI component
     * @return void
     **/
    @Override
    public void onClick(View view) {
        if (view == binding.forgotMpinText) {
            // With no access token, launch details are fetched with the device info first.
            // Otherwise the current session's accounts decide the next screen.
            if (TextUtils.isEmpty(ApiCallbacks.authToken)) {
                isRegistrationFlow = false;
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.setRootedDevice(new RootChecker(context).isRooted());
                String deviceToken = PrefsHelper.getInstance(context).getString("deviceToken");
                // The token is decrypted only when present. An empty or null token is passed on
                // unchanged.
                deviceInfo.setDeviceToken(!TextUtils.isEmpty(deviceToken)
                        ? AppUtils.getInstance().decrypt(deviceToken, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER")
                        : deviceToken);
                deviceInfo.resetHuaweiDevice();
                loginPresenter.fetchLaunchDetails(deviceInfo);
            } else {
                if (SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                    resultPresenter.requestForgotMpin(new EmptyParcelModel());
                } else {
                    Fragment accountValidationFragment = new AccountValidationFragment();
                    accountValidationFragment.setArguments(new Bundle());
                    UiHelper.getInstance().addFragment(context, accountValidationFragment, "OtpFragment", new Bundle(), R.id.fragment_container, true);
                }
            }
        } else if (view == binding.fingerprintImage) {
            // Gated by the stored preference. When it is off, a dialog tells the user to enable
            // fingerprint from the profile.
            boolean fingerPrintEnable = PrefsHelper.getInstance(context).getBoolean("isFingerPrintEnable");
            if (fingerPrintEnable) {
                FingerprintDialog.FingerprintDialogBuilder fingerPrintDialog = new FingerprintDialog.FingerprintDialogBuilder(context);
                fingerPrintDialog.title = FirebaseRemoteConfig.getInstance().getString("app_name");
                fingerPrintDialog.subtitle = FirebaseRemoteConfig.getInstance().getString("ttl_fingerprint");
                fingerPrintDialog.description = FirebaseRemoteConfig.getInstance().getString("lbl_fingerprint_description");
                fingerPrintDialog.cancelText = FirebaseRemoteConfig.getInstance().getString("btn_cancel");
                fingerprintDialog = new FingerprintDialog(fingerPrintDialog);
                fingerprintDialog.show(new FingerprintLoginCallback(this));
            } else {
                String message = FirebaseRemoteConfig.getInstance().getString("msg_enable_fingerprint_biometric_from_profile");
                String positiveText = FirebaseRemoteConfig.getInstance().getString("btn_ok");
                showDialog(context, message, false, positiveText, "", null);
            }
        }

    }

    /**
     * A function that determines what happens when the user navigates onto the fragment.
     **/
    @Override
    public void onResume() {
        super.onResume();
        // Toolbar and status bar updates are skipped while no context is attached.
        if (context != null) {
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setNextVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
            Analytics.instance.setBackVisible(false);
        }
    }

    /**
     * A function to perform actions once binding is complete
     *
     * @return void
     **/
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.forgotMpinText.setOnClickListener(this);
        binding.fingerprintImage.setOnClickListener(this);
        PrefsHelper.getInstance(ApiCallbacks.appContext).getBoolean("kycStatus");
        loginPresenter = new ApiResponseHandler(this, 0);
        registrationPresenter = new ApiCallbackHandler(this, 2);
        deepLinkPresenter = new ResponseRouter(this, 0);
        resultPresenter = new MultiStatusResponseHandler(this, 2);
        binding.otpView.addTextChangedListener(new LoginWatcher(this));
    }

    /**
     * A function to fetch the newInstance of the fragment
     *
     * @return newly initiated instance
     **/
    public static LoginFragment newInstance() {
        // An empty bundle still makes getArguments non-null. onCreate then reads a null deepLink,
        // and login goes straight to the landing screen.
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgress() {

    }

    /**
     * A function to handle the onBillerDe-Selected event
     *
     * @param tokenInfo – Token information
     * @return void
     **/
    @Override
    public void onBillerDeselected(RefCodeTokenInfo tokenInfo) {

    }

    @Override
    public void hideProgress() {
        // Any hideProgress call clears the stack and opens RegistrationFragment.
        UiHelper.getInstance().clearFragmentStack(context);
        UiHelper.getInstance().addFragment(context, RegistrationFragment.newInstance(), "RegistrationFragment", new Bundle(), R.id.fragment_container, true);
    }

    /**
     * A function to set the context of the current fragment
     *
     * @return void
     **/
    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the argument is missing, so onCustomerProfileLoaded goes straight to
        // openLandingScreen.
        if (getArguments() != null) {
            deepLink = getArguments().getParcelable("deepLink");
        }
    }

    /**
     * A function to initialize layout UI components
     *
     * @param inflater – Layout inflater
     * @param container –
     * @param savedInstanceState – Default bundle
     * @return void
     **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LoginMpinBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    /**
     * Unhandled back event
     **/
    @Override
    public void onBack() {

    }
}
