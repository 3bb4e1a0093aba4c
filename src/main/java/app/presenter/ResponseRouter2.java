/*
 * Serves several unrelated screens with one presenter, choosing the behaviour by the handlerType
 * given at construction. Each send method posts a JSON body to one endpoint with its own request
 * code and reply class. The reply returns through onSuccess, where the handlerType branch checks
 * the code and casts view12 to the screen it expects. Types 0 to 5 each have a success branch and
 * every other value shares the default one; only type 2 changes failures, and only types 2 and 6
 * change status errors. Pairing a handlerType with the wrong view type throws ClassCastException
 * at the first cast.
 */
package app.presenter;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.AccountCallback;
import app.biller.RefreshCallback;
import app.constants.Messages;
import app.home.HomeFragment;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.model2.Creditor;
import app.model2.Debitor;
import app.model2.EmptyParcelModel;
import app.model2.FileInfo;
import app.model2.PaymentTransaction;
import app.model2.ReferralCode;
import app.model3.ParcelableIdHolder;
import app.model4.DataWrapper;
import app.model4.Field62AdditionalInfo;
import app.model4.FileReference;
import app.model4.KycStatus;
import app.model4.MessageModel;
import app.model4.Purchase;
import app.model4.RefCodeTokenResponse;
import app.model4.ServicePacks;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.request.RequestPresenter;
import app.request.RequestView;
import app.session.SessionManager;
import app.ui.listeners.ActionCallback;
import recharge.ConfirmTransferFragment;
import recharge.RechargeFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.onboarding.RegistrationSuccessFragment;

import java.math.BigDecimal;

public final class ResponseRouter2 extends RequestPresenter {
    /**
     * Fixed for the object's life; it decides which branch of each callback runs, so one instance
     * serves a single screen type.
     */
    public final int handlerType;
    /**
     * The same view passed to the superclass, cast per branch to RefreshCallback, CoreFragment or
     * a concrete fragment.
     */
    public RequestView view12;
    public ResponseRouter2(RequestView view, int handlerType) {
        super(view);
        this.handlerType = handlerType;
        this.view12 = view;
    }


    @Override
    public final void onFailure(String errorMessage, int requestCode) {
        // For type 2 a network failure hides loading and calls onRetry on the view instead of the
        // inherited handling.
        switch (handlerType) {
            case 2:
                ((RefreshCallback)view12).hideLoading();
                ((RefreshCallback)view12).onRetry();
                break;
            default:
                super.onFailure(errorMessage, requestCode);
                break;
        }

    }

    @Override
    public final void onStatusError(Object responseModel, int requestCode) {
        switch (handlerType) {
            case 2:
                ((RefreshCallback)view12).hideLoading();
                ResponseStatus errorStatus1 = (ResponseStatus) responseModel;
                // True only when status is null, which then shows the message; any non-null
                // status, even an empty one, ends in onRetry.
                if (errorStatus1.status == null && TextUtils.isEmpty(errorStatus1.status)) {
                    ((RefreshCallback)view12).showMessage(errorStatus1.message);
                } else
                {
                    // every known error code ends in a retry prompt
                    switch (errorStatus1.status)
                    {
                        // The cases do nothing, so which status arrived, unknown ones included,
                        // never changes the outcome.
                        case "SERERR":
                            break;
                        case "TIMEOUTERR":
                            break;
                        case "SESEXP":
                            break;
                        case "ACCERR":
                            break;
                        default:
                            break;
                    }

                    ((RefreshCallback)view12).onRetry();
                }

                break;

            case 6:
                ((CoreFragment) view12).hideLoading();
                ResponseStatus errorStatus = (ResponseStatus) responseModel;
                // True whenever status is non-null. An empty or unmatched status reaches default
                // and a null one skips the switch, and both end in the showMessage below.
                if (errorStatus.status != null || !TextUtils.isEmpty(errorStatus.status)) {
                    switch (errorStatus.status) {
                        case "SERERR":
                        case "TIMEOUTERR": {
                            ((CoreFragment) view12).retry(errorStatus.message, requestCode, request);
                        }
                        // Each case that returns skips the showMessage after the switch.
                        return;

                        case "SESEXP":
                        case "ACCERR": {
                            ((CoreFragment) view12).handleSessionError(errorStatus.message, ((CoreFragment) view12).getActivity());
                        }
                        // Returns as well, so a session error shows no second message.
                        return;

                        // For status INVRFRL the view must be a RegistrationSuccessFragment. It
                        // opens a dialog whose two button labels come from remote config keys and
                        // whose choices go to an ActionCallback wrapping the fragment.
                        case "INVRFRL":
                            ((RegistrationSuccessFragment) view12).showDialog(((RegistrationSuccessFragment) view12).context, errorStatus.message,
                                    true, com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("btn_skip_referral_code"), com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("btn_retry_referral_code"),
                                    new app.ui.listeners.ActionCallback(((RegistrationSuccessFragment) view12)));
                            return;

                        default:
                            break;
                    }
                }
                ((CoreFragment) view12).showMessage(errorStatus.message);
                break;
            default:
                // Types other than 2 and 6 use the inherited status handling.
                super.onStatusError(responseModel, requestCode);
                break;
        }
    }

