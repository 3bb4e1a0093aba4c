/*
 * Presenter for an OTP screen. Each callback first hides loading, then maps status codes to retry,
 * session handling, an OTP error or an invalid-OTP alert. Request code 15 is turned into a list of
 * beneficiary accounts. The view is cast to both CoreFragment and OtpFragment, so it must be both.
 */
package app.presenter;

import android.text.TextUtils;

import app.base2.CoreFragment;
import app.biller.ActionListener;
import app.model4.BankAccount;
import app.network.ResponseStatus;
import app.request.RequestPresenter;
import app.constants.Messages;

import com.lorsano.onboarding.OtpFragment;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class OnboardingResponseHandler extends RequestPresenter {
	public ActionListener view2;

	@Override
	public void onStatusError(Object obj, int requestCode) {
		ResponseStatus responseStatus = (ResponseStatus) obj;
		((CoreFragment) view2).hideLoading();
		// A null or empty status shows the message directly and skips the switch.
		if (responseStatus.status == null || TextUtils.isEmpty(responseStatus.status)) {
			((CoreFragment) view2).showMessage(responseStatus.message);
			return;
		}
		switch (responseStatus.status) {
			case "SERERR":
			case "TIMEOUTERR":
				((CoreFragment) view2).retry(responseStatus.message, requestCode, request);
				break;
			case "SESEXP":
			case "ACCERR":
				((CoreFragment) view2).handleSessionError(responseStatus.message, ((CoreFragment) view2).getActivity());
				break;
			case "OTPATM":
			case "OTPEXP":
			case "OTPINV":
			// Attempts exceeded is shown the same way as an expired or invalid OTP.
			case "OTPATMEX":
				((OtpFragment) view2).showOtpError(responseStatus.message);
				break;
			case "OTPINVIPS":
				((OtpFragment) view2).showInvalidOtpAlert(responseStatus.message);
				break;
			default:
				((CoreFragment) view2).showMessage(responseStatus.message);
				break;
		}
	}

	@Override
	public void onFailure(String msg, int code) {
		((CoreFragment) view2).hideLoading();
		((OtpFragment) view2).showOtpError(msg);
	}

	@Override
	public void onSuccess(Object obj, int requestCode) {
		((CoreFragment) view2).hideLoading();
		if (requestCode == 15) {
			Type type = new BeneficiaryListToken().getType();
			// Writes obj back to JSON and parses it with the token's type, so the list elements
			// come out as BankAccount objects.
			ArrayList<BankAccount> beneficiaries = new Gson().fromJson(new Gson().toJson(obj), type);
			((CoreFragment) view2).hideLoading();
			if (beneficiaries != null) {
				((OtpFragment) view2).onBeneficListRetrieved(beneficiaries);
			} else {
				((CoreFragment) view2).showMessage(Messages.GENERIC_ERROR);
			}
		}
	}

	public OnboardingResponseHandler(ActionListener viewCb) {
		super(viewCb);
		this.view2 = viewCb;
	}
}
