/*
 * Collects an amount and remarks for a money request to the payee passed in the
 * "SendMoneyDetailsModel" argument, checks both, and posts the request. onCreate reads the payee,
 * onCreateView inflates the binding, and onViewCreated fills the payee header and attaches input
 * filters, text watchers and focus listeners. A continue click runs validateAmount and then
 * validateRemarks, and only when both pass does it serialize buildRequest with Gson and send it to
 * the RequestMoneyStep1 endpoint through the presenter. Validation reads the amountText and
 * requestRemarks fields, while buildRequest reads the edit texts directly.
 */
package com.lorsano.sendandrequestmoney;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.ZoneListener;
import app.constants.Messages;
import app.databinding.AmountEntryBaseBinding;
import app.analytics.Analytics;
import app.ui.listeners.FieldFocusListener2;
import app.ui.listeners.FocusListener;
import app.request.RequestPresenter;
import app.network.RequestBuilder;
import app.presenter.PaymentCallbacks;
import app.model2.TransferRequestModel;
import app.model4.MoneyRequest;
import app.session.SessionManager;
import app.model3.PaymentTransfer;
import app.main.AppUtils;
import app.main.DecimalInputFilter;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.textwatch.MemoWatcher;
import app.textwatch.RemarkLengthWatcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Objects;

public class RequestPayingToDetailsFragment extends CoreFragment implements View.OnClickListener, ZoneListener {

    /**
     * Set in onAttach before super runs; onResume treats a non-null value as the sign that the
     * fragment is attached.
     */
    public Context context;
    public AmountEntryBaseBinding binding;
    /**
     * Stays null when the fragment has no arguments, yet onViewCreated and buildRequest read it
     * without a check, so the argument is a precondition for showing this screen.
     */
    public PaymentTransfer paymentTransfer;
    public String amountText;
    public String requestRemarks;
    public PaymentCallbacks paymentCallbacks;
    public static final int quantity = 0;
    /**
     * Formatted bounds for the range error message, assigned only in the first two branches of
     * validateAmount, so they keep earlier values (or null) when neither limit pair is set.
     */
    public String max, min;

