/*
 * onCreateView reads the account from the arguments, creates an ApiResponseHandler bound to this
 * fragment, and attaches a watcher so that only a four-character entry enables Continue. On
 * Continue, the account's bank ID and number and an MPIN validation carrying the encrypted entry
 * go into one request, which is passed to checkBalance. onBalanceReceived opens the balance
 * screen, and showError clears the field for another try. The remaining ResultCallback2 and
 * TextWatcher methods have empty bodies.
 */
package app.bank;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.biller.ResultCallback2;
import app.databinding2.MpinEntryBinding2;
import app.main.AppUtils;
import app.main.UiHelper;
import app.model2.CustomerAccount;
import app.model2.PreValidatedAccount;
import app.model2.ValidationRequest;
import app.model4.AmountModel;
import app.model4.BankAccount;
import app.model4.TransactionDetails;
import app.presenter.ApiResponseHandler;
import app.session.SessionManager;

/**
 * MPIN entry for the balance of one linked account, the "bankAccount" argument. Continue sends
 * the account and the MPIN in one request (ApiResponseHandler kind 2, which also shows the MPIN
 * errors through showError); the balance opens DisplayBalanceFragment.
 */
public class CheckBalanceMpinFragment extends CoreFragment implements View.OnClickListener, TextWatcher, ResultCallback2 {
    public MpinEntryBinding2 binding;
    public Context context;
    /**
     * Read once from "bankAccount" in onCreateView and used again by onClick and
     * onBalanceReceived; getParcelable gives null when the key is absent.
     */
    public BankAccount account;
    public ApiResponseHandler presenter;

    public static CheckBalanceMpinFragment newInstance() {
        CheckBalanceMpinFragment fragment = new CheckBalanceMpinFragment();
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
        binding = (MpinEntryBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_check_balance_mpin, container, false);
        account = requireArguments().getParcelable("bankAccount");
        presenter = new ApiResponseHandler(this, 2);
        binding.tvMPINMessage.setText(AppUtils.getInstance().fromHtml(FirebaseRemoteConfig.getInstance().getString("lbl_enter_mpin_message")));
        binding.btnMpinContinue.setText(FirebaseRemoteConfig.getInstance().getString("btn_continue"));
        binding.btnMpinContinue.setOnClickListener(this);
        binding.ivMPinVisibilityOff.setOnClickListener(this);
        // Continue is enabled only once four digits are typed.
        setSubmitEnabled(false);
        binding.etMpin.addTextChangedListener(this);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_enter_mpin"), true, false, false, "", false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    /**
     * Sets the drawable and the enabled state together, so the button's look always matches
     * whether taps are accepted.
     */
    public final void setSubmitEnabled(boolean enabled) {
        binding.btnMpinContinue.setBackgroundResource(enabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.btnMpinContinue.setEnabled(enabled);
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.btnMpinContinue) {
            CustomerAccount customerAccount = new CustomerAccount();
            customerAccount.setBankId(account.getBankId());
            customerAccount.setAccountNumber(account.getAccountNumber());
            ValidationRequest validationRequest = new ValidationRequest();
            validationRequest.setValidationType("MPIN");
            // The MPIN is encrypted with the session's key material before it is sent
            validationRequest.setKey(AppUtils.getInstance().encrypt(binding.etMpin.getText().toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
            // The account and the validation travel together, so a single call carries both what
            // to query and the MPIN that authorises it.
            PreValidatedAccount request = new PreValidatedAccount();
            request.setCustomerAccount(customerAccount);
            request.setPreValidationModel(validationRequest);
            presenter.checkBalance(request);
        } else if (view == binding.ivMPinVisibilityOff) {
            // The MPIN shows for three seconds, then is masked again.
            binding.etMpin.requestFocus();
            // A null masking char shows the digits in plain text. Each tap posts its own restore,
            // so taps at 0 s and 2 s mask the field again at 3 s and once more at 5 s.
            binding.etMpin.setMaskingChar(null);
            binding.ivMPinVisibilityOff.setImageResource(R.drawable.wrapper_show_mpin_on);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                binding.etMpin.setMaskingChar("\u25CF");
                binding.ivMPinVisibilityOff.setImageResource(R.drawable.wrapper_show_mpin_off);
            }, 3000L);
        }
    }

    /**
     * The balance screen, with the bank's name and the balance.
     */
    public final void onBalanceReceived(AmountModel balance) {
        // The bank name comes from the account passed in, not from the response; the balance is
        // forwarded as the AmountModel received.
        Bundle bundle = new Bundle();
        bundle.putString("bankName", account.getBankName());
        bundle.putParcelable("balance", balance);
        UiHelper.getInstance().addFragment(context, DisplayBalanceFragment.newInstance(), "DisplayBalanceFragment", bundle, R.id.fragment_container, true);
    }

    /**
     * INVPIN, ATMPEX and the other MPIN errors: the message, and the MPIN typed again.
     */
    @Override
    public final void showError(String msg) {
        UiHelper.getInstance().showAlertDialog(context, msg, true);
        // Clearing the text fires afterTextChanged with length 0, which disables Continue until
        // four characters are typed again.
        binding.etMpin.setText("");
        binding.etMpin.requestFocus();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The length is recomputed on every edit. For example, "1234" hides the keyboard and
        // enables Continue, while "123", or "12345" after a fifth digit, disables it. Surrounding
        // spaces are trimmed before counting.
        if (editable.toString().trim().length() == 4) {
            UiHelper.getInstance().hideKeyboard(context);
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Empty: this screen acts only on the balance and on errors.
     */
    @Override
    public final void onResultReceived(TransactionDetails details) {
    }

    @Override
    public final void showMessage(int icon, String message) {
    }

    @Override
    public final void showToast(String msg) {
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onStatusChanged(int code, String status) {
    }
}
