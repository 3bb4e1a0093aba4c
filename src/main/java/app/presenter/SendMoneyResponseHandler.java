/*
 * Handles replies for several screens with kind-based routing: the kind fixed at construction
 * selects a branch, which casts the view to that screen's interface or fragment. The three request
 * methods post Gson-serialized models through RequestBuilder and sendRequest with codes 7, 69 and
 * 14; kinds 5, 1 and 0 match those codes. The other codes handled here (32, 41, 66, 57 and 37) are
 * not sent by this class. Each success branch hides loading, then passes a non-null reply to the
 * screen or shows the generic error. Only kinds 0 and 4 have their own status handling.
 */
package app.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorsano.payment.R;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.google.gson.Gson;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.ActionCallback;
import app.biller.ChoiceListener;
import app.biller.DetailCallback;
import app.biller.HeaderListener;
import app.biller.KeyListener;
import app.biller.OptionCallback;
import app.biller.ResponseCallback;
import app.constants.Messages;
import app.home.MerchantsFragment;
import app.home.ProfileFragment;
import app.main.UiHelper;
import app.model2.BankAccount;
import app.model2.EmptyParcelModel;
import app.model2.RefCodeModel;
import app.model2.ReferenceIdModel;
import app.model4.BooleanFlag;
import app.model4.DataWrapper;
import app.model4.MerchantQrInfo;
import app.model4.RefCodeTokenParcel;
import app.model4.RefCodeTokenResponse;
import app.model4.TransactionList;
import app.network.JsonRequest;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.request.RequestPresenter;
import app.request.RequestView;
import app.session.SessionManager;
import app.util.RecyclerUtils;

/**
 * The view must match its kind's casts, and for kinds 2, 3 and the default it must be a specific
 * fragment; otherwise the reply throws ClassCastException.
 */
public final class SendMoneyResponseHandler extends RequestPresenter {
    // Selects which screen's responses this handler processes.
    public final int kind;
    /**
     * Same object as the one given to the base constructor; each branch narrows it.
     */
    public RequestView view;

    public SendMoneyResponseHandler(final RequestView view, final int kind) {
        super(view);
        this.kind = kind;
        this.view = view;
    }

    /**
     * Reply code 7 is parsed as RefCodeTokenParcel and reaches kind 5's onOptionSelected.
     */
    public final void resendOtp(RefCodeModel model) {
        String serviceName = "CustomerAPI/Login/ResendOTP";
        String request = RequestBuilder.getInstance().buildRequest(new Gson().toJson(model), serviceName);
        sendRequest(request, 7, serviceName, RefCodeTokenParcel.class, ApiCallbacks.authToken);
    }

    /**
     * Reply code 69, a BooleanFlag, is handled by kind 1, which passes it to onResponse.
     */
    public final void getDocVerificationStatus(EmptyParcelModel model) {
        String serviceName = "CustomerAPI/Registrations/GetDocVerificationStatus";
        String request = RequestBuilder.getInstance().buildRequest(new Gson().toJson(model), serviceName);
        sendRequest(request, 69, serviceName, BooleanFlag.class, ApiCallbacks.authToken);
    }

    /**
     * Reply code 14, a RefCodeTokenResponse, goes to kind 0's onActionChosen.
     */
    public final void confirmCustomerAccount(BankAccount account) {
        String serviceName = "CustomerAPI/CustomerAccount/ConfirmCustomerAccount";
        String request = RequestBuilder.getInstance().buildRequest(new Gson().toJson(account), serviceName);
        sendRequest(request, 14, serviceName, RefCodeTokenResponse.class, ApiCallbacks.authToken);
    }