    /**
     * Returns true only when the amount lies inside the chosen limit pair, bounds included, and is
     * above zero; each failure shows tvAmountError and success hides it. With user limits 10 and
     * 5000, "10" passes, "5000.01" fails the range check with err_amount_exceed, and "0" under a
     * global minimum of 0 passes the range but fails the positive check.
     */
    public final boolean validateAmount() {
        boolean z = true;
        String minLimit = SessionManager.getInstance().appSettings.getAmountMinLimit();
        String maxLimit = SessionManager.getInstance().appSettings.getAmountMaxLimit();

        String userMinLimit = SessionManager.getInstance().customerProfile.getPerTransactionMinLimit();
        String userMaxLimit = SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();

        boolean withinLimits;
        // The user pair is used only when both min and max are non-empty. If either is missing,
        // the global pair is used. An empty amount is outside the range, with its bounds in the message.
        if (!TextUtils.isEmpty(userMinLimit) && userMinLimit != null && !TextUtils.isEmpty(userMaxLimit) && userMaxLimit != null) {
            this.max = AppUtils.getInstance().formatAmount(userMaxLimit);
            this.min = AppUtils.getInstance().formatAmount(userMinLimit);
            // The empty check short-circuits first, so Double.parseDouble never sees an empty
            // string; the amount is parsed once per comparison.
            withinLimits = !TextUtils.isEmpty(amountText) && (Double.parseDouble(amountText) <= Double.parseDouble(userMaxLimit))
                    && (Double.parseDouble(amountText) >= Double.parseDouble(userMinLimit));
        } else if (!TextUtils.isEmpty(minLimit) && minLimit != null && !TextUtils.isEmpty(maxLimit) && maxLimit != null) {
            this.max = AppUtils.getInstance().formatAmount(maxLimit);
            this.min = AppUtils.getInstance().formatAmount(minLimit);
            withinLimits = !TextUtils.isEmpty(amountText) && (Double.parseDouble(amountText) <= Double.parseDouble(maxLimit))
                    && (Double.parseDouble(amountText) >= Double.parseDouble(minLimit));
        } else {
            withinLimits = false;
        }

        if (!withinLimits) {
            this.binding.tvAmountError.setVisibility(View.VISIBLE);
            // The remote template takes min and then max as its two format arguments.
            this.binding.tvAmountError.setText(String.format(FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"), min, max));
            return false;
        }

        // Only reached with a non-empty amount inside the limits, so this catches zero or negative
        // amounts that a zero or negative minimum would let through.
        if (Double.parseDouble(amountText) <= 0) {
            this.binding.tvAmountError.setVisibility(View.VISIBLE);
            this.binding.tvAmountError.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_amount"));
            z = false;
        } else {
            // INVISIBLE rather than GONE keeps the error line's space in the layout.
            this.binding.tvAmountError.setVisibility(View.INVISIBLE);
        }
        return z;
    }

    /**
     * Fails only on null or empty remarks; whitespace-only text passes. The error text goes into
     * tvRequestTitle, which is hidden again once remarks exist.
     */
    public final boolean validateRemarks() {
        boolean z = true;
        if (TextUtils.isEmpty(this.requestRemarks)) {
            this.binding.tvRequestTitle.setVisibility(View.VISIBLE);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_enter_remarks", this.binding.tvRequestTitle);
            z = false;
        } else {
            this.binding.tvRequestTitle.setVisibility(View.INVISIBLE);
        }
        return z;
    }

    @Override
    public final void onClick(View view) {
        // Short-circuit order means the remarks error only appears after the amount passes.
        // Request code 33 goes with the endpoint path, and the reply is parsed as MoneyRequest.
        if (view == this.binding.continueButton && validateAmount() && validateRemarks()) {
            ((RequestPresenter) this.paymentCallbacks).sendRequest(RequestBuilder.getInstance().buildRequest(
                    new Gson().toJson(buildRequest()), "CustomerAPI/RequestMoney/RequestMoneyStep1"),
                    33, "CustomerAPI/RequestMoney/RequestMoneyStep1", MoneyRequest.class, ApiCallbacks.authToken);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_requesting_to"), true, false, false, "", false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
            Analytics.instance.setNextVisible(true);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The presenter is built with selector 5 and is cast to RequestPresenter in onClick to
        // send the request.
        this.paymentCallbacks = new PaymentCallbacks(this, 5);
        this.binding.etAmount.setFilters(new InputFilter[]{new DecimalInputFilter(Messages.AMOUNT_INTEGER_DIGITS, Messages.AMOUNT_DECIMAL_DIGITS)});
        // The remarks length comes from the remote value val_descriptionLimit, which must parse as
        // an integer or Integer.parseInt throws here.
        this.binding.etRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("val_descriptionLimit")))});
        // tvNameInitials receives the full name and tvLinkedLorsanoUser the initials; tvName gets
        // the mobile number.
        this.binding.tvNameInitials.setText(this.paymentTransfer.getName());
        this.binding.tvName.setText(this.paymentTransfer.getMobileNo());
        this.binding.tvLinkedLorsanoUser.setText(AppUtils.getInstance().getInitials(this.paymentTransfer.getName()));
        this.binding.tvName.setText(this.paymentTransfer.getMobileNo());
        // A null or empty QR value shows the initials frame; otherwise the image is loaded from
        // the QR value, with the name passed along for the initials fallback.
        if (this.paymentTransfer.getQrCode() == null || this.paymentTransfer.getQrCode().equals("")) {
            this.binding.ivProfileImage.setVisibility(View.GONE);
            this.binding.frameNameInitials.setVisibility(View.VISIBLE);
            this.binding.tvLinkedLorsanoUser.setText(AppUtils.getInstance().getInitials(this.paymentTransfer.getName()));
        } else {
            this.binding.ivProfileImage.setVisibility(View.VISIBLE);
            this.binding.tvLinkedLorsanoUser.setVisibility(View.GONE);
            ImageUtils.getInstance().loadImageOrInitials(this.paymentTransfer.getQrCode(), this.binding.ivProfileImage, this.binding.tvLinkedLorsanoUser, this.paymentTransfer.getName());
        }
        this.binding.continueButton.setOnClickListener(this);
        this.binding.etAmount.addTextChangedListener(new MemoWatcher(this));
        this.binding.etAmount.setOnFocusChangeListener(new FocusListener(this, 4));
        this.binding.etRemarks.addTextChangedListener(new RemarkLengthWatcher(this));
        this.binding.etRemarks.setOnFocusChangeListener(new FieldFocusListener2(this, 3));
    }

    @Override
    public final void onAttach(@NonNull Context context2) {
        // Stored before super.onAttach so every later lifecycle callback can use it.
        this.context = context2;
        super.onAttach(context2);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.paymentTransfer = getArguments().getParcelable("SendMoneyDetailsModel");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (AmountEntryBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_request_paying_to_details, viewGroup, false);
        return this.binding.getRoot();
    }

    private TransferRequestModel buildRequest() {
        TransferRequestModel requestModel = new TransferRequestModel();
        requestModel.setCreditorId(this.paymentTransfer.getCustomerAccountId());
        requestModel.setName(SessionManager.getInstance().customerProfile.getName());
        requestModel.setToMobileNo(this.paymentTransfer.getMobileNo());
        requestModel.setFromMobileNo(SessionManager.getInstance().customerProfile.getMobileNo());
        // requireNonNull throws if the edit text returns null text instead of sending a null
        // description.
        requestModel.setDescription(Objects.requireNonNull(this.binding.etRemarks.getText()).toString());
        // The typed amount goes through double and is then rounded to two places with half-even
        // rounding, so "12.345" becomes 12.34 and "12.355" becomes 12.36.
        requestModel.setAmount(BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(this.binding.etAmount.getText()).toString())).setScale(2, BigDecimal.ROUND_HALF_EVEN));
        requestModel.setCurrencyMur();
        requestModel.setTransactionTypeCode(this.paymentTransfer.getTransactionTypeCode());
        return requestModel;
    }
}
