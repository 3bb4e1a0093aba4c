/*
 * Lets the signed-in customer change their profile name. Once the view exists, the screen is
 * filled from the session profile and the stored country code, and a name watcher and focus
 * listener are attached to the name box. On submit, validateName decides whether a JSON
 * NameRequest is posted to the UpdateProfileData endpoint with the auth token. The toolbar setup
 * in onResume is skipped while context is still null, so onAttach has to run first.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Objects;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.api.ApiCallbacks;
import app.databinding2.EditFormBindingBase;
import app.biller.JoinListener;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.model2.NameRequest;
import app.model4.MessageModel;
import app.network.RequestBuilder;
import app.presenter.ApiResponseHandler;
import app.sendmoney.otp.ServiceCallbacks;
import app.session.SessionManager;
import app.ui.listeners.MobileFocusListener;

public class EditProfileFragment extends CoreFragment implements View.OnClickListener, JoinListener {

    public static final int NOT_SET = 0;
    public EditFormBindingBase binding;
    public Context context;
    /**
     * Starts as the session profile's name. validateName checks this field rather than reading the
     * input box directly.
     */
    public String name;
    public ApiResponseHandler presenter;

    public EditProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler is built here rather than in onCreate, so it only exists once the view does.
        // onClick depends on it being set.
        presenter = new ApiResponseHandler(this,
                6);
        name = SessionManager.getInstance().customerProfile.getName();
        binding.nameInput.setText(name);
        binding.mobileInput.setText(SessionManager.getInstance().customerProfile.getMobileNo());
        // The hint shows the country code that was stored in preferences, not a value taken from
        // the profile.
        binding.hintLabel.setText(PrefsHelper.getInstance(ApiCallbacks.appContext).
                getString("KEY_COUNTRY_CODE"));

        binding.submitButton.setOnClickListener(this);

        binding.nameInput.addTextChangedListener(new ProfileNameWatcher(this));
        binding.nameInput.setOnFocusChangeListener(new MobileFocusListener(this, 1));
    }

    /**
     * Shows the first rule that fails in errorLabel and returns false. The rules are checked in
     * order: empty, then AppUtils.isValidName, then length. The length limit allows at most 99
     * characters, so a 100-character name that passes the pattern check still fails. On success
     * the label is set to INVISIBLE, which keeps its layout space.
     */
    public boolean validateName() {
        if (TextUtils.isEmpty(name)) {
            binding.errorLabel.setVisibility(View.VISIBLE);
            binding.errorLabel.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_name"));
            return false;
        } else if (!AppUtils.getInstance().isValidName(name)) {
            binding.errorLabel.setVisibility(View.VISIBLE);
            binding.errorLabel.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_name"));
            return false;
        } else if (name.length() >= 100) {
            binding.errorLabel.setVisibility(View.VISIBLE);
            ServiceCallbacks.setRemoteText("err_name_limit", binding.errorLabel);
            return false;
        } else {
            binding.errorLabel.setVisibility(View.INVISIBLE);

        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.submitButton) {
            if (validateName()) {
                NameRequest nameRequest = new NameRequest();
                // The body uses the box's current text, while validation used the name field.
                // requireNonNull throws if the EditText has no Editable.
                nameRequest.setName(Objects.requireNonNull(binding.nameInput.getText()).toString());
                // Gson serializes the body, RequestBuilder wraps it for the endpoint path, and it
                // is sent with the session auth token. The reply is parsed as MessageModel.
                presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(nameRequest),
                        "CustomerAPI/Registrations/UpdateProfileData"), 54,
                        "CustomerAPI/Registrations/UpdateProfileData", MessageModel.class, ApiCallbacks.authToken);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is set in onAttach. The toolbar is reset on every resume, so coming back from
        // another screen restores this screen's remote-config title and hides the back and next
        // buttons.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().
                    getString("ttl_edit_profile"), true,
                    false, false, "", false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setHeaderVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }
}
