/*
 * Hosts a web page from the remote-config url_rewards in a WebView and turns JavaScript alerts
 * from that page into in-app navigation. onViewCreated configures and clears the WebView, loads
 * the page, and installs a client that keeps every link inside the WebView plus a chrome client
 * that handles alerts and geolocation prompts. Alerts and location grants are honoured only when
 * the page's scheme, host and port match the rewards URL, as checked by isRewardsOrigin. All alert
 * targets but the payee one first pass checkEligibility, which records in selectBankNext which
 * dialog it showed; hideProgress then opens bank selection or the transaction-limit screen from
 * that field.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.billdetails.BillPaymentFragment;
import app.connectivity.NetworkChecker;
import app.databinding2.WebViewBase;
import app.main.UiHelper;
import app.navigation.ProgressHandler;
import app.payee.PayeeFragment;
import app.session.SessionManager;
import app.transaction.SetTransactionLimitFragment;
import app.util.RecyclerUtils;

import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.payment.R;
import com.lorsano.sendandrequestmoney.ScanQrFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import recharge.RechargeFragment;

import java.util.Locale;

public class RewardsFragment extends CoreFragment implements ProgressHandler {
    public WebViewBase binding;
    public Context context;
    /**
     * Read in onViewCreated; both the page load and isRewardsOrigin depend on it.
     */
    public String rewardsUrl;
    public static final int NONE = 0x00;
    /**
     * Boxed flag that stays null until checkEligibility first runs; it is true unless the last
     * check ended at the transaction-limit dialog.
     */
    public Boolean selectBankNext;

    public static RewardsFragment newInstance() {
        Bundle bundle = new Bundle();
        RewardsFragment fragment = new RewardsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (WebViewBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_my_rewards, container, false);

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This screen hides the toolbar, next and back buttons, uses light status bar icons, and
        // ends with the header hidden.
        Analytics.instance.setToolbar(false, "", false, false,false, "",false);
        Analytics.instance.setNextVisible(false);
        Analytics.instance.setBackVisible(false);
        UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        Analytics.instance.setHeaderVisible(true);
        Analytics.instance.setHeaderVisible(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rewardsUrl = FirebaseRemoteConfig.getInstance().getString("url_rewards");
        // Without a network only an alert is shown; the WebView is left unconfigured and nothing
        // loads.
        if (!NetworkChecker.getInstance().isNetworkAvailable(context)) {
            UiHelper.getInstance().showAlertDialog(context, FirebaseRemoteConfig.getInstance().
                    getString("msg_internet_connection"), isResumed());
        } else {
            // JavaScript stays on because navigation requests arrive as JavaScript alerts; file
            // and content access are turned off.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.getSettings().setGeolocationEnabled(true);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            binding.webView.getSettings().setAllowFileAccess(false);
            binding.webView.getSettings().setAllowContentAccess(false);
            binding.webView.getSettings().setDomStorageEnabled(true);
            // Cache, form data, history and all cookies are cleared before loading, so each visit
            // starts without earlier web session state.
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            // Back steps to the previous web page while history exists and consumes the key; on
            // the first page, or for key-up events, returning false leaves back handling to the
            // host.
            binding.webView.setOnKeyListener((view1, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) view1;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }
                return false;
            });
            try {
                // An exception thrown by loadUrl is logged, not shown to the user.
                binding.webView.loadUrl(rewardsUrl);
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }
            binding.webView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The WebView becomes visible and the loader hides only once a page finishes;
                    // onPageStarted shows the loader again for each new page.
                    binding.webView.setVisibility(View.VISIBLE);
                    UiHelper.getInstance().hideLoader();
                }

                // Every link loads in this same WebView, and returning true stops the system from
                // handing the link to another app.
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = request.getUrl().toString();
                    view.loadUrl(url);
                    return true;
                }

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    UiHelper.getInstance().showLoader(context);

                }

                // Older platform versions call this String form instead; it behaves like the
                // request form above.
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

            });

            binding.webView.setWebChromeClient(new WebChromeClient() {
                // The rewards page asks for in-app navigation through JavaScript alerts.
                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    // Only non-empty alerts from the rewards origin drive navigation; any other
                    // alert is still confirmed below but changes nothing.
                    if (message != null && !TextUtils.isEmpty(message) && isRewardsOrigin(url)) {
                        UiHelper.getInstance().hideLoader();
                        // Matching is a case-insensitive substring test in this order, and the
                        // first hit wins: a message such as openBillPayee opens the payee screen
                        // because Payee is tested before BillPay.
                        if (message.toLowerCase(Locale.ROOT).contains("PrepaidRecharge".toLowerCase(Locale.ROOT))) {
                            if (checkEligibility()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cameFrom", "PREPAID");
                                UiHelper.getInstance().addFragment(context, RechargeFragment.newInstance(), "RechargeFragment", bundle, R.id.fragment_container, true);
                            }
                        } else if (message.toLowerCase(Locale.ROOT).contains("AirboxRecharge".toLowerCase(Locale.ROOT))) {
                            if (checkEligibility()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("cameFrom", "AIRBOXPREPAID");
                                UiHelper.getInstance().addFragment(context, RechargeFragment.newInstance(), "RechargeFragment", bundle, R.id.fragment_container, true);
                            }
                        } else if (message.toLowerCase(Locale.ROOT).contains("SendMoney".toLowerCase(Locale.ROOT))) {
                            if (checkEligibility()) {
                                UiHelper.getInstance().addFragment(context, SendMoneyFragment.newInstance(), "SendMoneyFragment", new Bundle(), R.id.fragment_container, true);
                            }
                        } else if (message.toLowerCase(Locale.ROOT).contains("ScanAndPay".toLowerCase(Locale.ROOT))) {
                            if (checkEligibility()) {
                                UiHelper.getInstance().addFragment(context, new ScanQrFragment(), "ScanFragment", new Bundle(), R.id.fragment_container, true);
                            }
                        } else if (message.toLowerCase(Locale.ROOT).contains("Payee".toLowerCase(Locale.ROOT))) {
                            // The payee screen is the only target opened without checkEligibility.
                            UiHelper.getInstance().addFragment(context, PayeeFragment.newInstance(), "RequestPayingToDetailsFragment", new Bundle(), R.id.fragment_container, true);
                        } else if (message.toLowerCase(Locale.ROOT).contains("BillPay".toLowerCase(Locale.ROOT))) {
                            if (checkEligibility()) {
                                UiHelper.getInstance().addFragment(context, BillPaymentFragment.newInstance(), "FragmentBillPayment", new Bundle(), R.id.fragment_container, true);
                            }
                        } else if (message.toLowerCase(Locale.ROOT).contains("Stores".toLowerCase(Locale.ROOT))) {
                            if (checkEligibility()) {
                                // Stores and Refer a Friend pass false as the last addFragment
                                // argument, where the other targets pass true.
                                UiHelper.getInstance().addFragment(context, MerchantsFragment.newInstance(), "MerchantsFragment", new Bundle(), R.id.fragment_container, false);
                            }
                        } else if (message.toLowerCase(Locale.ROOT).contains("Refer a Friend".toLowerCase(Locale.ROOT))) {
                            if (checkEligibility()) {
                                UiHelper.getInstance().addFragment(context, ReferralFragment.newInstance(), "ReferralFragment", new Bundle(), R.id.fragment_container, false);
                            }
                        }
                    }
                    // The result is always confirmed and true returned, so the script resumes and
                    // the WebView shows no alert dialog of its own.
                    result.confirm();
                    return true;
                }

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin,
                                                               GeolocationPermissions.Callback callback) {
                    // Location is granted only to the rewards origin, with retain false so the
                    // grant is not remembered and the next request asks again.
                    callback.invoke(origin, isRewardsOrigin(origin), false);
                }
            });
        }
    }

    private boolean isRewardsOrigin(String url) {
        if (url == null || rewardsUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(rewardsUrl);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(base.getScheme())
                && base.getPort() == page.getPort();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stored for the dialogs, loaders and navigation calls, which all take this context.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Returns true only for a document-verified customer with at least one account when
     * isAmountInRange() holds; every other path shows a dialog or message and returns false.
     */
    public final boolean checkEligibility() {
        selectBankNext = true;
        // An unverified customer gets only a message, and selectBankNext stays true.
        if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {
            // An empty account list shows the link-bank dialog with this fragment as listener,
            // leaving selectBankNext true.
            if (SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                showDialog(getActivity(),
                        FirebaseRemoteConfig.getInstance().getString("msg_no_bank"),
                        true,
                        FirebaseRemoteConfig.getInstance().getString("btn_link_bank"),
                        FirebaseRemoteConfig.getInstance().getString("btn_later"),
                        this);
            } else if (isAmountInRange()) {
                return true;
            } else {
                // Set false before the transaction-limit dialog so hideProgress opens the limit
                // screen instead of bank selection.
                selectBankNext = false;
                showDialog(getActivity(),
                        FirebaseRemoteConfig.getInstance().getString("msg_set_correct_transaction_limit"),
                        true,
                        FirebaseRemoteConfig.getInstance().getString("btn_set"),
                        FirebaseRemoteConfig.getInstance().getString("btn_cancel"),
                        this);
            }
        } else {
            showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
        }
        return false;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Unboxes selectBankNext, so a prior checkEligibility call is needed; true opens bank
        // selection and false the transaction-limit screen.
        if (selectBankNext) {
            UiHelper.getInstance().addFragment(context, SelectBankFragment.newInstance(), "SelectBankFragment", new Bundle(), R.id.fragment_container, true);
        } else {
            UiHelper.getInstance().addFragment(context, SetTransactionLimitFragment.newInstance(), "TransactionLimitFragment", new Bundle(), R.id.fragment_container, true);
        }
    }

}
