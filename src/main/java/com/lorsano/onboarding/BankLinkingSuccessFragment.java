/*
 * Success screen shown after a bank is linked, asking whether to link another. Creating the view
 * logs the link-success analytics event and wires both buttons to onClick. onResume hides the
 * toolbar and, depending on whether the session already has accounts, shows either the next
 * control or the header and back controls. Yes stacks the bank selection screen; No clears the
 * fragment stack and shows the home screen.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.analytics.Analytics;
import app.onboarding.binding.YesNoPromptBindingBase;
import analytics.AnalyticsKey;
import app.base2.CoreFragment;
import app.main.UiHelper;
import app.session.SessionManager;

public class BankLinkingSuccessFragment extends CoreFragment implements View.OnClickListener {

    public YesNoPromptBindingBase binding;
    public Context context;

    public BankLinkingSuccessFragment() {
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bank_linking_success, container, false);
        // The event is logged each time the view is created, so coming back to this fragment from
        // the back stack logs it again.
        logAnalyticsEvent(AnalyticsKey.REGISTRATION_BANK_LINK_SUCCESS.value(), null, null);
        binding.yesButton.setOnClickListener(BankLinkingSuccessFragment.this);
        binding.noButton.setOnClickListener(BankLinkingSuccessFragment.this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // UI calls run only while context is set, which happens in onAttach.
        if (context != null) {
            Analytics.instance.setToolbar(false, "", false, false
                    , false, "", false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(),getView());

            if (SessionManager.getInstance().hasAccounts()) {
                Analytics.instance.setHeaderVisible(false);
                Analytics.instance.setBackVisible(false);
                Analytics.instance.setNextVisible(true);
            } else {
                Analytics.instance.setHeaderVisible(true);
                Analytics.instance.setBackVisible(true);
                Analytics.instance.setNextVisible(false);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Clicks are matched on R.id.btnYes and R.id.btnNo; any other view does nothing.
        if (view.getId() == R.id.btnYes) {
            Bundle args = new Bundle();
            // An empty Bundle is passed, so SelectBankFragment gets no arguments from this screen.
            UiHelper.getInstance().addFragment(context, SelectBankFragment.newInstance(), "SelectBankFragment", args, R.id.fragment_container, true);
        } else if (view.getId() == R.id.btnNo) {
            UiHelper.getInstance().clearFragmentStack(context);
            Analytics.instance.showFragment("OnBoarding", "app", this, "HomeFragment");

        }
    }
}
