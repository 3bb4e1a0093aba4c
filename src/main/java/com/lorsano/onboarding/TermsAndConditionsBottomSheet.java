/*
 * Shows the page named by the url_privacy_policy remote-config key in a WebView. When the network
 * is available, onViewCreated configures the view, wipes cache, form data, history and cookies,
 * starts the load, and installs a client that shows a loader while a page loads and keeps every
 * link inside the view. Geolocation is granted only to the loaded page's origin. Without a network
 * only an alert is shown and nothing is loaded.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.onboarding.binding.AbstractWebPageBinding;
import app.connectivity.NetworkChecker;
import app.main.UiHelper;
import app.util.RecyclerUtils;

public class TermsAndConditionsBottomSheet extends CoreFragment {

    /**
     * Read from remote config on each view creation and used both to load the page and to fix the
     * origin that is allowed geolocation.
     */
    public String termsUrl;
    public AbstractWebPageBinding binding;
    public Context context;

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("lbl_privacy_policy"), true, false, false, "", false);
        Analytics.instance.setBackVisible(true);
        UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        Analytics.instance.setHeaderVisible(false);
        Analytics.instance.setProgressVisible(false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle bundle) {
        super.onViewCreated(rootView, bundle);
        termsUrl = FirebaseRemoteConfig.getInstance().getString("url_privacy_policy");
        if (NetworkChecker.getInstance().isNetworkAvailable(context)) {
            // JavaScript, popups, DOM storage and geolocation are on, while file and content URL
            // access are off.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.webView.getSettings().setGeolocationEnabled(true);
            binding.webView.getSettings().setBuiltInZoomControls(true);
            binding.webView.getSettings().setDisplayZoomControls(false);
            binding.webView.getSettings().setAllowFileAccess(false);
            binding.webView.getSettings().setAllowContentAccess(false);
            binding.webView.getSettings().setDomStorageEnabled(true);
            // Clearing before the load leaves no cache, form entries, history or cookies from a
            // previous visit; removeAllCookies takes no callback, and flush writes the change to
            // storage.
            binding.webView.clearCache(true);
            binding.webView.clearFormData();
            binding.webView.clearHistory();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            // Back key presses step back through the WebView's history while it has any.
            binding.webView.setOnKeyListener(new WebViewBackKeyListener());

            // A failing load is logged instead of crashing the screen.
            try {
                binding.webView.loadUrl(termsUrl);
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }

            binding.webView.setWebViewClient(new WebViewClient() {

                // Each onPageStarted shows the loader and each onPageFinished hides it and reveals
                // the view, so navigations inside the view also show the loader.
                @Override
                public final void onPageFinished(WebView webView, String url) {
                    super.onPageFinished(webView, url);
                    binding.webView.setVisibility(View.VISIBLE);
                    UiHelper.getInstance().hideLoader();
                }

                @Override
                public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                    super.onPageStarted(webView, url, bitmap);
                    UiHelper.getInstance().showLoader(context);
                }

                // Both overloads load the target in this same view and return true, so links never
                // hand off to another app; the String form is the one older Android versions call.
                @Override
                public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                    webView.loadUrl(webResourceRequest.getUrl().toString());
                    return true;
                }

                @Override
                public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    webView.loadUrl(url);
                    return true;
                }
            });

            // Pages with a different scheme, host or port than termsUrl are refused location, even
            // when reached by a link.
            binding.webView.setWebChromeClient(new GeolocationChromeClient(termsUrl));
        } else {
            UiHelper.getInstance().showAlertDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_internet_connection"), isResumed());
        }
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractWebPageBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_terms_and_condition, container, false);
        return binding.getRoot();
    }
}
