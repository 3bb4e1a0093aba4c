/*
 * Bottom sheet summarising a transfer: the amount, the service fee and the total to be debited,
 * each prefixed by a remote-config currency label. newInstance supplies an empty Bundle. Before
 * onCreate, the caller must add an "amount" string and an "FTSTepOneResponseModel" parcelable,
 * because onCreateView parses the amount and reads the charge value from that model. Continue goes
 * to ServiceChargeClickListener type 0, which calls the static listener's onProceed and then
 * dismisses. Cancel goes to OnboardingClickListener type 0, which only dismisses. Session view
 * registration works as in BankAccountConfirmSheet.
 */
package actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.OnBoardingActivity;

import app.callbacks.DialogCallback;

import com.lorsano.corelayer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.banking.layouts.TransferSummaryLayoutBase;

import app.model4.ValidationResult;

import timeout.SessionTimeoutManager;
import session.SessionView;

import app.main.AppUtils;

public class ServiceChargeSheet extends BottomSheetDialogFragment implements SessionView {

    public Context context;
    /**
     * The entered amount as text; it must parse with Double.parseDouble.
     */
    public String getAmount;
    /**
     * The validation response whose nested charge amount supplies the service fee.
     */
    public ValidationResult ftRewardTeps1Response;
    public SessionTimeoutManager presenter = SessionTimeoutManager.getInstance();
    /**
     * Static, so every instance shares the callback from the latest newInstance call.
     */
    public static DialogCallback listener;
    public TransferSummaryLayoutBase binding;

    public static ServiceChargeSheet newInstance(DialogCallback listener) {
        final Bundle args = new Bundle();
        final ServiceChargeSheet chargeSheet = new ServiceChargeSheet();
        ServiceChargeSheet.listener = listener;
        chargeSheet.setArguments(args);
        return chargeSheet;
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getAmount = getArguments().getString("amount");
            ftRewardTeps1Response = getArguments().getParcelable("FTSTepOneResponseModel");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TransferSummaryLayoutBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_service_charge, container, false);
        if (presenter != null) {
            presenter.view = this;
        }

        // Each line below prefixes its value with the remote-config "lbl_mur" label.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        binding.amountText.setText(String.format("%s %s", firebaseRemoteConfig.getString("lbl_mur"),
                AppUtils.getInstance().formatCurrency(getAmount)));

        // The fee is converted with String.valueOf before formatCurrency receives it.
        binding.serviceFeeText.setText(String.format("%s %s", firebaseRemoteConfig.getString("lbl_mur"),
                AppUtils.getInstance().formatCurrency(String.valueOf(ftRewardTeps1Response.getValidateRTPResponseModel().getChargeAmountModel().getValue()))));

        // Total debited = entered amount + service charge.
        Double amountToDeduct = Double.parseDouble(getAmount) + ftRewardTeps1Response.getValidateRTPResponseModel().getChargeAmountModel().getValue();

        // For amount "100" and a charge of 5.0, amountToDeduct is 105.0, so formatCurrency
        // receives "105.0".
        binding.totalAmountText.setText(String.format("%s %s", firebaseRemoteConfig.getString("lbl_mur"),
                AppUtils.getInstance().formatCurrency(String.valueOf(amountToDeduct))));
        // The info sentence repeats the same total as the total line.
        binding.infoText.setText(String.format("%s %s will be deducted from your account.", firebaseRemoteConfig.getString("lbl_mur"),
                AppUtils.getInstance().formatCurrency(String.valueOf(amountToDeduct))));

        // Continue is the only path that calls listener.onProceed.
        binding.continueButton.setOnClickListener(new ServiceChargeClickListener(this, 0));
        // Cancel dismisses without notifying listener.
        binding.cancelButton.setOnClickListener(new OnboardingClickListener(this, 0));


        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        // The manager's view is handed back only if this sheet is still registered; the activity
        // must implement SessionView.
        if (presenter != null && presenter.view == this) {
            presenter.view = (SessionView) presenter.activity;
        }
        super.onDestroyView();
    }

    @Override
    public final void setSessionTimeout(long timeRemaining) {
    }

    @Override
    public final void maintainSession() {
    }

    @Override
    public final void showSessionExpired(Activity context) {
        // The sheet closes before the expiry goes to the host; the context from onAttach must be
        // an OnBoardingActivity.
        dismiss();
        ((OnBoardingActivity) this.context).showSessionExpired(context);
    }
}
