/*
 * Collects bank transfer details for a payee who is not a registered contact, then hands them on
 * as a PaymentTransfer. Arguments read in onCreate prefill the contact name and number, and may
 * carry an amount and remarks into the model. Tapping the bank label opens a bank list bottom
 * sheet, which reports back through onBankSelected, and each change there recalculates whether
 * Save is enabled. On Save, the bank check and the field validators run in order, and only when
 * all pass is the model bundled and PayingToDetailsFragment added. The validators read public
 * fields (bankAccountNumber, reenteredBankAccountNumber, name) rather than the views, so their
 * results depend on whatever last assigned those fields.
 */
package com.lorsano.sendandrequestmoney;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.model4.Option;
import app.banklist.BankListFragment;
import app.base2.CoreFragment;
import app.listeners.PermissionHost;
import app.main.AppUtils;
import app.main.UiHelper;
import app.databinding.EditRecipientBinding;
import app.sendmoney.otp.ListenerAdapter2;
import app.sendmoney.otp.ServiceCallbacks;
import app.ui.listeners.FieldFocusListener;
import app.ui.listeners.FocusListener;
import app.ui.listeners.FocusLossAction;
import app.textwatch.ConfirmWatcher;
import app.textwatch.PhoneWatcher;
import app.textwatch.RemarkWatcher;
import app.model3.PaymentTransfer;
import app.util.RecyclerUtils;

import java.util.Objects;

public class AddUserDetailsFragment extends CoreFragment implements View.OnClickListener, PermissionHost {
    /**
     * Assigned in onAttach and used as the host context when adding the next fragment; onResume
     * skips its toolbar setup while this is still null.
     */
    public Context context;
    public EditRecipientBinding binding;
    /**
     * Public and never assigned inside this class; read by updateSubmitButton and both account
     * validators.
     */
    public String bankAccountNumber;
    public String reenteredBankAccountNumber;
    /**
     * Starts as an empty Option in onCreateView and is replaced by the bottom sheet's selection;
     * its value is parsed as the bank id on Save.
     */
    public Option bankModel;
    /**
     * Captured once in onCreateView, right after the name field is prefilled, and not re-read from
     * the view in this class, so validateName checks this snapshot.
     */
    public String name;
    public String contactName, contactNumber;
    public static final int DEFAULT_ZERO = 0;
    public String amount;
    public String remarks;

