/*
 * Application class that initializes Firebase, registers itself as the shared Analytics instance,
 * and implements PayeeViewActions by passing every call unchanged to the static delegate.
 */
package com.lorsano.payment;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;

import app.analytics.Analytics;
import app.navigation.PayeeResultListener;
import app.navigation.PayeeViewActions;

public class MyApplication extends Analytics implements PayeeViewActions {
    /**
     * Must be assigned before any PayeeViewActions method is called on this object; each
     * forwarding method dereferences it with no check and throws NullPointerException while it is
     * null.
     */
    public static PayeeViewActions delegate;

    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseInitProvider does this when the platform starts providers; it returns the app
        // that already exists.
        FirebaseApp.initializeApp(this);
        // Published only after Firebase is initialized, so code that reads Analytics.instance gets
        // an app with Firebase ready.
        Analytics.instance = this;
    }

    @Override
    public void bindView(PayeeResultListener listener) {
        // Pure pass-through; no argument is checked, changed or moved to another thread.
        delegate.bindView(listener);
    }

    @Override
    public void setToolbar(boolean backArrow, String backTitle, boolean btn, boolean btnVisible, boolean isClear, String message, boolean isHome) {
        delegate.setToolbar(backArrow, backTitle, btn, btnVisible, isClear, message, isHome);
    }

    @Override
    public void setBackVisible(boolean isVisible) {
        delegate.setBackVisible(isVisible);
    }

    @Override
    public void setNextVisible(boolean isVisible) {
        delegate.setNextVisible(isVisible);
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        delegate.setProgressVisible(isVisible);
    }

    @Override
    public void setHeaderVisible(boolean show) {
        delegate.setHeaderVisible(show);
    }

    @Override
    public void attachForm(Fragment payeeFragment) {
        delegate.attachForm(payeeFragment);
    }

    @Override
    public void attachWatcher(Fragment payeeResultFragment) {
        delegate.attachWatcher(payeeResultFragment);
    }

    @Override
    public void showFragment(String requestTag, String tag, Fragment mFragment, String action) {
        delegate.showFragment(requestTag, tag, mFragment, action);
    }

    @Override
    public void dismiss() {
        delegate.dismiss();
    }
}
