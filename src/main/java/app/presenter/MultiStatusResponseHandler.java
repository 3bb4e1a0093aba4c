/*
 * Presenter whose response callbacks branch on the integer kind fixed at construction, casting the
 * one stored view to a different callback interface per kind, so the view passed in must implement
 * every interface its kind touches or a ClassCastException follows. The four request methods send
 * fixed request codes (16, 23, 43, 31) that onSuccess matches to decide how to read the result.
 * Status errors are routed by status string to retry, logout or session handling, OTP feedback, or
 * a plain message. Kinds without a branch fall back to the base presenter for status errors and
 * failures, but onSuccess sends any unmatched kind to the PaymentCallback branch.
 */
package app.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorsano.payment.R;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.google.gson.Gson;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.base2.OnBoardingActivity;
import app.biller.ConfirmCallback;
import app.biller.BillerSelectCallback;
import app.biller.FilterCallback;
import app.biller.LoginCallback;
import app.biller.NavigationCallback;
import app.biller.PaymentCallback;
import app.home.ProfileFragment;
import app.main.UiHelper;
import app.model2.BillerFavorite;
import app.model2.BillerFavorite2;
import app.model2.EmptyParcelModel;
import app.model2.ReferenceIdModel;
import app.model2.StringIdRequest;
import app.model4.AuthToken;
import app.model4.CustomerModel;
import app.model4.DataWrapper;
import app.model4.MerchantQrInfo;
import app.model4.PayeeListResponse;
import app.model4.RefCodeTokenInfo;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.request.RequestPresenter;
import app.request.RequestView;
import app.constants.Messages;

public final class MultiStatusResponseHandler extends RequestPresenter {
	// Selects which view contract this presenter serves
	public final int kind;
	/**
	 * Same object given to the base constructor; each handler casts it to whatever its kind
	 * expects.
	 */
	public RequestView view3;

	@Override
	public void onStatusError(Object responseObj, int requestCode) {
		// The response object is assumed to be a ResponseStatus; anything else throws here.
		final ResponseStatus responseStatus = (ResponseStatus) responseObj;
		switch (kind) {
			case 3:
				((OnBoardingActivity) view3).hideLoading();
				// A null or empty status skips the switch and takes the generic path after it.
				if (responseStatus.status != null && !TextUtils.isEmpty(responseStatus.status)) {
					switch (responseStatus.status) {
						case "SERERR":
						case "TIMEOUTERR":
							((OnBoardingActivity) view3).retry(responseStatus.message, requestCode, request);
							return;
					}

				}
				((ConfirmCallback) view3).onConfirmed();
				break;
			case 4:
				((CoreFragment) view3).hideLoading();
				if (responseStatus.status != null && !TextUtils.isEmpty(responseStatus.status)) {
					switch (responseStatus.status) {
						case "SESEXP":
						case "ACCERR":
							((LoginCallback) view3).onLogout();

							return;

						case "SERERR":
						case "TIMEOUTERR":
							((CoreFragment) view3).retry(responseStatus.message, requestCode, request);
							return;
					}
				}
				((CoreFragment) view3).showMessage(responseStatus.message);
				return;
			case 5:
				((CoreFragment) view3).hideLoading();
				if (responseStatus.status != null && !TextUtils.isEmpty(responseStatus.status)) {
					switch (responseStatus.status) {
						case "OTPATM":
						case "OTPEXP":
						case "OTPFLD":
						case "OTPINV":
							// The input is cleared only while the fragment is attached, but the
							// error is shown either way.
							if (((OtpFragment) view3).isAdded())
								((OtpFragment) view3).clearOtpInput();
							((OtpFragment) view3).showOtpError(responseStatus.message);
							return;

						case "OTPATMEX":
							((OtpFragment) view3).showOtpAttemptsExceeded(responseStatus.message);
							return;
						case "SESEXP":
						case "ACCERR":
							((CoreFragment) view3).handleSessionError(responseStatus.message, ((CoreFragment) view3).getActivity());

							return;

						case "SERERR":
						case "TIMEOUTERR":
							((CoreFragment) view3).retry(responseStatus.message, requestCode, request);
							return;
					}
				}
				((CoreFragment) view3).showMessage(responseStatus.message);
				return;

			case 6:
				((FilterCallback) view3).hideLoading();
				if (responseStatus.status != null && !TextUtils.isEmpty(responseStatus.status)) {
					switch (responseStatus.status) {
						case "IVLDQR":
							((FilterCallback) view3).onQueryChanged(responseStatus.message);
							return;
						case "SESEXP":
						case "ACCERR":
							// Uses the RequestView methods directly, so no cast is needed in this
							// branch.
							view3.handleSessionError(responseStatus.message, view3.getViewContext());

							return;

						case "SERERR":
						case "TIMEOUTERR":
							((FilterCallback) view3).retry(responseStatus.message, requestCode, request);
							return;
					}
				}
				((FilterCallback) view3).showMessage(responseStatus.message);
				return;
			default:
				// Kinds 0, 1, 2 and any value without its own branch go to the base presenter
				// here.
				super.onStatusError(responseObj, requestCode);
				break;
		}
	}

	@Override
	public void onFailure(String msg, int code) {
		// Only kinds 1 and 5 override failure handling; every other kind uses the base presenter.
		switch (kind) {
			case 1:
				((CoreFragment) view3).hideLoading();
				((CoreFragment) view3).showMessage(msg);
				break;
			case 5:
				((CoreFragment) view3).hideLoading();
				((OtpFragment) view3).showOtpError(msg);
				break;
			default:
				super.onFailure(msg, code);
				break;
		}
	}