    @Override
    public final void onSuccess(Object responseModel, int requestCode) {
        switch (handlerType) {
            // Type 0: the dashboard packs reply from fetchDashboardPacks under code 62; the view
            // must be a RechargeFragment.
            case 0:
                ((CoreFragment) view12).hideLoading();
                if (requestCode == 62) {
                    ServicePacks packs = (ServicePacks) responseModel;
                    // A null reply shows the generic error and leaves the screen unchanged.
                    if(packs != null)
                    {
                        ((RechargeFragment)view12).packs = packs;

                        // Up to three airtime entries fill fixed slots, each with a label from
                        // remote config key lbl_rs, a space and the formatted price, plus the
                        // friendly name. With one entry the click listeners of sections three and
                        // four are removed, with two only section three's, so empty slots do not
                        // react. With three or more only the first three appear and the listeners
                        // stay. A null or empty list hides the section.
                        if(packs.getAirtime() != null && !packs.getAirtime().isEmpty()){
                            ((RechargeFragment)view12).binding.sectionTwoLayout.setVisibility(View.VISIBLE);

                            if(packs.getAirtime().size() == 1)
                            {
                                ((RechargeFragment)view12).binding.headerText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getAirtime().get(0).getPrice()))));

                                ((RechargeFragment)view12).binding.valueTwoText.setText(packs.getAirtime().get(0).getFriendlyName());

                                ((RechargeFragment)view12).binding.sectionFourLayout.setOnClickListener(null);
                                ((RechargeFragment)view12).binding.sectionThreeLayout.setOnClickListener(null);
                            }
                            else if(packs.getAirtime().size() == 2)
                            {
                                ((RechargeFragment)view12).binding.headerText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getAirtime().get(0).getPrice()))));
                                ((RechargeFragment)view12).binding.valueOneText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getAirtime().get(1).getPrice()))));
                                ((RechargeFragment)view12).binding.valueTwoText.setText(packs.getAirtime().get(0).getFriendlyName());
                                ((RechargeFragment)view12).binding.valueFourText.setText(packs.getAirtime().get(1).getFriendlyName());

                                ((RechargeFragment)view12).binding.sectionThreeLayout.setOnClickListener(null);

                            }
                            else {
                                ((RechargeFragment)view12).binding.headerText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getAirtime().get(0).getPrice()))));
                                ((RechargeFragment)view12).binding.valueOneText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getAirtime().get(1).getPrice()))));
                                ((RechargeFragment)view12).binding.captionText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getAirtime().get(2).getPrice()))));

                                ((RechargeFragment)view12).binding.valueTwoText.setText(packs.getAirtime().get(0).getFriendlyName());
                                ((RechargeFragment)view12).binding.valueFourText.setText(packs.getAirtime().get(1).getFriendlyName());
                                ((RechargeFragment)view12).binding.valueThreeText.setText(packs.getAirtime().get(2).getFriendlyName());
                            }
                        }
                        else
                        {
                            ((RechargeFragment)view12).binding.sectionTwoLayout.setVisibility(View.GONE);
                        }

                        // Packs follow the same pattern in section five: one entry removes the
                        // listeners of sections seven and eight, two removes section seven's, and
                        // three or more show only the first three.
                        if(packs.getPacks() != null && !packs.getPacks().isEmpty()){
                            ((RechargeFragment)view12).binding.sectionFiveLayout.setVisibility(View.VISIBLE);

                            if(packs.getPacks().size() == 1)
                            {
                                ((RechargeFragment)view12).binding.valueTenText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getPacks().get(0).getPrice()))));

                                ((RechargeFragment)view12).binding.valueThirteenText.setText(packs.getPacks().get(0).getFriendlyName());

                                ((RechargeFragment)view12).binding.sectionEightLayout.setOnClickListener(null);
                                ((RechargeFragment)view12).binding.sectionSevenLayout.setOnClickListener(null);
                            }
                            else if(packs.getPacks().size() == 2)
                            {
                                ((RechargeFragment)view12).binding.valueTenText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getPacks().get(0).getPrice()))));
                                ((RechargeFragment)view12).binding.valueTwelveText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getPacks().get(1).getPrice()))));

                                ((RechargeFragment)view12).binding.valueThirteenText.setText(packs.getPacks().get(0).getFriendlyName());
                                ((RechargeFragment)view12).binding.footerText.setText(packs.getPacks().get(1).getFriendlyName());

                                ((RechargeFragment)view12).binding.sectionSevenLayout.setOnClickListener(null);
                            }
                            else {
                                ((RechargeFragment)view12).binding.valueTenText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getPacks().get(0).getPrice()))));
                                ((RechargeFragment)view12).binding.valueTwelveText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getPacks().get(1).getPrice()))));
                                ((RechargeFragment)view12).binding.valueElevenText.setText(String.format("%s %s", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("lbl_rs"),
                                        AppUtils.getInstance().formatCurrency(String.valueOf(packs.getPacks().get(2).getPrice()))));

                                ((RechargeFragment)view12).binding.valueThirteenText.setText(packs.getPacks().get(0).getFriendlyName());
                                ((RechargeFragment)view12).binding.footerText.setText(packs.getPacks().get(1).getFriendlyName());
                                ((RechargeFragment)view12).binding.valueFourteenText.setText(packs.getPacks().get(2).getFriendlyName());
                            }
                        }
                        else
                        {
                            ((RechargeFragment)view12).binding.sectionFiveLayout.setVisibility(View.GONE);
                        }

                    }
                    else {
                        ((CoreFragment) view12).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            // Type 1: the saveFile reply under code 20 is handed to the AccountCallback view as a
            // FileReference.
            case 1:
                ((CoreFragment) view12).hideLoading();
                if (requestCode == 20) {
                    FileReference reference = (FileReference) responseModel;
                    if (reference != null) {
                        ((AccountCallback)view12).onAccountSelected(reference);
                    } else {
                        ((CoreFragment) view12).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            // Type 2: the reply under code 12 from requestBeneficiaries. All type 2 branches use
            // only RefreshCallback methods, so the view need not be a CoreFragment.
            case 2:
                ((RefreshCallback)view12).hideLoading();
                if (requestCode == 12) {
                    DataWrapper response1 = (DataWrapper) responseModel;
                    // A non-null DataWrapper calls onCancel on the view.
                    if (response1 != null) {
                        ((RefreshCallback)view12).onCancel();
                    } else {
                        ((RefreshCallback)view12).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;

            // Type 3 does not hide loading, and code 80 is sent by no method of this class; a
            // non-null reply makes the HomeFragment reload its dashboard data.
            case 3:
                if (requestCode == 80) {
                    DataWrapper dataWrapper = (DataWrapper) responseModel;
                    if (dataWrapper != null) {
                        ((HomeFragment)view12).loadDashboardData();
                    } else {
                        ((CoreFragment) view12).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            // The token, kycStatus, registration id and isDocUploaded are stored before the Step2
            // request is built, so they are in place when it is sent.
            case 4:
                ((CoreFragment) view12).hideLoading();
                // Type 4: the reply under code 3 carries the KYC status; the view must be a
                // RegistrationFragment.
                if (requestCode == 3) {
                    KycStatus reff = (KycStatus) responseModel;
                    if (reff != null) {
                        RegistrationFragment fragment = (RegistrationFragment) view12;
                        SessionManager.getInstance().setTokenData(reff.getTokenData());
                        PrefsHelper.getInstance(ApiCallbacks.appContext).putBoolean("kycStatus", reff.getKycStatus());
                        fragment.registrationId = reff.getMobileNo();
                        // Boolean.TRUE.equals turns a null isDocUploaded into false rather than
                        // throwing on unboxing.
                        fragment.flag = Boolean.TRUE.equals(reff.getIsDocUploaded());
                        // The mobile number serves as the registration id both on the fragment and
                        // in the session.
                        SessionManager.getInstance().registrationId = reff.getMobileNo();
                        // Step2 goes through the fragment's actionHandler, not this object, so the
                        // loading state shown and the reply under code 4 belong to that presenter
                        // and its view.
                        ServiceCallbacks presenter = fragment.actionHandler;
                        EmptyParcelModel model = new EmptyParcelModel();
                        ((CoreFragment) presenter.view).showLoading();
                        // The body is an empty model, and the reply is read as
                        // RefCodeTokenResponse.
                        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(model),
                                "CustomerAPI/Registrations/Step2"), 4, "CustomerAPI/Registrations/Step2", RefCodeTokenResponse.class, ApiCallbacks.authToken);
                    } else {
                        ((CoreFragment) view12).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            // Type 5: the purchase reply under code 63 starts a fund transfer; the view must be a
            // ConfirmTransferFragment.
            case 5:
                ((CoreFragment) view12).hideLoading();
                if (requestCode == 63) {
                    Purchase purchase = (Purchase) responseModel;
                    if (purchase != null) {
                        ConfirmTransferFragment fragment = (ConfirmTransferFragment) view12;
                        String errorKey;
                        // Two checks guard the transfer: the selected source account needs a
                        // positive bank id and an account number, and the profile's linked account
                        // needs an account number. A failed first check picks err_select_bank, a
                        // failed second the other key, and the dialog below shows that remote
                        // config text.
                        if (fragment.adapter.getSelectedItem().getBankId() > 0L && !TextUtils.isEmpty(fragment.adapter.getSelectedItem().getAccountNumber())) {
                            if (SessionManager.getInstance().customerProfile.getLorsanoAccount() != null && !TextUtils.isEmpty(SessionManager.getInstance().customerProfile.getLorsanoAccount().getAccountNumber())) {
                                ServiceCallbacks presenter = fragment.bankPicker;
                                // The purchase id may be null, in which case no recharge id is set
                                // on the transaction.
                                Long referenceId = purchase.getId();
                                // The current server date stored here is later used as the model's
                                // transaction date.
                                fragment.channel = SessionManager.getInstance().appSettings.getCurrentServerDate();
                                PaymentTransaction transaction = new PaymentTransaction();
                                transaction.setTransactionTypeCode(fragment.sendMoneyModel.getTransactionTypeCode());
                                transaction.setInstantPayment();
                                // The amount string is parsed as a double and converted with
                                // BigDecimal.valueOf, so "150.50" becomes 150.5; a non-numeric
                                // amount throws NumberFormatException.
                                transaction.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(fragment.sendMoneyModel.getAmount())));
                                transaction.setCurrencyMur();
                                transaction.setMurAmount(BigDecimal.valueOf(Double.parseDouble(fragment.sendMoneyModel.getAmount())));
                                if (referenceId != null) {
                                    transaction.setRechargeId(referenceId);
                                }
                                Creditor creditor = new Creditor();
                                if (SessionManager.getInstance().customerProfile.getLorsanoAccount() != null) {
                                    creditor.setCreditorName(SessionManager.getInstance().customerProfile.getLorsanoAccount().getAccountName());
                                    creditor.setCreditorId(SessionManager.getInstance().customerProfile.getLorsanoAccount().getLorsanoAccountId());
                                    creditor.setCreditorAccountNumber(SessionManager.getInstance().customerProfile.getLorsanoAccount().getAccountNumber());
                                }
                                // "PREPAID" in any letter case gives "Mobile Recharge" and every
                                // other value gives "Airbox recharge". A null cameFrom throws.
                                creditor.setCreditorRemarks(fragment.cameFrom.equalsIgnoreCase("PREPAID") ? "Mobile Recharge" : "Airbox recharge");
                                creditor.setDefaultCurrency();
                                creditor.setCreditorMobileNo(fragment.sendMoneyModel.getMobileNo());
                                creditor.setCreditorType(fragment.sendMoneyModel.getCreditorType());
                                // The debitor is the account picked in the adapter, plus the
                                // customer's name and mobile number from the profile.
                                Debitor debitor = new Debitor();
                                debitor.setDebitorId(fragment.adapter.getSelectedItem().getCustomerAccountId());
                                debitor.setDefaultType();
                                debitor.setDebitorBankId(fragment.adapter.getSelectedItem().getBankId());
                                debitor.setDebitorAccountNumber(fragment.adapter.getSelectedItem().getAccountNumber());
                                debitor.setDebitorName(SessionManager.getInstance().customerProfile.getName());
                                debitor.setDefaultCurrency();
                                debitor.setDebitorMobileNo(SessionManager.getInstance().customerProfile.getMobileNo());
                                transaction.setDebtorInformation(debitor);
                                transaction.setCreditorInformation(creditor);
                                // Eight additional-info fields are set to null explicitly before
                                // the object is attached to the transaction.
                                Field62AdditionalInfo additionalInfo = new Field62AdditionalInfo();
                                additionalInfo.setStoreLabel(null);
                                additionalInfo.setMobileNumber(null);
                                additionalInfo.setPurpose(null);
                                additionalInfo.setCustomerLabel(null);
                                additionalInfo.setReferenceLabel(null);
                                additionalInfo.setBillNumber(null);
                                additionalInfo.setLoyaltyNumber(null);
                                additionalInfo.setTerminalLabel(null);
                                transaction.setField62AdditionalInfo(additionalInfo);
                                // The same debitor and creditor objects are also set on
                                // fragment.sendMoneyModel, so the fragment's model mirrors the
                                // transaction being paid.
                                fragment.sendMoneyModel.setDebitorInformation(debitor);
                                fragment.sendMoneyModel.setCreditorInformation(creditor);
                                fragment.sendMoneyModel.setTransactionCurrencyMur();
                                // Parsed again the same way as for the transaction, so both carry
                                // the same amounts.
                                fragment.sendMoneyModel.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(fragment.sendMoneyModel.getAmount())));
                                fragment.sendMoneyModel.setMurAmount(BigDecimal.valueOf(Double.parseDouble(fragment.sendMoneyModel.getAmount())));
                                fragment.sendMoneyModel.setFromAccountCurrencyMur();
                                fragment.sendMoneyModel.setToAccountCurrencyMur();
                                fragment.sendMoneyModel.setTransactionDate(fragment.channel);
                                // The transfer goes through the fragment's bankPicker presenter;
                                // returning skips the error dialog.
                                presenter.requestFundTransfer(transaction);
                                return;
                            }
                            errorKey = "err_lorsano_acc";
                        } else {
                            errorKey = "err_select_bank";
                        }
                        // Shows the remote config text for errorKey with a btn_ok label, an empty
                        // second label and no callback.
                        fragment.showDialog(fragment.context, FirebaseRemoteConfig.getInstance().getString(errorKey), false,
                                FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);

                    } else {
                        ((CoreFragment) view12).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;

            // Serves handlerType 6 and any value outside 0 to 5. For code 85 the view must be a
            // RegistrationSuccessFragment. The toast appears only for a non-empty message, but
            // navigateNext runs for any non-null response.
            default:
                ((CoreFragment) view12).hideLoading();
                if (requestCode == 85) {
                    MessageModel messageModel = (MessageModel) responseModel;
                    if (messageModel != null) {
                        String message = messageModel.getMessage();
                        RegistrationSuccessFragment fragment = (RegistrationSuccessFragment) view12;
                        if (!TextUtils.isEmpty(message)) {
                            UiHelper.getInstance().showToast(fragment.context, message);
                        }
                        fragment.navigateNext();
                    } else {
                        ((CoreFragment) view12).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
        }
    }


    /**
     * Posts the id model to the dashboard packs endpoint under code 62, read as ServicePacks and
     * handled by type 0; loading is not shown here.
     */
    public void fetchDashboardPacks(ParcelableIdHolder idModel) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(idModel),
                "CustomerAPI/Recharge/GetDashboardPacks"), 62, "CustomerAPI/Recharge/GetDashboardPacks", ServicePacks.class, ApiCallbacks.authToken);
    }

    /**
     * Posts the model to the logout endpoint under code 12, read as DataWrapper and handled by
     * type 2.
     */
    public void requestBeneficiaries(EmptyParcelModel model) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(model),
                "CustomerAPI/Login/Logout"), 12, "CustomerAPI/Login/Logout", DataWrapper.class, ApiCallbacks.authToken);
    }

    /**
     * Posts the referral code under code 85, read as MessageModel; it reaches the default branch
     * only when handlerType is outside 0 to 5.
     */
    public void validateReferralCode(ReferralCode referral) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(referral),
                "CustomerAPI/Registrations/ValidateReferralCode"), 85, "CustomerAPI/Registrations/ValidateReferralCode", MessageModel.class, ApiCallbacks.authToken);
    }

    /**
     * Posts the file info under code 20, read as FileReference and handled by type 1.
     */
    public void saveFile(FileInfo fileInfo) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(fileInfo),
                "CustomerAPI/FileHandling/SaveFile"), 20, "CustomerAPI/FileHandling/SaveFile", FileReference.class, ApiCallbacks.authToken);
    }


}
