/*
 * Bottom sheet that offers to link a bank now or later, and takes over session-timeout callbacks
 * while its view exists. Creating the view registers this sheet as the SessionTimeoutManager's
 * view and hooks up both buttons. Destroying the view hands the callbacks back to the manager's
 * activity. On session expiry the sheet dismisses itself and lets the hosting OnBoardingActivity
 * show the expiry.
 */
package bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.OnBoardingActivity;
import app.onboarding.binding.LinkBankBaseBinding;
import app.ui.listeners.ButtonClickListener;
import app.ui.listeners.ButtonClickListener2;

import com.lorsano.onboarding.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import session.SessionView;
import timeout.SessionTimeoutManager;

import callbacks.BankListener;

public class LinkBankDialog extends BottomSheetDialogFragment implements SessionView {
    public static BankListener bankListener;
    public LinkBankBaseBinding binding;
    public Context context;
    public SessionTimeoutManager linkType = SessionTimeoutManager.getInstance();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LinkBankBaseBinding linkBankBaseBinding = (LinkBankBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_link_bank, viewGroup, false);
        this.binding = linkBankBaseBinding;
        // Type 0 makes SheetLayoutListener cast this fragment to LinkBankDialog and expand it.
        linkBankBaseBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new SheetLayoutListener(this, 0));
        SessionTimeoutManager sessionState = this.linkType;
        // linkType starts as the session timer. If it has been set to null, no session callback
        // is registered.
        if (sessionState != null) {
            sessionState.view = this;
        }
        this.binding.linkBankButton.setOnClickListener(new ButtonClickListener(this, 3));
        this.binding.laterButton.setOnClickListener(new ButtonClickListener2(this, 1));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        SessionTimeoutManager sessionState = this.linkType;
        // Restores the activity only while this sheet is still the registered view, so a view
        // registered later is not overwritten.
        if (sessionState != null && sessionState.view == this) {
            sessionState.view = (SessionView) sessionState.activity;
        }
        super.onDestroyView();
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    /**
     * maintainSession and setSessionTimeout do nothing for this sheet.
     */
    @Override
    public final void maintainSession() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void setSessionTimeout(long timeout) {
    }

    @Override
    public final void showSessionExpired(Activity activity) {
        // Dismisses before delegating; the context stored in onAttach is cast to
        // OnBoardingActivity, so the host must be one.
        dismiss();
        ((OnBoardingActivity) this.context).showSessionExpired(activity);
    }
}