	@Override
	public void onSuccess(Object obj, int requestCode) {
		switch (kind) {
			case 0: {
				((CoreFragment) view3).hideLoading();
				// Kind 0 handles two codes: 48 reports an added favourite and 53 a dismissed one.
				// Any other code only hides loading.
				if (requestCode == 48) {
					BillerFavorite response = (BillerFavorite) obj;
					if (response != null) {
						((NavigationCallback) view3).onFavouriteAdded();
					} else {
						((CoreFragment) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				if (requestCode == 53) {
					BillerFavorite2 response = (BillerFavorite2) obj;
					if (response != null) {
						((NavigationCallback) view3).onFavouriteDismissed();
					} else {
						((CoreFragment) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				break;
			}

			case 1: {
				((CoreFragment) view3).hideLoading();
				if (requestCode == 83) {
					DataWrapper response = (DataWrapper) obj;
					if (response != null) {
						((ProfileFragment) view3).clearSession();
						((ProfileFragment) view3).clearTokens();

						UiHelper.getInstance().clearFragmentStack(((ProfileFragment) view3).context);
						UiHelper.getInstance().addFragment(((ProfileFragment) view3).context,
								RegistrationFragment.newInstance(), "RegistrationFragment", new Bundle(), R.id.fragment_container, true);
					} else {
						((CoreFragment) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				break;
			}

			case 2: {
				((CoreFragment) view3).hideLoading();
				// Codes 16 and 17 both carry a RefCodeTokenInfo; 16 selects the biller and 17
				// deselects it. Code 16 is the one requestForgotMpin sends.
				if (requestCode == 16) {
					RefCodeTokenInfo response = (RefCodeTokenInfo) obj;
					if (response != null) {
						((BillerSelectCallback) view3).onBillerSelected(response);
					} else {
						((CoreFragment) view3).showMessage(Messages.GENERIC_ERROR);
					}
				} else if (requestCode == 17) {
					RefCodeTokenInfo response = (RefCodeTokenInfo) obj;
					if (response != null) {
						((BillerSelectCallback) view3).onBillerDeselected(response);
					} else {
						((CoreFragment) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				break;
			}

			case 3: {
				((OnBoardingActivity) view3).hideLoading();
				// A successful code 77 starts the session timer; other codes only hide loading.
				if (requestCode == 77) {
					((OnBoardingActivity) view3).startSessionTimer();
				}
				break;
			}

			case 4: {
				((CoreFragment) view3).hideLoading();
				// Code 23 is the code requestBeneficiaries sends, with PayeeListResponse as the
				// result class.
				if (requestCode == 23) {
					PayeeListResponse response = (PayeeListResponse) obj;
					if (response != null) {
						((LoginCallback) view3).onLoginSuccess(response);
					} else {
						((CoreFragment) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				break;
			}

			case 5: {
				((CoreFragment) view3).hideLoading();
				// Code 5 yields an AuthToken, which is handed to the OTP screen.
				if (requestCode == 5) {
					AuthToken authToken = (AuthToken) obj;
					if (authToken != null) {
						((OtpFragment) view3).onOtpSuccess(authToken);
					} else {
						((CoreFragment) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				break;
			}

			case 6: {
				((FilterCallback) view3).hideLoading();
				// Code 43 is the code requestMerchantDetails sends, carrying the merchant data
				// read from a QR code.
				if (requestCode == 43) {
					MerchantQrInfo response = (MerchantQrInfo) obj;
					if (response != null) {
						((FilterCallback) view3).onFilterApplied(response);
					} else {
						((FilterCallback) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				break;
			}

			default: {
				((PaymentCallback) view3).hideLoading();
				if (requestCode == 31) {
					CustomerModel response = (CustomerModel) obj;
					if (response != null) {
						((PaymentCallback) view3).onPaymentSent(response);
					} else {
						((PaymentCallback) view3).showMessage(Messages.GENERIC_ERROR);
					}
				}
				break;
			}
		}


	}

	public MultiStatusResponseHandler(RequestView viewCb, int kind) {
		super(viewCb);
		this.kind = kind;
		// The view is kept as view3 so the handlers can cast it to kind-specific interfaces.
		this.view3 = viewCb;
	}


	public void requestForgotMpin(EmptyParcelModel mModel) {
		// No loading indicator is shown before sending. The reply reaches onSuccess as code 16 and
		// is parsed as RefCodeTokenInfo.
		sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(mModel), "CustomerAPI/Registrations/ForgotMPIN"),
				16, "CustomerAPI/Registrations/ForgotMPIN", RefCodeTokenInfo.class,
				ApiCallbacks.authToken);
	}

	public void requestBeneficiaries(EmptyParcelModel requestModel) {
		((CoreFragment) view3).showLoading();
		sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(requestModel), "CustomerAPI/Beneficiaries/BeneficiaryList"),
				23, "CustomerAPI/Beneficiaries/BeneficiaryList", PayeeListResponse.class, ApiCallbacks.authToken);
	}

	public void requestMerchantDetails(ReferenceIdModel mModel) {
		// Sends the QR reference without showing loading; the reply arrives as code 43.
		sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(mModel), "CustomerAPI/Merchant/GetDetailsFromQR"),
				43, "CustomerAPI/Merchant/GetDetailsFromQR", MerchantQrInfo.class,
				ApiCallbacks.authToken);
	}


	public void checkCustomer(StringIdRequest mModel) {
		// Sends the customer id check as code 31; the reply is parsed into a CustomerModel.
		sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(mModel), "CustomerAPI/Registrations/CheckLorsanoCustomer"),
				31, "CustomerAPI/Registrations/CheckLorsanoCustomer", CustomerModel.class, ApiCallbacks.authToken);
	}

}
