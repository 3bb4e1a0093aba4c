/*
 * Collects the user's MPIN to confirm the second step of a money request. onCreate reads the first
 * step's MoneyRequest from the arguments, and its request-customer id is sent with the encrypted
 * MPIN when the continue button is tapped. An AmountInputWatcher on the MPIN field is given this
 * fragment as its listener. setSubmitEnabled changes the button's background and enabled state
 * together. The visibility toggle shows the digits for three seconds and then restores the mask.
 */
package com.lorsano.sendandrequestmoney;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.databinding.MpinBindingBase;
import app.analytics.Analytics;
import app.biller.AmountListener;
import app.model3.PaymentTransfer;
import app.network.RequestBuilder;
import app.presenter.ApiResponseHandler;
import app.model2.RequestMoneyModel;
import app.model2.ValidationRequest;
import app.model4.MoneyRequest;
import app.session.SessionManager;
import app.main.AppUtils;
import app.main.UiHelper;
import app.textwatch.AmountInputWatcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

public class RequestMoneyMpinFragment extends CoreFragment implements View.OnClickListener, AmountListener {
	public final static int DEFAULT_VALUE = 0;
	public MpinBindingBase binding;
	public ApiResponseHandler presenter;
	public Context context;
	/**
	 * Comes from the arguments in onCreate; onClick needs it non-null to read the request-customer
	 * id, so the arguments must carry requestMoneyStepOneResponse.
	 */
	public MoneyRequest requestMoneyStepOneResponse;
	public RequestMoneyMpinFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			requestMoneyStepOneResponse = getArguments().getParcelable("requestMoneyStepOneResponse");
			PaymentTransfer sendMoneyDetails = getArguments().getParcelable("SendMoneyDetailsModel");
		}
	}

	@Override
	public void onAttach(@NonNull Context context) {
		// Kept so onResume can skip the toolbar setup until the fragment is attached.
		this.context = context;
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_requestmoney_mpin, container, false);
		presenter = new ApiResponseHandler(this, 5);

		binding.mpinMessage.setText(AppUtils.getInstance().fromHtml(FirebaseRemoteConfig.getInstance().getString("lbl_msg_enter_mpin_to_proceed_transaction")));

		binding.continueButton.setOnClickListener(this);
		binding.visibilityToggle.setOnClickListener(this);
		binding.mpinOtpView.addTextChangedListener(new AmountInputWatcher(this));
		return binding.getRoot();
	}

	@Override
	public void onResume() {

		super.onResume();
		if (context != null) {
			Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_enter_mpin"), true, false, false, "", false);
			UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
			Analytics.instance.setNextVisible(false);
			Analytics.instance.setBackVisible(true);
		}

	}

	@Override
	public void onClick(View view) {

		if (view == binding.continueButton) {
			RequestMoneyModel requestMoneyModel = new RequestMoneyModel();
			ValidationRequest validationRequest = new ValidationRequest();
			validationRequest.setValidationType("MPIN");
			// The entered MPIN is encrypted with the Triple DES key and IV from the session's
			// encryption keys, and only that encrypted text goes into the model, tagged with
			// validation type MPIN.
			validationRequest.setKey(AppUtils.getInstance().encrypt(binding.mpinOtpView.getText().toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
			requestMoneyModel.setPreValidationModel(validationRequest);
			requestMoneyModel.setRequestMoneyCustomerId(requestMoneyStepOneResponse.getRequestMoneyCustomerId());
			// The model is serialized with Gson and wrapped by RequestBuilder for the
			// RequestMoneyStep2 path; the same path goes to sendRequest with MoneyRequest as the
			// response type and the stored auth token.
			presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(requestMoneyModel), "CustomerAPI/RequestMoney/RequestMoneyStep2"), 34,
					"CustomerAPI/RequestMoney/RequestMoneyStep2", MoneyRequest.class, ApiCallbacks.authToken);

		}

		if (view == binding.visibilityToggle) {

			binding.mpinOtpView.requestFocus();

			// A null masking character shows the digits as typed; the delayed task below restores
			// the mask and the off icon after 3000 ms. Each tap posts its own task, so the mask
			// first returns three seconds after the first tap.
			binding.mpinOtpView.setMaskingChar(null);
			binding.visibilityToggle.setImageResource(R.drawable.wrapper_show_mpin_on);

			Handler handler = new Handler(Looper.getMainLooper());

			handler.postDelayed(() -> {
				binding.mpinOtpView.setMaskingChar("\u25CF");
				binding.visibilityToggle.setImageResource(R.drawable.wrapper_show_mpin_off);
			}, 3000L); // 3 seconds in milliseconds
		}
	}


	/**
	 * Changes the background and the enabled flag together, so the button never looks enabled
	 * while it is disabled.
	 */
	public void setSubmitEnabled(boolean state) {
		binding.continueButton.setBackgroundResource(state ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
		binding.continueButton.setEnabled(state);
	}
}
