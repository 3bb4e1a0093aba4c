/*
 * Bottom sheet that shows one bank account's name, masked number and logo and asks the user to
 * confirm it. newInstance stores the confirm callback in a static field and gives the sheet an
 * empty Bundle, so the caller must put a "bankModel" parcelable into those arguments before
 * onCreate reads it, because onCreateView reads the account's fields. The yes button goes to
 * ConfirmClickListener type 0, which dismisses and then calls the callback. The no button goes to
 * BankDialogClickListener type 0, which only dismisses. While its view exists the sheet is the
 * session timeout manager's view.
 */
package actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.OnBoardingActivity;

import app.biller.ConfirmCallback;

import com.lorsano.corelayer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.banking.layouts.BankConfirmLayoutBase;

import app.model4.BankAccount;

import timeout.SessionTimeoutManager;
import session.SessionView;

import app.main.AppUtils;
import app.main.ImageUtils;

public class BankAccountConfirmSheet extends BottomSheetDialogFragment implements SessionView {

    public Context context;
    public BankAccount bankAccount;
    /**
     * Static, so every instance shares one callback and the latest newInstance call replaces it.
     */
    public static ConfirmCallback callback;
    /**
     * Shared singleton; onCreateView and onDestroyView swap which SessionView it reports to.
     */
    public SessionTimeoutManager presenter = SessionTimeoutManager.getInstance();
    public BankConfirmLayoutBase binding;

    public static BankAccountConfirmSheet newInstance(ConfirmCallback listener) {
        callback = listener;
        BankAccountConfirmSheet instance = new BankAccountConfirmSheet();
        // A non-null Bundle means the getArguments() check in onCreate passes and the caller can
        // add entries to it.
        instance.setArguments(new Bundle());
        return instance;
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
            // Stays null when the caller never added the "bankModel" entry.
            bankAccount = getArguments().getParcelable("bankModel");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BankConfirmLayoutBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_confirm_bank_account, container, false);
        // Registering here routes session events such as showSessionExpired to this sheet while it
        // is on screen.
        if (presenter != null) {
            presenter.view = this;
        }

        binding.bankNameText.setText(bankAccount.getBankName());
        // The account number is shown only after maskCardNumber has run on it.
        binding.accountNumberText.setText(AppUtils.getInstance().maskCardNumber(bankAccount.getAccountNumber()));
        ImageUtils.getInstance().loadImageInto(binding.bankLogo.getContext(), bankAccount.getBankLogoPath(), binding.bankLogo);

        binding.yesButton.setOnClickListener(new ConfirmClickListener(this, 0));
        binding.noButton.setOnClickListener(new BankDialogClickListener(this, 0));

        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroyView() {
        // The view is restored only if this sheet is still the registered one, so a view that
        // registered later is not replaced.
        if (presenter != null && presenter.view == this) {
            // The manager's activity must implement SessionView for this cast to succeed.
            presenter.view = (SessionView) presenter.activity;
        }
        super.onDestroyView();
    }

    /**
     * Timer ticks are ignored by this sheet.
     */
    @Override
    public final void setSessionTimeout(long timeRemaining) {
    }

    /**
     * Keep-alive requests are ignored by this sheet.
     */
    @Override
    public final void maintainSession() {
    }

    @Override
    public final void showSessionExpired(Activity context) {
        // The sheet closes first, then the expiry goes to the host; the context saved in onAttach
        // must be an OnBoardingActivity.
        dismiss();
        ((OnBoardingActivity) this.context).showSessionExpired(context);
    }
}
