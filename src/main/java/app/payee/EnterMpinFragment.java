/*
 * Asks for a four-character MPIN and sends it, encrypted, with the payee to either the
 * add-beneficiary or the edit-beneficiary endpoint. The cameFrom argument, kept in sourceScreen,
 * picks the flow in onCreate, onClick and navigateToSuccess alike: PMAddPayeeFragment and
 * SendMoneySuccessFragment add, PMEditPayeeFragment edits. MpinWatcher enables the continue button
 * only at four characters. Each request goes through its own ServiceCallbacks presenter; onFinish
 * and onBillerLoaded move to the matching success screen, while onTextReceived and onWarningShown
 * show problems in dialogs.
 */
package app.payee;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.PinEntryBaseBinding;

import com.lorsano.sendandrequestmoney.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.main.UiHelper;
import app.main.AppUtils;

import app.model2.PayeeValidation;
import app.model2.PayeeValidationModel;
import app.model2.ValidationRequest;

import app.model4.AuthToken;
import app.model4.Beneficiary;

import app.biller.ViewCallback;
import app.biller.ErrorCallback;

import app.base2.CoreFragment;
import app.base2.PermissionClickListener;

import app.presenter.ServiceCallbacks;

import app.request.RequestPresenter;

import app.network.RequestBuilder;

import app.analytics.Analytics;

import app.session.SessionManager;

import app.api.ApiCallbacks;

import app.response.EmptyResponse;

public class EnterMpinFragment extends CoreFragment implements View.OnClickListener, ViewCallback, ErrorCallback {
    public static final int DEFAULT_ARG = 0;
    public PinEntryBaseBinding binding;
    /**
     * Created in onViewCreated and used only by the add flow in onClick.
     */
    public ServiceCallbacks addPayeeCallback;
    /**
     * Created in onViewCreated and used only by the edit flow in onClick.
     */
    public ServiceCallbacks editPayeeCallback;
    public Context context;


    /**
     * Value of the cameFrom argument; any value other than the three listed makes every switch on
     * it do nothing.
     */
    public String sourceScreen;

    public Beneficiary payeeDetails;

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    public EnterMpinFragment() {
    }

