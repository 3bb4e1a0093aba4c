/*
 * Collects the details of an outside bank account to pay: a bank picked from a bottom-sheet list,
 * an account number typed twice, and a name. The typed values sit in public fields that the
 * validators and updateSubmitButtonState read, and the fragment hands itself to the text watchers
 * and focus listeners on each input. Tapping the bank label opens BankListFragment, and a bundle
 * arriving in onBankSelected stores the chosen Option and refreshes the button. Continue checks
 * the bank, then runs the three validators in turn, and only when all pass builds a
 * PaymentTransfer and opens PayingToDetailsFragment with it.
 */
package com.lorsano.sendandrequestmoney;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.analytics.Analytics;
import app.banklist.BankListFragment;
import app.base2.CoreFragment;
import app.listeners.PermissionHost;
import app.databinding.EnterBankAccountBinding;
import app.ui.listeners.FocusChangeListener;
import app.ui.listeners.FocusLossListener;
import app.ui.listeners.MobileFocusListener;
import app.main.AppUtils;
import app.main.UiHelper;
import app.model4.Option;
import app.model3.PaymentTransfer;
import app.sendmoney.otp.ServiceCallbacks;
import app.util.RecyclerUtils;
import app.textwatch.AmountWatcher;
import app.textwatch.NoteWatcher;
import app.textwatch.ReceiverWatcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

public class AddBankDetailsFragment extends CoreFragment implements View.OnClickListener, PermissionHost {

    public static final int DEFAULT_MODE = 0;
    /**
     * Created in onCreateView; every validator and click check reads views through it, so none of
     * them may run before the view exists.
     */
    public EnterBankAccountBinding binding;
    /**
     * Cached so the layout is inflated once. Later onCreateView calls return this same view with
     * its text and listeners kept.
     */
    public View rootView;
    /**
     * Set in onAttach; onResume uses it as a guard and onClick passes it to addFragment.
     */
    public Context context;
    /**
     * Must be non-empty for the button to enable and for validateAccountNumber to pass; it is also
     * the reference that validateReenteredAccountNumber compares against.
     */
    public String accountNumber;
    public String reenteredAccountNumber;
    /**
     * Starts as an empty Option in onCreateView and is replaced in onBankSelected; on continue its
     * value is parsed as the bank id.
     */
    public Option bankModel;
    /**
     * Read once in onCreateView from etReEnterBankNo's text at that moment; validateRecipientName
     * checks this value.
     */
    public String recipientName;

