/*
 * Reads the balance and the bank name from the arguments when the view is created, and shows the
 * balance as the remote-config currency label followed by the formatted value. Done pops two
 * entries. Send money checks document verification first, then the transaction-limit range, before
 * opening SendMoneyFragment. The limit dialog reports through ProgressHandler: its Set button
 * arrives as hideProgress and opens the limit screen, while showProgress, the cancel path, does
 * nothing.
 */
package app.bank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorsano.payment.R;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.databinding2.BalanceBindingImpl;
import app.main.AppUtils;
import app.main.UiHelper;
import app.model4.AmountModel;
import app.navigation.ProgressHandler;
import app.session.SessionManager;
import app.transaction.SetTransactionLimitFragment;
import app.util.RecyclerUtils;

/**
 * The balance of a linked account: the bank's name ("bankName") and the balance ("balance"),
 * with the binding's fetched message. Done goes back to the account list, past the MPIN screen;
 * Send money opens send money behind Home's transaction gate.
 */
public class DisplayBalanceFragment extends CoreFragment implements View.OnClickListener, ProgressHandler {
    public BalanceBindingImpl binding;
    public Context context;

    public static DisplayBalanceFragment newInstance() {
        DisplayBalanceFragment fragment = new DisplayBalanceFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (BalanceBindingImpl) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_display_balance, container, false);
        // The balance argument must be present, since its value is read below without a null
        // check.
        AmountModel balance = requireArguments().getParcelable("balance");
        binding.bankNameText.setText(requireArguments().getString("bankName"));
        // The value is turned into text with String.valueOf before formatCurrency, and the label
        // and the amount are joined by a single space.
        binding.bankBalanceText.setText(String.format("%s %s", FirebaseRemoteConfig.getInstance().getString("lbl_mur"),
                AppUtils.getInstance().formatCurrency(String.valueOf(balance.getValue()))));
        binding.doneButton.setOnClickListener(this);
        binding.sendMoneyButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            // The toolbar is hidden here, with an empty title, unlike the MPIN screen before it.
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.doneButton) {
            // this screen and the MPIN screen
            UiHelper.getInstance().popFragments(context, 2);
        } else if (view == binding.sendMoneyButton) {
            // Home's gate: verified documents and limits in range (the account is linked)
            if (!SessionManager.getInstance().customerProfile.getDocumentVerified()) {
                // The document check runs first, so an unverified profile gets this message even
                // when its limits are also out of range.
                showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
            } else if (!isAmountInRange()) {
                showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_set_correct_transaction_limit"), true,
                        FirebaseRemoteConfig.getInstance().getString("btn_set"), FirebaseRemoteConfig.getInstance().getString("btn_cancel"), this);
            } else {
                UiHelper.getInstance().addFragment(context, SendMoneyFragment.newInstance(), "SendMoneyFragment", RecyclerUtils.createBundle("cameFrom", "Contacts"), R.id.fragment_container, true);
            }
        }
    }

    /**
     * The limit dialog's Set button.
     */
    @Override
    public final void hideProgress() {
        // Each press of Set adds a new limit screen on top of this one.
        UiHelper.getInstance().addFragment(context, SetTransactionLimitFragment.newInstance(), "TransactionLimitFragment", new Bundle(), R.id.fragment_container, true);
    }

    /**
     * Cancel on the limit dialog leaves this screen unchanged.
     */
    @Override
    public final void showProgress() {
    }
}