    /**
     * Arguments start as an empty Bundle; with only these, cameFrom would be null and onCreate's
     * switch would throw NullPointerException.
     */
    public static EnterMpinFragment newInstance() {
        EnterMpinFragment fragment = new EnterMpinFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String cameFrom = getArguments().getString("cameFrom");
            sourceScreen = cameFrom;
            // A switch on a null String throws NullPointerException, so "cameFrom" is required
            // whenever arguments exist; other values leave payeeDetails null.
            switch (cameFrom) {
                case "PMAddPayeeFragment":
                case "SendMoneySuccessFragment":
                case "PMEditPayeeFragment": {
                    payeeDetails = getArguments().getParcelable("payeeDetailsModel");
                    break;
                }
            }
        }
    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pm_enter_mpin, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.messageText.setText(AppUtils.getInstance().fromHtml(FirebaseRemoteConfig.getInstance().getString("lbl_enter_mpin_message")));
        addPayeeCallback = new ServiceCallbacks(this, 0);
        editPayeeCallback = new ServiceCallbacks(this, 3);
        binding.continueButton.setOnClickListener(this);
        binding.pinVisibilityToggle.setOnClickListener(this);
        // Starts disabled; MpinWatcher enables it when the trimmed PIN reaches four characters.
        binding.continueButton.setEnabled(false);
        binding.pinInput.addTextChangedListener(new MpinWatcher(this));


    }

    /**
     * Keeps background and enabled state in step, so a disabled button never shows the enabled
     * drawable.
     */
    public void updateSubmitButton(boolean activate) {
        binding.continueButton.setBackgroundResource(activate ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.continueButton.setEnabled(activate);
    }





    @Override
    public void onClick(View view) {
        if (view == binding.continueButton) {
            switch (sourceScreen) {
                case "PMAddPayeeFragment":
                case "SendMoneySuccessFragment": {
                    PayeeValidation validationModel = new PayeeValidation();
                    ValidationRequest preValidationModel = new ValidationRequest();
                    // The PIN is encrypted with the session's triple-DES key and IV and placed in
                    // the validation key, tagged with validation type "MPIN".
                    preValidationModel.setValidationType("MPIN");
                    preValidationModel.setKey(AppUtils.getInstance().encrypt(binding.pinInput.getText().toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
                    validationModel.setPreValidationModel(preValidationModel);
                    validationModel.setPayeeDetails(payeeDetails);
                    RequestPresenter service = addPayeeCallback;
                    // The Gson-serialised body goes to AddBeneficiary with 27, expects a
                    // Beneficiary back and is sent with ApiCallbacks.authToken.
                    service.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(validationModel), "CustomerAPI/Beneficiaries/AddBeneficiary"), 27, "CustomerAPI/Beneficiaries/AddBeneficiary", Beneficiary.class, ApiCallbacks.authToken);
                    break;
                }
                case "PMEditPayeeFragment": {
                    // The edit flow uses PayeeValidationModel, whose payee setter is
                    // setPayeeDetailsModel, and calls the Edit endpoint with 24 and EmptyResponse
                    // as the expected type.
                    PayeeValidationModel validationModel = new PayeeValidationModel();
                    ValidationRequest preValidationModel = new ValidationRequest();
                    preValidationModel.setValidationType("MPIN");
                    preValidationModel.setKey(AppUtils.getInstance().encrypt(binding.pinInput.getText().toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
                    validationModel.setPreValidationModel(preValidationModel);
                    validationModel.setPayeeDetailsModel(payeeDetails);
                    RequestPresenter service = editPayeeCallback;
                    service.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(validationModel), "CustomerAPI/Beneficiaries/Edit"), 24, "CustomerAPI/Beneficiaries/Edit", EmptyResponse.class, ApiCallbacks.authToken);
                    break;
                }
            }

        } else if (view == binding.pinVisibilityToggle) {
            binding.pinInput.requestFocus();
            // A null masking char shows the digits; the posted task masks them again with a filled
            // circle after 3000 ms. Each tap posts its own task, so an earlier tap can re-mask
            // before the latest three seconds end.
            binding.pinInput.setMaskingChar(null);
            binding.pinVisibilityToggle.setImageResource(R.drawable.wrapper_show_mpin_on);
            // Mask the PIN again after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.pinInput.setMaskingChar("\u25CF");
                    binding.pinVisibilityToggle.setImageResource(R.drawable.wrapper_show_mpin_off);
                }
            }, 3000L);
        }
    }




    @Override
    public void onRefresh() {

    }


    @Override
    public void onPayeeDeleted() {

    }


    @Override
    public void onTextReceived(String message) {
        // Shows the message in a dialog titled with the app name; tapping outside does not dismiss
        // it, and OK is handled by PermissionClickListener.
        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getActivity());
        alertDialog1.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        alertDialog1.setMessage(message);
        alertDialog1.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new PermissionClickListener(this, 2));
        Dialog dialog = alertDialog1.create();
        if (!dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    @Override
    public void onFinish() {

        // Navigates with payeeDetails as already held, unlike onBillerLoaded, which replaces it
        // first.
        navigateToSuccess();

    }
    /**
     * Add flows go to PayeeAddedSuccessFragment. The edit flow goes to PayeeEditedSuccessFragment under the
     * tag "PMPayeeEditedSuccessFragment". Both carry payeeDetails as "payeeDetailsModel".
     */
    public void navigateToSuccess(){
        // sourceScreen is null when the fragment had no arguments, and switching on it then throws
        // NullPointerException.
        switch (sourceScreen) {
            case "PMAddPayeeFragment":
            case "SendMoneySuccessFragment": {
                Bundle b = new Bundle();
                b.putParcelable("payeeDetailsModel", payeeDetails);
                Fragment fragment = new PayeeAddedSuccessFragment();
                // The target's own arguments are an empty Bundle; the payee goes in b.
                fragment.setArguments(new Bundle());
                UiHelper.getInstance().addFragment(context, fragment,"PMPayeeAddedSuccessFragment", b,R.id.fragment_container,true);
                break;
            }
            case "PMEditPayeeFragment": {
                Bundle b = new Bundle();
                b.putParcelable("payeeDetailsModel", payeeDetails);
                Fragment fragment = new PayeeEditedSuccessFragment();
                fragment.setArguments(new Bundle());
                UiHelper.getInstance().addFragment(context, fragment,"PMPayeeEditedSuccessFragment", b,R.id.fragment_container,true);
                break;
            }


        }
    }

    @Override
    public void onWarningShown(String message) {
        UiHelper.getInstance().showAlertDialog(context, message, true);
        // Clearing the PIN fires MpinWatcher, which disables the continue button until four
        // characters are entered again.
        binding.pinInput.setText("");
        binding.pinInput.requestFocus();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Toolbar shows the remote-config "ttl_enter_mpin" title with back visible and
            // progress, next and header hidden.
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_enter_mpin"), true, false, false, "", false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public void onSubmitted(AuthToken authToken) {

    }

    @Override
    public void onBillerLoaded(Beneficiary biller) {
        // The received Beneficiary replaces the local copy, so the success screen gets it rather
        // than the payee that was sent.
        payeeDetails = biller;
        navigateToSuccess();
    }
}