    /**
     * The arguments bundle is empty, so the fragment takes no input through it.
     */
    public static AddBankDetailsFragment newInstance() {
        AddBankDetailsFragment fragment = new AddBankDetailsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Runs three checks in order and stops at the first failure, which writes its message into
     * tvNameError and shows it. For example, a valid 100-character name passes the first two
     * checks and fails the third, since 100 >= 100, while a 99-character name passes. Only when
     * all three pass is the error hidden and true returned.
     */
    public final boolean validateRecipientName() {
        if (TextUtils.isEmpty(recipientName)) {
            binding.tvNameError.setVisibility(View.VISIBLE);
            binding.tvNameError.setText(FirebaseRemoteConfig.getInstance().getString("err_recipient_name"));
            return false;
        }
        if (!AppUtils.getInstance().isValidName(recipientName)) {
            binding.tvNameError.setVisibility(View.VISIBLE);
            binding.tvNameError.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_name"));
            return false;
        }
        if (recipientName.length() >= 100) {
            binding.tvNameError.setVisibility(View.VISIBLE);
            // The length message is set through ServiceCallbacks.setRemoteText with its key, not
            // read from remote config directly as the other two are.
            ServiceCallbacks.setRemoteText("err_name_limit",binding.tvNameError);
            return false;
        } else {
            binding.tvNameError.setVisibility(View.INVISIBLE);

        }
        return true;
    }
    @Override
    public final void onClick(View view) {
        // The Continue path. The bank check always runs and sets its own error view, even though
        // the validators below may not run.
        if (view == binding.btnContinue) {
            boolean isValid = true;

            // lblEnterRecipientName shows the chosen bank's text, set in onBankSelected. An
            // empty value means no bank was picked, and the bank-name prompt appears on
            // tvUserBankError.
            if (TextUtils.isEmpty(binding.lblEnterRecipientName.getText().toString())) {
                isValid = false;
                binding.tvUserBankError.setVisibility(View.VISIBLE);
                ServiceCallbacks.setRemoteText("lbl_select_bank_name",binding.tvUserBankError);

            } else {
                binding.tvUserBankError.setVisibility(View.INVISIBLE);
            }

            // && evaluates left to right and stops at the first false. So if no bank is chosen,
            // none of the validators run and their error views keep their last state. Otherwise
            // only the first failing field shows a new error.
            if (isValid &&
                    validateAccountNumber() &&
                    validateReenteredAccountNumber() &&
                    validateRecipientName()) {

                Bundle bundle = RecyclerUtils.createBundle("cameFrom", "FragmentAddBankDetails");
                PaymentTransfer bundleModel = new PaymentTransfer();
                // The chosen Option's value must parse as a long, or Long.parseLong throws
                // NumberFormatException here.
                bundleModel.setBankId(Long.parseLong(bankModel.getValue()));
                // Name, beneficiary name and nickname all take the same etReEnterBankNo text.
                // requireNonNull throws if getText() returns null.
                bundleModel.setName(Objects.requireNonNull(binding.etReEnterBankNo.getText()).toString());
                bundleModel.setBeneficiaryName(Objects.requireNonNull(binding.etReEnterBankNo.getText()).toString());
                bundleModel.setNickName(Objects.requireNonNull(binding.etReEnterBankNo.getText()).toString());
                // The account number is read fresh from etBankNumber rather than from the
                // accountNumber field the validators checked.
                bundleModel.setAccountNo(Objects.requireNonNull(binding.etBankNumber.getText()).toString());
                bundleModel.setTransactionTypeCode("PTA");
                bundleModel.setCreditorType("ExternalCustomer");
                // The next screen reads the model under the "SendMoneyDetailsModel" key, and the
                // "cameFrom" entry tells it this screen was the origin.
                bundle.putParcelable("SendMoneyDetailsModel", bundleModel);
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
            }
        }
        // Tapping the bank label opens the bank list as a bottom sheet and passes this fragment to
        // it.
        if (view == binding.lblEnterRecipientName) {
            BankListFragment bottomSheetFragment = BankListFragment.newInstance(this);
            UiHelper.getInstance().showBottomSheet(getActivity(), bottomSheetFragment, "BankListBottomSheet", new Bundle());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Guards against re-inflating. Without it, each return to this fragment would build a
        // fresh layout, drop the typed text, and add the listeners again.
        if (this.rootView == null) {

            binding = (EnterBankAccountBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_details, container, false);
            rootView = binding.getRoot();
            bankModel = new Option();
            recipientName = Objects.requireNonNull(binding.etReEnterBankNo.getText()).toString();
            binding.btnContinue.setOnClickListener(this);
            binding.lblEnterRecipientName.setOnClickListener(this);
            setupPhoneInput(binding.etBankNumber);
            setupPhoneInput(binding.etRecipientName);
            // Each input gets a watcher and a focus listener built around this fragment.
            binding.etBankNumber.addTextChangedListener(new AmountWatcher(this));
            binding.etBankNumber.setOnFocusChangeListener(new MobileFocusListener(this, 3));
            binding.etRecipientName.addTextChangedListener(new ReceiverWatcher(this));
            binding.etRecipientName.setOnFocusChangeListener(new FocusLossListener(this, 1));
            binding.etReEnterBankNo.addTextChangedListener(new NoteWatcher(this));
            binding.etReEnterBankNo.setOnFocusChangeListener(new FocusChangeListener(this, 3));
        }
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public final void onAttach(Context context) {
        // Stored before super.onAttach so the field is set by the time any later lifecycle step
        // reads it.
        this.context = context;
        super.onAttach(context);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the toolbar setup if the fragment was never attached. The title text comes from
        // remote config under "ttl_enter_bank_detail".
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_enter_bank_detail"), true, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setProgressVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    /**
     * The button is enabled only when both account fields, the bank field and the
     * etReEnterBankNo text are all non-empty. The background drawable is switched to match.
     */
    public final void updateSubmitButtonState() {
        boolean isEnabled = !TextUtils.isEmpty(accountNumber)
                && !TextUtils.isEmpty(reenteredAccountNumber)
                && !TextUtils.isEmpty(binding.lblEnterRecipientName.getText())
                && !TextUtils.isEmpty(binding.etReEnterBankNo.getText());
        int backgroundResId = isEnabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled;
        binding.btnContinue.setBackgroundResource(backgroundResId);
        binding.btnContinue.setEnabled(isEnabled);
    }

    /**
     * Checks for empty input first, then length through AppUtils.isValidLength. Each failure shows
     * its own remote-config message in tvAccNoNoError, and success hides it.
     */
    public final boolean validateAccountNumber() {
        if (TextUtils.isEmpty(accountNumber)) {
            binding.tvAccNoNoError.setVisibility(View.VISIBLE);
            binding.tvAccNoNoError.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_bank_account_number"));
            return false;
        }
        if (!AppUtils.getInstance().isValidLength(accountNumber)) {
            binding.tvAccNoNoError.setVisibility(View.VISIBLE);
            binding.tvAccNoNoError.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_bank_account_number"));
            return false;
        }
        binding.tvAccNoNoError.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * The error for this field goes to lblEnterBankAccount. The match is exact String.equals, so
     * "0123" and "123" differ. It is tested only when accountNumber is non-empty: with an empty
     * first field, any non-empty re-entry passes here, and validateAccountNumber is what rejects
     * it.
     */
    public final boolean validateReenteredAccountNumber() {
        if (TextUtils.isEmpty(reenteredAccountNumber)) {
            binding.lblEnterBankAccount.setVisibility(View.VISIBLE);
            binding.lblEnterBankAccount.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_bank_account_number"));
            return false;
        }
        if (!TextUtils.isEmpty(accountNumber) && !accountNumber.equals(reenteredAccountNumber)) {
            binding.lblEnterBankAccount.setVisibility(View.VISIBLE);
            binding.lblEnterBankAccount.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_number_not_same"));
            return false;
        }
        binding.lblEnterBankAccount.setVisibility(View.INVISIBLE);
        return true;
    }

    @Override
    public final void onBankSelected(Bundle bundle) {
        // If the bundle lacks "bankModel", getParcelable returns null and the next line throws.
        bankModel = bundle.getParcelable("bankModel");
        // This label text is what onClick and updateSubmitButtonState test to decide whether a
        // bank was chosen.
        binding.lblEnterRecipientName.setText(bankModel.getText());
        // Empties the bank prompt text; its visibility is left as it was.
        binding.tvUserBankError.setText("");
        // Recomputed here because the bank label just became non-empty, which may complete the
        // four conditions for enabling Continue.
        updateSubmitButtonState();
    }


}
