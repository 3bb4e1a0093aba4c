package com.lorsano.payment;

import androidx.fragment.app.Fragment;

import app.core.Analytics;
import app.navigation.BillDetailsFragment;
import app.navigation.PayeeResultListener;
import app.navigation.PayeeViewActions;
import app.navigation.ProviderDetailsFragment;

public class MyApplication extends Analytics implements PayeeViewActions {
    public static PayeeViewActions delegate;

    @Override
    public void onCreate() {
        super.onCreate();
        Analytics.instance = this;
    }

    @Override
    public void bindView(PayeeResultListener listener) {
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
    public void attachForm(ProviderDetailsFragment payeeFragment) {
        delegate.attachForm(payeeFragment);
    }

    @Override
    public void attachWatcher(BillDetailsFragment payeeResultFragment) {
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
