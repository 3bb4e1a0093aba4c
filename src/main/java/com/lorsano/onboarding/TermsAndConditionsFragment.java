/*
 * Shows the terms page from Remote Config's url_tnc in a WebView. onCreate sets the URL and the
 * fromMainActivity and fromRegistration flags from the "cameFrom" argument. If the network is
 * available, onViewCreated configures the WebView, clears its cached data and cookies, loads the
 * page and attaches clients; otherwise it shows an alert. onResume uses the two flags to choose
 * whether the header or the back control is visible.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.base2.CoreFragment;
import app.connectivity.NetworkChecker;
import app.onboarding.binding.AbstractWebPageBinding;
import app.analytics.Analytics;
import app.main.UiHelper;
import app.util.RecyclerUtils;

public class TermsAndConditionsFragment extends CoreFragment   {

    public static final int NO_SOURCE = 0;
    /**
     * These flags stay false for any cameFrom other than the two handled, which hides both the
     * header and back in onResume.
     */
    public boolean fromRegistration;
    public boolean fromMainActivity;

    public AbstractWebPageBinding binding;
    public String url;
    public Context context;

    @Override
    public void onAttach(@NonNull final Context context) {
        this.context = context;
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both cases load the same URL and differ only in which flag is set.
            switch (getArguments().getString("cameFrom")) {
                    case "MainActivity":
                        url = FirebaseRemoteConfig.getInstance().getString("url_tnc");
                        fromMainActivity = true;
                        fromRegistration = false;
                        break;
                    case "RegistrationFragment":
                        url = FirebaseRemoteConfig.getInstance().getString("url_tnc");
                        fromMainActivity = false;
                        fromRegistration = true;
                        break;

            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (AbstractWebPageBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_terms_and_condition, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a connection, the WebView is left unconfigured and unloaded, and only the alert
        // appears.
        if (NetworkChecker.getInstance().isNetworkAvailable(context)) {
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.getSettings().setGeolocationEnabled(true);

            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            binding.webView.getSettings().setAllowFileAccess(false);
            binding.webView.getSettings().setAllowContentAccess(false);
            binding.webView.getSettings().setDomStorageEnabled(true);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadWithOverviewMode(false);
            // Cache, form data, history and every cookie are cleared before loading, so nothing
            // from an earlier visit is reused. removeAllCookies with a null callback gives no
            // completion notice, and flush writes the emptied cookie store to storage.
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            // BackKeyListener makes Back step through page history before it leaves this screen.
            binding.webView.setOnKeyListener(new BackKeyListener());
            try {
                // An exception from loadUrl is logged instead of propagating.
                binding.webView.loadUrl(url);
            } catch (Exception e) {
              RecyclerUtils.logException(e);
            }
            binding.webView.setWebViewClient(new WebViewClient() {

                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The WebView is made visible and the loader hidden after each page finishes.
                    binding.webView.setVisibility(View.VISIBLE);
                    UiHelper.getInstance().hideLoader();
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Each page start shows the loader, paired with hideLoader in onPageFinished.
                    UiHelper.getInstance().showLoader(context);
                }

                @RequiresApi(api= Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }

                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

            });
            // Geolocation is enabled in the settings, but this client refuses every location
            // prompt.
            binding.webView.setWebChromeClient(new GeolocationChromeClient());
        } else {
            UiHelper.getInstance().showAlertDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_internet_connection"), isResumed());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("lbl_term_condition"), true, false, false, "", false);
        // The header shows when the screen is opened from MainActivity, and back shows when it is
        // opened from registration.
        Analytics.instance.setHeaderVisible(fromMainActivity);
        Analytics.instance.setBackVisible(fromRegistration);
        UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        Analytics.instance.setNextVisible(false);
        Analytics.instance.setProgressVisible(false);
    }

}
