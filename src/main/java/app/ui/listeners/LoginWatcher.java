/*
 * Logs in with the MPIN as soon as the watched field reaches four characters. It builds a
 * LoginRequest from the device id, the mobile number and device token stored in PrefsHelper, and
 * the MPIN encrypted with the session's Triple DES key and IV. It then sends the request through
 * the fragment's registrationPresenter to the MPIN login endpoint and hides the keyboard.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsano.onboarding.LoginFragment;
import com.google.gson.Gson;

import e4.DeviceUtils;
import app.session.SessionManager;
import app.network.RequestBuilder;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.request.RequestPresenter;
import app.model2.LoginRequest;
import app.model4.CustomerProfile;

import java.util.Objects;

public final class LoginWatcher implements TextWatcher {
    public final LoginFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public LoginWatcher(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    // Logs in as soon as a 4-digit MPIN has been entered
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Fires on every change that leaves exactly four characters. Typing 1, 12, 123, 1234 sends
        // one request at 1234, but replacing a digit while the field stays at four characters
        // sends another.
        if (charSequence != null && !TextUtils.isEmpty(charSequence) && charSequence.length() == 4) {
            LoginFragment loginFragment = this.fragment;
            RequestPresenter presenter = loginFragment.registrationPresenter;
            LoginRequest loginRequest = new LoginRequest();
            if (DeviceUtils.getInstance().getDeviceId() != null) {
                loginRequest.setDeviceId(DeviceUtils.getInstance().getDeviceId());
            }
            String mobileNo = PrefsHelper.getInstance(loginFragment.context).getString("KeyMobileNo");
            // Stored values are decrypted only when non-empty; an empty or null value goes into
            // the request as it is.
            loginRequest.setMobileNo(!TextUtils.isEmpty(mobileNo) ? AppUtils.getInstance().decrypt(mobileNo, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER") : mobileNo);
            String deviceToken = PrefsHelper.getInstance(loginFragment.context).getString("deviceToken");
            loginRequest.setDeviceToken(!TextUtils.isEmpty(deviceToken) ? AppUtils.getInstance().decrypt(deviceToken, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER")
                    : deviceToken);
            // The MPIN is read again from binding.otpView rather than taken from charSequence.
            Editable mpin = loginFragment.binding.otpView.getText();
            Objects.requireNonNull(mpin);
            // If the session keys are absent, or either the key or the IV is null, setMPIN is
            // skipped and the request goes out without an MPIN.
            if (!TextUtils.isEmpty(mpin.toString()) && SessionManager.getInstance().encryptionKeys != null && SessionManager.getInstance().encryptionKeys.getTripleDESKey() != null
                    && SessionManager.getInstance().encryptionKeys.getTripleDESIV() != null) {
                AppUtils appUtils = AppUtils.getInstance();
                Editable mpinText = loginFragment.binding.otpView.getText();
                Objects.requireNonNull(mpinText);
                loginRequest.setMPIN(appUtils.encrypt(mpinText.toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
            }
            // A null presenter throws NullPointerException before anything is sent.
            Objects.requireNonNull(presenter);
            presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(loginRequest), "CustomerAPI/Login/LoginByMPIN"), 8,
                    "CustomerAPI/Login/LoginByMPIN", CustomerProfile.class, null);
            // The keyboard is hidden only after the request has been handed to the presenter.
            UiHelper.getInstance().hideKeyboard(this.fragment.context);
        }
    }
}
