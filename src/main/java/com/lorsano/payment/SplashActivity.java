/*
 * Startup screen that shows the app version and shows a dialog on rooted devices. Otherwise it
 * fetches an FCM token and posts device details to the LaunchDetails endpoint. onLinkOpened takes
 * the StartupData response and applies its config. It then shows an update prompt, a blocked or
 * MPIN-expired dialog, or schedules navigation to the login or intro screen after 1.5 seconds.
 * Lookup of a dynamic link in the launch intent runs on both the rooted and non-rooted paths, and
 * hideProgress finishes the activity.
 */
package com.lorsano.payment;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.api.ApiCallbacks;
import app.base2.MultiActionClickListener;
import app.base2.OnBoardingActivity;
import app.base2.SplashClickListener;
import app.biller.StatusCallback;
import app.constants.DateFormatPattern;
import app.util.DateFormatter;
import app.databinding2.VersionBinding;
import app.helpers.ActivityHelper;
import app.listeners.DispatchListener;
import app.listeners.DispatchRunnable;
import app.listeners.ForwardingListener;
import app.listeners.SkipDialogListener;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.model2.DeviceInfo;
import app.model2.IdFlagRecord;
import app.model4.StartupData;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.presenter.ApiCallbackHandler;
import app.presenter.ApiResponseHandler;
import app.request.RequestPresenter;
import app.security.RootChecker;
import app.sendmoney.otp.DialogActionListener;
import app.sendmoney.otp.ListenerAdapter2;

import com.lorsano.networklayer.AppLifecycleResponsePayloadObserver;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Locale;
import java.util.Objects;

public class SplashActivity extends OnBoardingActivity implements StatusCallback, ProgressHandler {