    /**
     * In every kind, a code that no inner case names only hides loading.
     */
    @Override
    public final void onSuccess(final Object data, final int serviceCode) {
        switch (kind) {
            case 0:
                ((CoreFragment) ((ActionCallback) view)).hideLoading();
                if (serviceCode == 14) {
                    RefCodeTokenResponse response = (RefCodeTokenResponse) data;
                    if (response != null) {
                        ((ActionCallback) view).onActionChosen(response);
                    } else {
                        ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            case 1:
                ((ResponseCallback) this.view).hideLoading();
                switch (serviceCode) {
                    case 69:
                        BooleanFlag response = (BooleanFlag) data;
                        if (response != null) {
                            ((ResponseCallback) view).onResponse(response);
                        } else {
                            ((ResponseCallback) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            case 2: {
                ((CoreFragment) ((ChoiceListener) view)).hideLoading();
                TransactionList data1;
                switch (serviceCode) {
                    // Codes 32 and 41 are handled the same way: either list goes to
                    // ContactDetailsFragment.showTransactions, so the view must be that fragment.
                    case 32:
                        data1 = (TransactionList) data;
                        if (data1 != null) {
                            ((ContactDetailsFragment) ((ChoiceListener) view)).showTransactions(data1);
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;

                    case 41:
                        data1 = (TransactionList) data;
                        if (data1 != null) {
                            ((ContactDetailsFragment) ((ChoiceListener) view)).showTransactions(data1);
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            }
            case 3: {
                ((CoreFragment) ((HeaderListener) view)).hideLoading();
                MerchantQrInfo response;
                switch (serviceCode) {
                    // Code 66 clears the search field first. A non-empty QR code starts a merchant
                    // details lookup; otherwise the reply itself becomes the details for
                    // PayingToDetailsFragment. For example, a reply with an empty qrCode skips the
                    // lookup and navigates at once.
                    case 66:
                        response = (MerchantQrInfo) data;
                        if (response != null) {
                            MerchantsFragment fragment = (MerchantsFragment) ((HeaderListener) view);
                            fragment.binding.searchField.setText("");
                            // A null or an empty QR code both take the navigation branch.
                            if (response.getQrCode() != null && !TextUtils.isEmpty(response.getQrCode())) {
                                fragment.name = response.getQrCode();
                                ReferenceIdModel searchOptionsModel = new ReferenceIdModel();
                                searchOptionsModel.setId(response.getQrCode());
                                // The lookup goes through the fragment's own presenter, not this
                                // instance, so its reply is handled there; the QR code is also
                                // kept in fragment.name.
                                fragment.presenter.requestMerchantDetails(searchOptionsModel);
                            } else {
                                // cameFrom records MerchantsFragment as the origin for the next
                                // screen.
                                Bundle bundle = RecyclerUtils.createBundle("cameFrom", "MerchantsFragment");
                                bundle.putParcelable("SendMoneyDetailsModel", fragment.toSendMoneyDetails(response));
                                UiHelper.getInstance().addFragment(fragment.context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
                            }
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            }
            case 4: {
                ((DetailCallback) this.view).hideLoading();
                // Same shape as ApiResponseHandler's kind 4 but with code 57. The TransactionList
                // cast runs before the code check.
                TransactionList list = (TransactionList) data;
                switch (serviceCode) {
                    case 57:
                        if (list != null) {
                            ((DetailCallback) this.view).onDetailLoaded(list);
                        } else {
                            ((DetailCallback) this.view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            }
            case 5: {
                ((CoreFragment) ((OptionCallback) this.view)).hideLoading();
                // Code 7 is the reply to resendOtp.
                if (serviceCode == 7) {
                    final RefCodeTokenParcel response = (RefCodeTokenParcel) data;
                    if (response != null) {
                        ((OptionCallback) this.view).onOptionSelected(response);
                    } else {
                        ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            }
            default:
                ((CoreFragment) ((KeyListener) view)).hideLoading();
                switch (serviceCode) {
                    case 37:
                        DataWrapper response = (DataWrapper) data;
                        if (response != null) {
                            //we got the image path
                            ProfileFragment fragment = (ProfileFragment) ((KeyListener) view);
                            // The new path is the fragment's current profileImageUrl with a Customer\
                            // prefix; the DataWrapper is only checked for null.
                            fragment.profileImageUrl = "Customer\\" + fragment.profileImageUrl;
                            fragment.loadProfileImage(fragment.profileImageUrl);
                            // The session copy gets the same prefixed path that was just loaded
                            // into the view, so the two stay equal.
                            SessionManager.getInstance().customerProfile.setProfileImagePath(fragment.profileImageUrl);
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Same status rule as ApiResponseHandler: a non-null status enters the switch, and a null one
     * shows the message directly.
     */
    @Override
    public final void onStatusError(final Object data, final int serviceCode) {
        switch (kind) {
            case 0: {
                ((CoreFragment) ((ActionCallback) view)).hideLoading();
                ResponseStatus response = (ResponseStatus) data;
                String status = response.status;
                if (status != null || !TextUtils.isEmpty(status)) {
                    switch (response.status) {
                        // SERERR and TIMEOUTERR are separate cases with the same retry call.
                        case "SERERR":
                            ((CoreFragment) view).retry(response.message, serviceCode, request);
                            break;
                        case "TIMEOUTERR":
                            ((CoreFragment) view).retry(response.message, serviceCode, request);
                            break;
                        case "SESEXP":
                        case "ACCERR":
                            ((CoreFragment) view).handleSessionError(response.message, ((CoreFragment) view).getActivity());
                            break;
                        default:
                            ((CoreFragment) view).showMessage(response.message);
                            break;
                    }
                } else {
                    ((CoreFragment) view).showMessage(response.message);
                }
                break;
            }
            case 4: {
                ((DetailCallback) this.view).hideLoading();
                ResponseStatus response = (ResponseStatus) data;
                String status = response.status;
                if (status != null || !TextUtils.isEmpty(status)) {
                    switch (response.status) {
                        case "SERERR":
                            ((DetailCallback) this.view).retry(response.message, serviceCode, request);
                            break;
                        // Kind 4 closes the detail view, which signals the end of the session,
                        // instead of calling handleSessionError.
                        case "SESEXP":
                        case "ACCERR":
                            ((DetailCallback) this.view).onDetailClosed();
                            break;
                        case "TIMEOUTERR":
                            ((DetailCallback) this.view).retry(response.message, serviceCode, request);
                            break;
                        default:
                            ((DetailCallback) this.view).showMessage(response.message);
                            break;
                    }
                } else {
                    ((DetailCallback) this.view).showMessage(response.message);
                }
                break;
            }
            // Kinds 1, 2, 3, 5 and any value above 5 use the base class's status handling.
            default:
                super.onStatusError(data, serviceCode);
                break;
        }
    }
}