    public AddUserDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys leave the matching field null, which the later empty checks treat the same
        // as an empty string.
        if (getArguments() != null) {
            contactName = requireArguments().getString("contactName");
            contactNumber = requireArguments().getString("contactNumber");
            amount = requireArguments().getString("amount");
            remarks = requireArguments().getString("remarks");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment's view is attached by the
        // framework, not here.
        binding = (EditRecipientBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_add_user_details, container, false);
        bankModel = new Option();
        binding.lblBankNameEdit.setText(contactName);
        binding.etNumber.setText(contactNumber);
        // Throws if the field returns null text; otherwise this records the prefilled contact
        // name.
        name = Objects.requireNonNull(binding.lblBankNameEdit.getText()).toString();
        // The remote template is formatted with the contact's name, or with the number when the
        // name is null or empty. For example, contactName "" and contactNumber "0712" produce the
        // template filled with "0712".
        if (contactName != null && !TextUtils.isEmpty(contactName))
            binding.tvAccountNumberLabel.setText(AppUtils.getInstance().fromHtml(String.format(FirebaseRemoteConfig.getInstance().getString("ttl_your_contact_is_not_in_lorsano"), contactName)));
        else
            binding.tvAccountNumberLabel.setText(AppUtils.getInstance().fromHtml(String.format(FirebaseRemoteConfig.getInstance().getString("ttl_your_contact_is_not_in_lorsano"), contactNumber)));
        binding.btnSave.setOnClickListener(this);
        binding.tvBankNameEtLabel.setOnClickListener(this);
        setupPhoneInput(binding.etName);
        setupPhoneInput(binding.lblBankNumber);
        binding.etName.addTextChangedListener(new PhoneWatcher(this));
        binding.etName.setOnFocusChangeListener(new FocusLossAction(this, 1));
        binding.lblBankNumber.addTextChangedListener(new ConfirmWatcher(this));
        binding.lblBankNumber.setOnFocusChangeListener(new FieldFocusListener(this, 1));
        binding.lblBankNameEdit.addTextChangedListener(new RemarkWatcher(this));
        binding.lblBankNameEdit.setOnFocusChangeListener(new FocusListener(this, 3));
        binding.etNumber.setOnCutCopyPasteListener(new ListenerAdapter2(this));
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // The bank check runs first so its error shows even when other fields fail. The validators
        // after it short-circuit: an empty account number shows only its own error, and the
        // re-entry and name checks do not run, so their labels keep their earlier state.
        if (view == binding.btnSave) {
            boolean bankSelected = false;
            // tvBankNameEtLabel holds the chosen bank's display name, so empty text means no bank
            // has been picked yet.
            if (!TextUtils.isEmpty(binding.tvBankNameEtLabel.getText().toString())) {
                bankSelected = true;
                binding.tvReEnterError.setVisibility(View.INVISIBLE);
            } else {
                binding.tvReEnterError.setVisibility(View.VISIBLE);
                ServiceCallbacks.setRemoteText("lbl_select_bank_name", binding.tvReEnterError);
            }
            if (bankSelected && validateBankAccountNumber() && validateReenteredAccountNumber() && validateName()) {
                Bundle bundle = RecyclerUtils.createBundle("cameFrom", "AddUserDetailsFragment");
                PaymentTransfer model = new PaymentTransfer();
                // Long.parseLong throws NumberFormatException if the selected option's value is
                // not a whole number.
                model.setBankId(Long.parseLong(bankModel.getValue()));
                model.setName(Objects.requireNonNull(binding.lblBankNameEdit.getText()).toString());
                model.setBeneficiaryName(Objects.requireNonNull(binding.lblBankNameEdit.getText()).toString());
                model.setNickName(Objects.requireNonNull(binding.lblBankNameEdit.getText()).toString());
                // The account number is read from etName, and the recipient name comes from
                // lblBankNameEdit.
                model.setAccountNo(Objects.requireNonNull(binding.etName.getText()).toString());
                model.setMobileNo(Objects.requireNonNull(binding.etNumber.getText()).toString());
                // Both the transaction type and the creditor type are fixed for every transfer
                // built on this screen.
                model.setTransactionTypeCode("PTC");
                model.setCreditorType("ExternalCustomer");
                // Amount and remarks passed in as arguments are copied only when non-empty. When
                // copied, the matching not-editable flag is set to false.
                if (!TextUtils.isEmpty(amount))
                    if (amount != null) {
                        model.setAmount(amount);
                        model.setIsNotEditAmount(false);
                    }
                if (!TextUtils.isEmpty(remarks))
                    if (remarks != null) {
                        model.setCreditRemarks(remarks);
                        model.setIsNotRemarksEditable(false);
                    }
                bundle.putParcelable("SendMoneyDetailsModel", model);
                // The bundle carries both the origin marker and the model under
                // "SendMoneyDetailsModel" to the next screen.
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
            }
        }
        // A separate check rather than else-if, so one click is matched against each view in turn.
        if (view == binding.tvBankNameEtLabel) {
            UiHelper.getInstance().showBottomSheet(getActivity(), BankListFragment.newInstance(this), "BankListBottomSheet", new Bundle());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_add_user_details"), true, false, false, "", false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setNextVisible(false);
            // Reached only after onAttach has stored the context, so requireActivity is expected
            // to succeed here.
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public void onAttach(Context context) {
        // Stored before the super call, so the field is already set when the superclass's onAttach
        // runs.
        this.context = context;
        super.onAttach(context);
    }

    public final void updateSubmitButton() {
        // Enabled only when all five values are non-empty. For example, a typed account number
        // with an empty re-entry disables the button. Whether the two numbers match is checked
        // only on Save.
        boolean z = !TextUtils.isEmpty(bankAccountNumber) && !TextUtils.isEmpty(reenteredBankAccountNumber) && !TextUtils.isEmpty(binding.tvBankNameEtLabel.getText()) && !TextUtils.isEmpty(binding.lblBankNameEdit.getText()) && !TextUtils.isEmpty(binding.etNumber.getText());
        binding.btnSave.setBackgroundResource(z ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.btnSave.setEnabled(z);
    }

    /**
     * Checks run in order (empty, then format, then length), and the first failure sets its
     * message on the shared tvInvalidAccountNumber label and returns false.
     */
    public final boolean validateName() {
        if (TextUtils.isEmpty(name)) {
            binding.tvInvalidAccountNumber.setVisibility(View.VISIBLE);
            binding.tvInvalidAccountNumber.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_name"));
            return false;
        } else if (!AppUtils.getInstance().isValidName(name)) {
            binding.tvInvalidAccountNumber.setVisibility(View.VISIBLE);
            binding.tvInvalidAccountNumber.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_name"));
            return false;
        } else {
            // A name of 100 or more characters shows a limit message and blocks saving.
            if (name.length() >= 100) {
                binding.tvInvalidAccountNumber.setVisibility(View.VISIBLE);
                ServiceCallbacks.setRemoteText("err_name_limit", binding.tvInvalidAccountNumber);
                return false;
            } else {
                binding.tvInvalidAccountNumber.setVisibility(View.INVISIBLE);
            }
            return true;
        }
    }

    /**
     * An empty value is reported before length, so isValidLength only ever sees a non-empty
     * number.
     */
    public final boolean validateBankAccountNumber() {
        if (TextUtils.isEmpty(bankAccountNumber)) {
            binding.tvBankNumberLabel.setVisibility(View.VISIBLE);
            binding.tvBankNumberLabel.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_bank_account_number"));
            return false;
        } else if (!AppUtils.getInstance().isValidLength(bankAccountNumber)) {
            binding.tvBankNumberLabel.setVisibility(View.VISIBLE);
            binding.tvBankNumberLabel.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_bank_account_number"));
            return false;
        } else {
            binding.tvBankNumberLabel.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Errors are shown on lblTitle. An empty first entry counts as a match here, leaving that case
     * to validateBankAccountNumber, which runs before this on Save.
     */
    public final boolean validateReenteredAccountNumber() {
        if (TextUtils.isEmpty(reenteredBankAccountNumber)) {
            binding.lblTitle.setVisibility(View.VISIBLE);
            binding.lblTitle.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_bank_account_number"));
            return false;
        } else if (TextUtils.isEmpty(bankAccountNumber) || bankAccountNumber.equals(reenteredBankAccountNumber)) {
            binding.lblTitle.setVisibility(View.INVISIBLE);
            return true;
        } else {
            binding.lblTitle.setVisibility(View.VISIBLE);
            binding.lblTitle.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_number_not_same"));
            return false;
        }
    }

    // Receives the bank picked in the bank list bottom sheet.
    @Override
    public void onBankSelected(@Nullable final Bundle extras) {
        // Replaces the placeholder Option from onCreateView, so the bank id parsed on Save comes
        // from this selection.
        bankModel = extras.getParcelable("bankModel");
        binding.tvBankNameEtLabel.setText(bankModel.getText());
        // Only the error text is cleared here; the label's visibility is reset on the next Save.
        binding.tvReEnterError.setText("");
        // Re-evaluated because a bank name is one of the five values the Save button needs.
        updateSubmitButton();
    }
}
