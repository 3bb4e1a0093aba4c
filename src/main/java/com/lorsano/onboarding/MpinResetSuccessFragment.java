/*
 * Confirmation screen shown after an MPIN is changed or reset. onCreate reads the "cameFrom"
 * argument, and onViewCreated uses it to pick the Remote Config message and to wire the action
 * button. onResume sets up the shared toolbar through Analytics.instance. Both the button and
 * onCancel call clearSession; the button also empties the fragment stack and opens LoginFragment.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.base2.CoreFragment;
import app.biller.RefreshCallback;
import app.onboarding.binding.TransactionStatusBaseBinding;
import app.analytics.Analytics;
import app.main.UiHelper;

public class MpinResetSuccessFragment extends CoreFragment implements View.OnClickListener, RefreshCallback {
    public TransactionStatusBaseBinding binding;
    public Context context;

    /**
     * Name of the calling screen: "ChangeMpinFragment" and "ResetMpinFragment" each select their
     * own success message.
     */
    public String cameFrom;

    @Override
    public void onRetry() {

    }

    @Override
    public void onAttach(@NonNull final Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // The stack and the session are both cleared before LoginFragment is added, so the login
        // screen goes onto an emptied stack.
        UiHelper.getInstance().clearFragmentStack(context);
        clearSession();
        UiHelper.getInstance().addFragment(context, LoginFragment.newInstance(), "LoginFragment", new Bundle(), R.id.fragment_container, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cameFrom = getArguments().getString("cameFrom");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (TransactionStatusBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_mpin_reset_success, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any other cameFrom value leaves messageText as the layout defines it.
        if (cameFrom.equals("ChangeMpinFragment")) {
            binding.messageText.setText(FirebaseRemoteConfig.getInstance().getString("msg_mpin_changed_success"));
        } else if (cameFrom.equals("ResetMpinFragment")) {
            binding.messageText.setText(FirebaseRemoteConfig.getInstance().getString("msg_mpin_reset_success"));
        }
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is assigned in onAttach; without it the toolbar setup is skipped.
        if (context != null) {
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setProgressVisible(true);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public void onCancel() {
        // Cancelling also clears the session, like the button path but without any navigation.
        clearSession();
    }

}
