/*
 * Runs the screen that changes a four-digit MPIN, or resets an expired one when the
 * "isMpinExpired" argument is true. onViewCreated attaches the two PIN watchers that drive
 * updateSubmitButton and creates the presenters that onClick uses, so onClick depends on
 * onViewCreated having run. On submit, the field values are encrypted with the session's
 * triple-DES key and IV, wrapped as JSON by Gson, and posted to one of two endpoints chosen by
 * mpinExpired. The same flag picks the toolbar title and decides whether the forgot-MPIN link
 * shows.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.databinding2.SetMpinBinding;
import app.biller.BillerSelectCallback;
import app.biller.KindListener;
import app.ui.listeners.ButtonClickListener;
import app.ui.listeners.ButtonClickListener2;
import com.lorsano.onboarding.OtpFragment;
import app.main.AppUtils;
import app.main.UiHelper;
import app.network.RequestBuilder;
import app.presenter.ApiCallbackHandler;
import app.presenter.MultiStatusResponseHandler;
import app.model2.EmptyParcelModel;
import app.model2.MpinChangeRequest;
import app.model2.PinWrapper;
import app.model4.RefCodeTokenInfo;
import app.response.EmptyResponse;
import app.session.SessionManager;
import app.util.RecyclerUtils;

public class ChangeMpinFragment extends CoreFragment implements View.OnClickListener, KindListener, BillerSelectCallback {
    /**
     * Set in onAttach before super is called. onResume skips all toolbar setup while this is null.
     */
    public Context context;
    public String confirmMpin;
    /**
     * Read once in onCreate. It stays false when there are no arguments or the key is absent.
     */
    public boolean mpinExpired;
    public SetMpinBinding binding;
    public MultiStatusResponseHandler resultPresenter;
    public String newMpin;
    public ApiCallbackHandler presenter;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the submit button and the forgot-MPIN label are handled here; the two toggles use
        // their own listeners.
        SetMpinBinding setMpinBinding = this.binding;
        if (view == setMpinBinding.submitButton) {
            // newMpin is read from confirmOtpView and confirmMpin from mpinOtpView. Below, newMpin
            // is encrypted into the old-MPIN field, and confirmMpin into both the new and the
            // confirm fields.
            this.newMpin = setMpinBinding.confirmOtpView.getText().toString();
            this.confirmMpin = this.binding.mpinOtpView.getText().toString();
            this.binding.mpinErrorLabel.setText("");
            // With no encryption keys in the session, or with an empty key or IV, the tap does
            // nothing and shows no message, and the error label has already been cleared.
            if (SessionManager.getInstance().encryptionKeys == null || SessionManager.getInstance().encryptionKeys == null || TextUtils.isEmpty(SessionManager.getInstance().encryptionKeys.getTripleDESKey()) || TextUtils.isEmpty(SessionManager.getInstance().encryptionKeys.getTripleDESIV())) {
                return;
            }
            // Each value is encrypted in its own call, using the same session key and IV.
            String strEncrypt = AppUtils.getInstance().encrypt(this.newMpin, SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV());
            String strEncrypt2 = AppUtils.getInstance().encrypt(this.confirmMpin, SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV());
            String strEncrypt3 = AppUtils.getInstance().encrypt(this.confirmMpin, SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV());
            PinWrapper pinWrapper = new PinWrapper();
            MpinChangeRequest mpinChangeRequest = new MpinChangeRequest();
            mpinChangeRequest.setOldMPIN(strEncrypt);
            mpinChangeRequest.setNewMPIN(strEncrypt2);
            mpinChangeRequest.setConfirmNewMPIN(strEncrypt3);
            // The change request sits inside PinWrapper, so the JSON that Gson produces nests it
            // within the wrapper.
            pinWrapper.setMPIN(mpinChangeRequest);
            // Expired PINs go to ChangeMPINForExpirePIN with code 10 and other PINs to ChangeMPIN
            // with code 9. Both expect an EmptyResponse and send ApiCallbacks.authToken.
            if (this.mpinExpired) {
                this.presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(pinWrapper), "CustomerAPI/Registrations/ChangeMPINForExpirePIN"), 10, "CustomerAPI/Registrations/ChangeMPINForExpirePIN", EmptyResponse.class, ApiCallbacks.authToken);
                return;
            } else {
                this.presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(pinWrapper), "CustomerAPI/Registrations/ChangeMPIN"), 9, "CustomerAPI/Registrations/ChangeMPIN", EmptyResponse.class, ApiCallbacks.authToken);
                return;
            }
        }
        // The label is View.GONE unless mpinExpired is true, so this branch only fires on the
        // reset screen.
        if (view == setMpinBinding.forgotMpinLabel) {
            this.resultPresenter.requestForgotMpin(new EmptyParcelModel());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.mpinExpired = getArguments().getBoolean("isMpinExpired");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SetMpinBinding setMpinBinding = (SetMpinBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_change_mpin, viewGroup, false);
        // Kept in a field because both watchers and updateSubmitButton reach the views through it.
        this.binding = setMpinBinding;
        return setMpinBinding.getRoot();
    }

    @Override
    public final void onBillerDeselected(RefCodeTokenInfo refCodeTokenInfo) {
    }

    @Override
    public final void onBillerSelected(RefCodeTokenInfo refCodeTokenInfo) {
        // Stores the chosen ref code in the session first, then opens OtpFragment in
        // fragment_container with cameFrom set to "ChangeMpinFragment".
        SessionManager.getInstance().refCode = refCodeTokenInfo.getRefCode();
        Bundle bundleA = RecyclerUtils.createBundle("cameFrom", "ChangeMpinFragment");
        UiHelper.getInstance().addFragment(this.context, OtpFragment.newInstance(), "OtpFragment", bundleA, R.id.fragment_container, true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = this.context;
        if (context != null) {
            // Reset mode uses the ttl_reset_mpin title and passes false as the third toolbar flag.
            // Change mode uses ttl_change_mpin and passes true.
            if (this.mpinExpired) {
                Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_reset_mpin"), false, false, false, "", false);
            } else {
                Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_change_mpin"), true, false, false, "", false);
            }
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setNextVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_set_mpin_info", this.binding.noteLabel);
        this.binding.submitButton.setOnClickListener(this);
        // Submit starts disabled, and only the watchers or updateSubmitButton turn it on.
        this.binding.submitButton.setEnabled(false);
        this.binding.forgotMpinLabel.setOnClickListener(this);
        // 0 is View.VISIBLE and 8 is View.GONE.
        this.binding.forgotMpinLabel.setVisibility(this.mpinExpired ? 0 : 8);
        // ChangeMpinNewPinWatcher watches confirmOtpView, and ChangeMpinConfirmPinWatcher watches
        // mpinOtpView.
        this.binding.confirmOtpView.addTextChangedListener(new ChangeMpinNewPinWatcher(this));
        this.binding.mpinOtpView.addTextChangedListener(new ChangeMpinConfirmPinWatcher(this));
        this.binding.oldMpinToggle.setOnClickListener(new ButtonClickListener(this, 4));
        this.binding.newMpinToggle.setOnClickListener(new ButtonClickListener2(this, 3));
        this.presenter = new ApiCallbackHandler(this, 0);
        this.resultPresenter = new MultiStatusResponseHandler(this, 2);
    }

    public final void updateSubmitButton(boolean z) {
        // Background and enabled state change together, so the button never looks active while it
        // is disabled.
        this.binding.submitButton.setBackgroundResource(z ? com.lorsano.utils.R.drawable.background_button_enabled : com.lorsano.utils.R.drawable.background_button_disabled);
        this.binding.submitButton.setEnabled(z);
    }
}
