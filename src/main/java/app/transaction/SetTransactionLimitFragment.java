/*
 * Lets the user set a per-transaction minimum and maximum amount and sends both to the
 * SetCustomerTransactionLimit endpoint. onViewCreated reads the allowed bounds from the session's
 * app settings and any saved limits from the customer profile. It then prefills the two fields and
 * attaches MinAmountWatcher and MaxAmountWatcher. The setup, both watchers and onClick all call
 * validateMinAmount and validateMaxAmount, which parse both fields into the shared minAmount and
 * maxAmount and show error text. The submit button is enabled only while both checks pass, and
 * submitting posts the amounts rounded to two decimals.
 */
package app.transaction;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.GridListener;
import app.constants.Messages;
import app.databinding2.LimitSettingBase;
import app.analytics.Analytics;
import app.main.AppUtils;
import app.main.DecimalInputFilter;
import app.main.UiHelper;
import app.model2.AmountLimits;
import app.model4.MessageModel;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.presenter.ServiceCallbacks;
import app.session.SessionManager;
import app.ui.listeners.AccountNumberFocusListener;
import app.ui.listeners.FieldFocusListener2;
import app.util.RecyclerUtils;

import com.lorsano.utils.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Objects;

public class SetTransactionLimitFragment extends CoreFragment implements View.OnClickListener, GridListener, ProgressHandler {
    public static final int DEFAULT_VALUE = 0;
    public LimitSettingBase binding;
    public Context context;
    /**
     * Last parsed value of the maximum field, shared by both validators. It keeps its previous
     * value while the field is empty.
     */
    public Double maxAmount;
    /**
     * Upper bound from app settings, kept as a string. validateMaxAmount parses it on every check,
     * and both range messages show it as currency.
     */
    public String maxLimit;
    public Double minAmount;
    /**
     * Lower bound from app settings, kept as a string. validateMinAmount parses it on every check.
     */
    public String minLimit;
    public ServiceCallbacks presenter;
    /**
     * Saved limit from the customer profile. It is used for prefilling only when both saved limits
     * are present.
     */
    public String savedMaxAmount;
    public String savedMinAmount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context lets onResume run its styling.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LimitSettingBase binding2 = (LimitSettingBase) androidx.databinding.DataBindingUtil.inflate(inflater, com.lorsano.payment.R.layout.fragment_set_transaction_limit, container, false);
        this.binding = binding2;
        return binding2.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new ServiceCallbacks(this, 6);
        // Each bound is taken only when app settings exist and the value is non-empty; otherwise
        // the field stays null.
        if (!(SessionManager.getInstance().appSettings == null || TextUtils.isEmpty(SessionManager.getInstance().appSettings.getAmountMinLimit()))) {
            this.minLimit = SessionManager.getInstance().appSettings.getAmountMinLimit();
        }
        if (!(SessionManager.getInstance().appSettings == null || TextUtils.isEmpty(SessionManager.getInstance().appSettings.getAmountMaxLimit()))) {
            this.maxLimit = SessionManager.getInstance().appSettings.getAmountMaxLimit();
        }
        if (SessionManager.getInstance().customerProfile != null) {
            if (!(SessionManager.getInstance().customerProfile.getPerTransactionMinLimit() == null || TextUtils.isEmpty(SessionManager.getInstance().customerProfile.getPerTransactionMinLimit()))) {
                this.savedMinAmount = SessionManager.getInstance().customerProfile.getPerTransactionMinLimit();
            }
            if (!(SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit() == null || TextUtils.isEmpty(SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit()))) {
                this.savedMaxAmount = SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();
            }
        }
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("msg_set_limit", this.binding.tvAlertMessage);
        // Both fields get the same DecimalInputFilter, built from the integer and decimal digit
        // counts in Messages.
        this.binding.etMinimumLimit.setFilters(new InputFilter[]{new DecimalInputFilter(Messages.AMOUNT_INTEGER_DIGITS, Messages.AMOUNT_DECIMAL_DIGITS)});
        this.binding.etMaximumLimit.setFilters(new InputFilter[]{new DecimalInputFilter(Messages.AMOUNT_INTEGER_DIGITS, Messages.AMOUNT_DECIMAL_DIGITS)});
        // If either saved limit is missing, both fields fall back to the app-wide bounds, so a
        // saved value is never paired with a default one.
        if (TextUtils.isEmpty(this.savedMinAmount) || this.savedMinAmount == null || TextUtils.isEmpty(this.savedMaxAmount) || this.savedMaxAmount == null) {
            this.binding.etMinimumLimit.setText(AppUtils.getInstance().formatAmount(this.minLimit));
            this.binding.etMaximumLimit.setText(AppUtils.getInstance().formatAmount(this.maxLimit));
        } else {
            this.binding.etMinimumLimit.setText(AppUtils.getInstance().formatAmount(this.savedMinAmount));
            this.binding.etMaximumLimit.setText(AppUtils.getInstance().formatAmount(this.savedMaxAmount));
        }
        setSubmitEnabled(true);
        // Watchers are added only after the prefill, so setting the initial text does not run
        // them.
        this.binding.etMinimumLimit.addTextChangedListener(new MinAmountWatcher(this));
        this.binding.etMinimumLimit.setOnFocusChangeListener(new FieldFocusListener2(this, 2));
        this.binding.etMaximumLimit.addTextChangedListener(new MaxAmountWatcher(this));
        this.binding.etMaximumLimit.setOnFocusChangeListener(new AccountNumberFocusListener(this, 2));
        // Runs both checks on the prefilled values, so the error text and button state match the
        // fields before any edit. The && skips the maximum check when the minimum fails.
        setSubmitEnabled(validateMinAmount() && validateMaxAmount());
        this.binding.btnSetLimit.setOnClickListener(this);
    }

    public static SetTransactionLimitFragment newInstance() {
        SetTransactionLimitFragment fragment = new SetTransactionLimitFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Parses both fields first, then checks the minimum. An empty value or one below minLimit
     * shows the range message, and a value at or above the current maximum shows the ordering
     * message. Otherwise the error view is made INVISIBLE, which keeps its layout space. Any
     * exception is logged and the method returns false. Examples are text Double.parseDouble
     * rejects, a null minLimit, or a maximum that was never parsed.
     */
    public final boolean validateMinAmount() {
        try {
            if (!TextUtils.isEmpty(this.binding.etMinimumLimit.getText())) {
                this.minAmount = Double.valueOf(Double.parseDouble(((Editable) Objects.requireNonNull(this.binding.etMinimumLimit.getText())).toString()));
            }
            if (!TextUtils.isEmpty(this.binding.etMaximumLimit.getText())) {
                this.maxAmount = Double.valueOf(Double.parseDouble(((Editable) Objects.requireNonNull(this.binding.etMaximumLimit.getText())).toString()));
            }
            if (TextUtils.isEmpty(this.binding.etMinimumLimit.getText())) {
                this.binding.tvMinimumAmtError.setVisibility(0);
                this.binding.tvMinimumAmtError.setText(String.format(FirebaseRemoteConfig.getInstance().getString("err_set_limit_amt_exceed"), new Object[]{AppUtils.getInstance().formatCurrency(this.minLimit), AppUtils.getInstance().formatCurrency(this.maxLimit)}));
                return false;
            } else if (this.minAmount.doubleValue() < Double.parseDouble(this.minLimit)) {
                this.binding.tvMinimumAmtError.setVisibility(0);
                this.binding.tvMinimumAmtError.setText(String.format(FirebaseRemoteConfig.getInstance().getString("err_set_limit_amt_exceed"), new Object[]{AppUtils.getInstance().formatCurrency(this.minLimit), AppUtils.getInstance().formatCurrency(this.maxLimit)}));
                return false;
            } else if (this.minAmount.doubleValue() >= this.maxAmount.doubleValue()) {
                this.binding.tvMinimumAmtError.setVisibility(0);
                this.binding.tvMinimumAmtError.setText(FirebaseRemoteConfig.getInstance().getString("err_msg_minamnt_greaterthan_maxamnt"));
                return false;
            } else {
                this.binding.tvMinimumAmtError.setVisibility(4);
                return true;
            }
        } catch (Exception ex) {
            RecyclerUtils.logException(ex);
        }
        return false;
    }

    /**
     * Mirrors validateMinAmount for the maximum field and re-parses both fields the same way. An
     * empty value or one above maxLimit shows the range message, and a value at or below the
     * current minimum shows the ordering message. An exception is logged and counts as invalid.
     */
    public final boolean validateMaxAmount() {
        try {
            if (!TextUtils.isEmpty(this.binding.etMinimumLimit.getText())) {
                this.minAmount = Double.valueOf(Double.parseDouble(((Editable) Objects.requireNonNull(this.binding.etMinimumLimit.getText())).toString()));
            }
            if (!TextUtils.isEmpty(this.binding.etMaximumLimit.getText())) {
                this.maxAmount = Double.valueOf(Double.parseDouble(((Editable) Objects.requireNonNull(this.binding.etMaximumLimit.getText())).toString()));
            }
            if (TextUtils.isEmpty(this.binding.etMaximumLimit.getText())) {
                this.binding.tvMaximumAmtError.setVisibility(0);
                this.binding.tvMaximumAmtError.setText(String.format(FirebaseRemoteConfig.getInstance().getString("err_set_limit_amt_exceed"), new Object[]{AppUtils.getInstance().formatCurrency(this.minLimit), AppUtils.getInstance().formatCurrency(this.maxLimit)}));
                return false;
            } else if (this.maxAmount.doubleValue() > Double.parseDouble(this.maxLimit)) {
                this.binding.tvMaximumAmtError.setVisibility(0);
                this.binding.tvMaximumAmtError.setText(String.format(FirebaseRemoteConfig.getInstance().getString("err_set_limit_amt_exceed"), new Object[]{AppUtils.getInstance().formatCurrency(this.minLimit), AppUtils.getInstance().formatCurrency(this.maxLimit)}));
                return false;
            } else if (this.maxAmount.doubleValue() <= this.minAmount.doubleValue()) {
                this.binding.tvMaximumAmtError.setVisibility(0);
                this.binding.tvMaximumAmtError.setText(FirebaseRemoteConfig.getInstance().getString("err_msg_maxamnt_lessthan_minamnt"));
                return false;
            } else {
                this.binding.tvMaximumAmtError.setVisibility(4);
                return true;
            }
        } catch (Exception ex) {
            RecyclerUtils.logException(ex);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Both checks run again at click time, so a request is sent only for amounts that pass at
        // that moment.
        if (v == this.binding.btnSetLimit && validateMinAmount() && validateMaxAmount()) {
            AmountLimits request = new AmountLimits();
            // Amounts are sent as BigDecimal scaled to two places with rounding mode 6, HALF_EVEN.
            // For example, 12.345 becomes 12.34 and 12.355 becomes 12.36.
            request.setMinAmount(BigDecimal.valueOf(Double.parseDouble(((Editable) Objects.requireNonNull(this.binding.etMinimumLimit.getText())).toString())).setScale(2, 6));
            request.setMaxAmount(BigDecimal.valueOf(Double.parseDouble(((Editable) Objects.requireNonNull(this.binding.etMaximumLimit.getText())).toString())).setScale(2, 6));
            this.presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), "CustomerAPI/Registrations/SetCustomerTransactionLimit"), 40,
                    "CustomerAPI/Registrations/SetCustomerTransactionLimit", MessageModel.class, ApiCallbacks.authToken);
        }
    }

    /**
     * The background drawable and the enabled flag are set together, so the button's look matches
     * whether it accepts clicks.
     */
    public final void setSubmitEnabled(boolean enabled) {
        this.binding.btnSetLimit.setBackgroundResource(enabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        this.binding.btnSetLimit.setEnabled(enabled);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Styling waits until onAttach has stored the context. The toolbar gets the remote-config
        // title, the back and next controls are hidden and the header is shown.
        if (this.context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("lbl_set_transaction_limit"), true, false, false, "", false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setHeaderVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }
}
