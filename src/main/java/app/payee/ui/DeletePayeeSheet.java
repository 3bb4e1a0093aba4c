/*
 * Asks the user to confirm deleting a payee, read from the arguments, with the payee's name placed
 * in the question text and the two buttons wired to external listeners. While its view exists the
 * sheet registers itself as the session manager's view. A session expiry reported by the manager
 * therefore closes the sheet and is passed on to the hosting OnBoardingActivity, and onDestroyView
 * gives the view slot back to the manager's activity.
 */
package app.payee.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base2.OnBoardingActivity;

import app.databinding.ConfirmDialogBinding;

import app.ui.listeners.ButtonClickListener;
import listeners.UploadButtonClickListener;

import com.lorsano.sendandrequestmoney.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timeout.SessionTimeoutManager;
import session.SessionView;

import listeners.DeletePayeeListener;

import app.model4.Beneficiary;

public class DeletePayeeSheet extends BottomSheetDialogFragment implements SessionView {

    public static DeletePayeeListener listener;
    public Context context;
    public ConfirmDialogBinding binding;

    public Beneficiary payee;
    /**
     * A shared singleton whose view field is a single slot, so only one screen receives session
     * events at a time.
     */
    public SessionTimeoutManager presenter = SessionTimeoutManager.getInstance();

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
            payee = getArguments().getParcelable("payeeDetailsModel");

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = (ConfirmDialogBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_delete_payee, container, false);
        if (presenter != null) {
            presenter.view = this;
        }
        // The remote string is used as a format pattern, with the payee's name as its only
        // argument.
        String bodyText = FirebaseRemoteConfig.getInstance().getString("lbl_are_sure_you_want_to_delete_payee");
        binding.thirdText.setText(String.format(bodyText, payee.getName()));
        binding.secondButton.setOnClickListener(new UploadButtonClickListener(this,5));
        binding.firstButton.setOnClickListener(new ButtonClickListener(this, 5));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The slot is reclaimed only if it still points to this sheet, so a view registered later
        // by another screen is left alone.
        if (presenter != null && presenter.view == this) {
            presenter.view = (SessionView) presenter.activity;
        }
        super.onDestroyView();
    }

    @Override
    public void showSessionExpired(Activity currentActivity) {
        // The sheet closes first and the expiry is then forwarded. context must be an
        // OnBoardingActivity or the cast throws.
        dismiss();
        ((OnBoardingActivity)context).showSessionExpired(currentActivity);
    }

    @Override
    public void setSessionTimeout(long timeout) {

    }

    @Override
    public void maintainSession() {

    }
}