    public ApiResponseHandler apiClient;
    public String fcmToken;
    /**
     * Index passed with every delayed navigation action.
     */
    public final static int DEFAULT_INDEX = 0;
    public VersionBinding binding;
    /**
     * Last LaunchDetails response; showStatusDialog dereferences it, so onLinkOpened must store a
     * non-null value before that call.
     */
    public StartupData launchDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.setup(this);

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // Throws NullPointerException at once if the observer singleton is absent, instead of
        // registering null with this activity's lifecycle.
        Objects.requireNonNull(AppLifecycleResponsePayloadObserver.getInstance());
        getLifecycle().addObserver(AppLifecycleResponsePayloadObserver.getInstance());
        UiHelper.getInstance().setTransparentStatusBar(Build.VERSION.SDK_INT, this.getWindow());
        UiHelper.getInstance().setLightStatusBar(Build.VERSION.SDK_INT, this.getWindow(), this.binding.getRoot());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, com.lorsano.utils.R.color.white));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Runs after the binding is set, because init writes the version text into it.
        init();
    }

    public void init() {
        this.apiClient = new ApiResponseHandler(this, 0);
        try {
            String appMode = "PROD";
            String appLabel = "Version : ";
            // appMode is fixed to "PROD", so the two sides match and the label stays "Version : ",
            // followed by the package's versionName.
            if (!appMode.toLowerCase(Locale.ROOT).equalsIgnoreCase("PROD".toLowerCase(Locale.ROOT))) {
                appLabel = "Prod Version : ";
            }
            this.binding.versionText.setText(appLabel + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException exception2) {
            exception2.printStackTrace();
        }
        // A rooted device gets only the dialog: no token fetch and no launch request, so this path
        // never sends the request whose response reaches onLinkOpened.
        if (new RootChecker(this).isRooted()) {
            showDialog(this, FirebaseRemoteConfig.getInstance().getString("msg_rooted_device"), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", this);
        } else {
            // The token fetch is not awaited; its listener handles the result while the launch
            // request goes out below.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new DispatchListener(this, 1));

            RequestPresenter presenter = this.apiClient;
            DeviceInfo data = new DeviceInfo();
            // This branch runs only after the first check reported not rooted, so a fresh check is
            // made for the value sent.
            data.setRootedDevice((new RootChecker(this)).isRooted());
            String token = PrefsHelper.getInstance(ApiCallbacks.appContext).getString("deviceToken");
            // Only a stored, non-empty token is decrypted; an empty or missing value is sent as it
            // is.
            if (!TextUtils.isEmpty(token)) {
                token = AppUtils.getInstance().decrypt(token, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER");
            }
            data.setDeviceToken(token);
            data.resetHuaweiDevice();
            Objects.requireNonNull(presenter);
            // The body is the Gson JSON of DeviceInfo, sent with request code 1 to the
            // LaunchDetails path, and the response is parsed as StartupData.
            presenter.sendRequestSilently(RequestBuilder.getInstance().buildRequest((new Gson()).toJson(data), "CustomerAPI/AppStarts/LaunchDetails"), 1, "CustomerAPI/AppStarts/LaunchDetails", StartupData.class, null);
        }
        // The success and failure listeners are bound to this activity, so Play Services drops
        // them when the activity stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new ListenerAdapter2(this)).addOnFailureListener(this, new ForwardingListener(this));
    }

    /**
     * A null response skips config handling and goes to the intro screen after the delay. A
     * non-null appStart shows an update dialog in place of the status checks, whose negative
     * button uses the btn_skip text, or lbl_exit when forceUpdate is set.
     */
    @Override
    public void onLinkOpened(StartupData data) {
        this.launchDetails = data;
        if (data != null) {
            handleConfig(this.launchDetails);
            if (launchDetails.getAppStart() == null) {
                showStatusDialog();
            } else {
                String message = launchDetails.getAppStart().getDescription();
                boolean forceUpdate = launchDetails.getAppStart().isForceUpdate();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
                alertDialog.setMessage(message);
                alertDialog.setCancelable(false);
                final String negativeStr = !forceUpdate ? FirebaseRemoteConfig.getInstance().getString("btn_skip") : FirebaseRemoteConfig.getInstance().getString("lbl_exit");
                alertDialog.setNegativeButton(negativeStr, new SkipDialogListener(this, negativeStr));
                alertDialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("lbl_update"), new SplashClickListener(this, 1));
                AlertDialog dialog = alertDialog.create();
                // Skipped once the activity is finishing or destroyed, so no dialog is attached to
                // a dead window.
                if (!isFinishing() && !isDestroyed() && !dialog.isShowing()) alertDialog.show();
            }
        } else {
            delayedNavigate("IntroPagerFragment");
        }
    }

    /**
     * Order of checks: missing custData or an invalid device token leads to the intro screen; a
     * blocked account comes before MPIN expiry; any other case leads to login.
     */
    public void showStatusDialog() {
        if (launchDetails.getCustData() != null && launchDetails.getCustData().isValidDeviceToken()) {
            if (launchDetails.getCustData().isBlocked()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
                // blockedTill is parsed with the server date-time pattern and formatted with the
                // DD_MM_YYYY_HH_MM pattern for display.
                String time = DateFormatter.getInstance().formatDate(launchDetails.getCustData().getBlockedTill(), DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue(), DateFormatPattern.DATE_FORMAT_DD_MM_YYYY_HH_MM.getShortValue());
                alertDialog.setMessage(FirebaseRemoteConfig.getInstance().getString("msg_you_are_blocked_till") + " " + time);
                alertDialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("lbl_exit"), new MultiActionClickListener(this, 3));
                AlertDialog dialog = alertDialog.create();
                if (!dialog.isShowing()) {
                    // Taps outside the dialog do not dismiss it, so the user has to press the
                    // button.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else if (launchDetails.getCustData().getLoginData() != null && launchDetails.getCustData().getLoginData().getMpinExpired()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
                alertDialog.setMessage(FirebaseRemoteConfig.getInstance().getString("msg_mpin_expire"));
                alertDialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new DialogActionListener(this, 2));
                AlertDialog dialog = alertDialog.create();
                if (!dialog.isShowing()) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else {
                delayedNavigate("LoginFragment");
            }
        } else {
            delayedNavigate("IntroPagerFragment");
        }
    }

    /**
     * Posts to the calling thread's looper after 1500 ms; Looper.myLooper is null on a thread
     * without a looper, so this must run on one that has it, such as the main thread.
     */
    public void delayedNavigate(final String action) {
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new DispatchRunnable(this, action, DEFAULT_INDEX), 1500L);
    }


    @Override
    public void onStatusUpdated() {
        // Saves whatever fcmToken holds now; it must be assigned before this callback for the
        // stored token to be current.
        PrefsHelper.getInstance(ApiCallbacks.appContext).putString("KEY_FCM_TOKEN", fcmToken);
    }

    /**
     * Wraps the token and the refresh flag in an IdFlagRecord and sends it through a new
     * ApiCallbackHandler with code 1.
     */
    public void sendAuthRequest(final String fcmToken, final boolean refreshToken) {
        final IdFlagRecord data = new IdFlagRecord();
        data.id = fcmToken;
        data.flag = refreshToken;
        new ApiCallbackHandler(this, 1).setCustomerFcmToken(data);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Any hideProgress call closes the splash screen.
        finish();
    }
}
