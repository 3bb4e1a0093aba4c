/*
 * Collects a one-time code sent by SMS and submits it to one of three server endpoints, chosen by
 * the "cameFrom" argument: registration, the PIN flows (login, change PIN, account validation) or
 * bank account linking. onAttach stores the context, and onCreate then registers the SMS receiver
 * and reads the flow's arguments. onCreateView builds the hint, starts the countdown and wires the
 * clicks. Countdown ticks in onTimerUpdate decide when resend is offered, and onClick handles
 * resend, show/hide and submit. The result methods further down either reset the input or end in
 * openNextScreen, which routes by the same cameFrom value. The session's refCode is shared state:
 * it is stored by onActionChosen and onOptionSelected and sent with every resend and submit.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorsano.utils.helper.MySMSBroadcastReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.base2.MultiActionClickListener;
import app.biller.ActionCallback;
import app.biller.ActionListener;
import app.biller.MenuListener;
import app.biller.OptionCallback;
import app.biller.WalletListener;
import app.common.TimerListener;
import app.callbacks.SmsListener;
import app.api.ApiCallbacks;
import app.main.AppUtils;
import app.main.CountdownTimer;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.model2.BankAccount;
import app.model2.CustomerAccount;
import app.model2.OtpModel;
import app.model2.OtpVerification;
import app.model2.PreValidatedAccount;
import app.model2.RefCodeModel;
import app.model2.ValidationRequest;
import app.model4.AuthToken;
import app.model4.Option;
import app.model4.RefCodeTokenParcel;
import app.model4.RefCodeTokenResponse;
import app.network.RequestBuilder;
import app.onboarding.binding.AbstractOtpBinding;
import app.presenter.ApiCallbackHandler;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.OnboardingResponseHandler;
import app.presenter.SendMoneyResponseHandler;
import app.response.EmptyResponse;
import app.session.SessionManager;
import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.OtpTextWatcher;
import app.ui.listeners.VersionListener;

import java.util.ArrayList;

public class OtpFragment extends CoreFragment implements View.OnClickListener, TimerListener, WalletListener, OptionCallback, ActionListener, MenuListener, ActionCallback, SmsListener {

    public static final int INITIAL_STATE = 0;

    public AbstractOtpBinding binding;
    public String otpInput = "";
    public boolean otpVisible = false;
    /**
     * Resends used on this screen; two are allowed, and a third tap on resend shows the
     * attempts-exceeded dialog instead.
     */
    public int attemptCount = 0;
    public boolean isCitizen, isDocUploaded;
    public String nicNumber, passportNumber,registrationMobile, accountNumber, bankMobile;
    public String cameFrom;
    // Countdown Timer
    public CountdownTimer otpTimer;
    /**
     * Last remaining time reported by the countdown; set back to 0 when the countdown finishes.
     */
    public long remainingMillis = 0L;
    /**
     * Non-null only while a receiver may be registered; paths that unregister it set this to null
     * so a later unregister is skipped.
     */
    public MySMSBroadcastReceiver smsReceiver;
    public IntentFilter smsFilter;
    /**
     * Registration step 3 submit; resendPresenter resends for every non-bank flow,
     * validateOtpPresenter submits for the PIN flows, bankLinkPresenter adds the bank account and
     * bankResendPresenter resends for the bank flow.
     */
    public MultiStatusResponseHandler registrationPresenter;
    public SendMoneyResponseHandler resendPresenter;
    public ApiCallbackHandler validateOtpPresenter;
    public OnboardingResponseHandler bankLinkPresenter;
    public SendMoneyResponseHandler bankResendPresenter;
    public Option bankModel;
    /**
     * Read from the "ipsResend" argument and sent unchanged on every bank-flow resend.
     */
    public BankAccount ipsResendRequest;
    public boolean isDefault;
    // Context
    public Context context;

    /**
     * Arguments start empty, so the "cameFrom" key and the flow's values must be added before the
     * fragment is created; onCreate and onCreateView both switch on that string, and a switch on a
     * null string throws.
     */
    public static OtpFragment newInstance() {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Handlers are created on every view creation and hold this fragment as their view.
        binding = (AbstractOtpBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false);
        registrationPresenter = new MultiStatusResponseHandler(this, 5);
        resendPresenter = new SendMoneyResponseHandler(this, 5);
        validateOtpPresenter = new ApiCallbackHandler(this, 6);
        bankLinkPresenter = new OnboardingResponseHandler(this);
        bankResendPresenter = new SendMoneyResponseHandler(this, 0);

        // Submit and resend start disabled; resend is only offered again once the countdown
        // finishes or a server error stops it.
        setSubmitEnabled(false);
        setResendEnabled(false);
        startCountdown();
        // The hint's phone number depends on the flow: registration uses the number from the
        // arguments, the PIN flows use the profile's number, and bank linking uses the bank mobile
        // number. Any other flow leaves the hint unchanged.
        switch (cameFrom) {
            case "RegistrationFragment":
                // Text is "<prefix> +<country code>-<masked number>". For a prefix 12 characters
                // long, the bold span starts at index 12, which is the separating space, so the
                // plus sign, country code and masked number are bold.
                SpannableString contactInfo = new SpannableString(String.format("%s %s%s-%s", FirebaseRemoteConfig.getInstance().getString("ttl_msg_otp_sent"), "+",
                        PrefsHelper.getInstance(context).getString("KEY_COUNTRY_CODE"),
                        AppUtils.getInstance().maskAllButLastTwo(registrationMobile)));
                // The bold start is taken from a second read of the same remote string, so it only
                // matches the formatted text while both reads return the same value.
                int boldStartIndex = FirebaseRemoteConfig.getInstance().getString("ttl_msg_otp_sent").length();
                contactInfo.setSpan(new StyleSpan(Typeface.BOLD), boldStartIndex, contactInfo.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.hintText.setText(contactInfo);
                break;
            case "LoginFragment":
            case "ChangeMpinFragment":
            case "AccountValidationFragment":
                SpannableString contactInfoInvalidAccount = new SpannableString(String.format("%s %s%s-%s", FirebaseRemoteConfig.getInstance().getString("ttl_msg_otp_sent"), "+",
                        PrefsHelper.getInstance(context).getString("KEY_COUNTRY_CODE"),
                        AppUtils.getInstance().maskAllButLastTwo(SessionManager.getInstance().customerProfile.getMobileNo())));
                int boldStartIndex1 = FirebaseRemoteConfig.getInstance().getString("ttl_msg_otp_sent").length();
                contactInfoInvalidAccount.setSpan(new StyleSpan(Typeface.BOLD), boldStartIndex1, contactInfoInvalidAccount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.hintText.setText(contactInfoInvalidAccount);
                break;
            case "LinkBankAccountFragment":
                String fullText = String.format("%s %s%s-%s",
                        FirebaseRemoteConfig.getInstance().getString("ttl_msg_otp_sent_with_bank"),
                        "+", PrefsHelper.getInstance(context).getString("KEY_COUNTRY_CODE"),
                        AppUtils.getInstance().maskAllButLastTwo(bankMobile));

                SpannableString spannable = new SpannableString(fullText);
                int boldOtp = FirebaseRemoteConfig.getInstance().getString("ttl_msg_otp_sent_with_bank").length();
                spannable.setSpan(new StyleSpan(Typeface.BOLD), boldOtp, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.hintText.setText(spannable);
                break;
        }
        // otpVisible starts false, so the code starts masked and the link reads "show".
        updateVisibilityToggle();

        // Set up listeners for OTP and buttons
        binding.otpView.addTextChangedListener(new OtpTextWatcher(this));
        // All three views are routed to onClick, which tells them apart by reference.
        binding.timerText.setOnClickListener(this);
        binding.actionText.setOnClickListener(this);
        binding.primaryButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing is changed while the fragment has no context.
        if (context!=null){
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_verify_mobile_number"), true, false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
            // A logged-in user gets a header with no back arrow or progress indicator; otherwise
            // the header is hidden and both are shown.
            if (SessionManager.getInstance().isLoggedIn()) {
                Analytics.instance.setProgressVisible(false);
                Analytics.instance.setBackVisible(false);
                Analytics.instance.setHeaderVisible(true);

            }else {
                Analytics.instance.setProgressVisible(true);
                Analytics.instance.setBackVisible(true);
                Analytics.instance.setHeaderVisible(false);
            }
        }

    }

    @Override
    public final void onActionChosen(RefCodeTokenResponse action) {
        SessionManager.getInstance().refCode = action.getRefCode();
        SessionManager.getInstance().setTokenData(action.getTokenData());

    }

    @Override
    public final void onOptionSelected(RefCodeTokenParcel option) {
        SessionManager.getInstance().setTokenData(option.getTokenData());
        SessionManager.getInstance().refCode = option.getRefCode();
    }

    @Override
    public final void onTimerUpdate(boolean isFinished, long millisUntilFinished) {
        remainingMillis = millisUntilFinished;
        // On expiry, resend is enabled, the expiry message is shown, the typed code is cleared and
        // the input is locked until a resend.
        if (isFinished) {
            setTimerText(null);
            setResendEnabled(true);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(FirebaseRemoteConfig.getInstance().getString("err_otp_expired"));
            clearOtpInput();
            setOtpInputEnabled(false);
            remainingMillis = 0L;
        } else {
            setResendEnabled(false);
            // Shows minutes and seconds. For 125000 ms: 125 s gives 125 / 60 = 2 and 125 % 60 = 5,
            // each passed through formatTwoDigits after a leading space.
            setTimerText(" " + UiHelper.getInstance().formatTwoDigits((remainingMillis / 1000L) / 60L) + ":" + UiHelper.getInstance().formatTwoDigits((remainingMillis / 1000L) % 60L));
        }
    }

    @Override
    public final void onClick(View view) {
        // Resend is only clickable once the countdown has ended or been cancelled, so starting a
        // new countdown here does not leave an older one running.
        if (view == binding.timerText) {
            // attemptCount values 0 and 1 pass and become 1 and 2; the third tap takes the lockout
            // branch.
            if (attemptCount < 2) {
                attemptCount++;
                switch (cameFrom) {
                    case "RegistrationFragment":
                    case "LoginFragment":
                    case "ChangeMpinFragment":
                    case "AccountValidationFragment":
                    // Any flow other than bank linking, known or not, resends by the session ref
                    // code.
                    default:
                        RefCodeModel refCodeModel = new RefCodeModel();
                        refCodeModel.setRefCode(SessionManager.getInstance().refCode);
                        resendPresenter.resendOtp(refCodeModel);
                        break;
                    case "LinkBankAccountFragment":
                        // Handle resend for LinkBankAccountFragment
                        bankResendPresenter.confirmCustomerAccount(ipsResendRequest);
                        break;
                }
                // Hides the expiry message, restarts the full countdown and unlocks the input for
                // the new code.
                binding.subtitleText.setVisibility(View.GONE);
                startCountdown();
                setOtpInputEnabled(true);
            } else {
                // Lockout: the timer is stopped and reset to its initial text, and resend and
                // submit are disabled.
                clearOtpInput();
                if (otpTimer != null) {
                    otpTimer.cancel();
                }

                setTimerText(context.getString(R.string.timer_initial_timing));
                setResendEnabled(false);
                binding.subtitleText.setVisibility(View.GONE);
                setSubmitEnabled(false);

                // Stays null for an unlisted flow, so the dialog then has a title but no message.
                String message = null;
                switch (cameFrom) {
                    case "RegistrationFragment":
                        message = FirebaseRemoteConfig.getInstance().getString("msg_registraion_otp_attempt_exceed");
                        break;
                    case "LoginFragment":
                    case "ChangeMpinFragment":
                    case "AccountValidationFragment":
                        message = FirebaseRemoteConfig.getInstance().getString("msg_forgot_mpin_otp_attempt_exceed");
                        break;
                    case "LinkBankAccountFragment":
                        message = FirebaseRemoteConfig.getInstance().getString("msg_bank_link_otp_attempt_exceed");
                        break;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                AlertDialog alertdialog = builder
                        .setIcon(R.mipmap.ic_blink_launcher)
                        .setTitle(FirebaseRemoteConfig.getInstance().getString("lbl_attempts_exceeded"))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new MultiActionClickListener(this, 2)).create();
                alertdialog.show();
            }
        }
        if (view == binding.actionText) {
            // Flips masking and relabels the link in one step.
            otpVisible = !otpVisible;
            updateVisibilityToggle();
        }
        if (view == binding.primaryButton) {
            // A code that fails isValidOtp is ignored with no message.
            if (AppUtils.getInstance().isValidOtp(otpInput)) {
                switch (cameFrom) {
                    case "RegistrationFragment":
                        // Each flow sends the session ref code with the typed code as JSON to its
                        // own endpoint, and shows loading on the handler's view first.
                        OtpModel otpModel = new OtpModel();
                        otpModel.setRefCode(SessionManager.getInstance().refCode);
                        otpModel.setOtpNumber(otpInput);
                        ((CoreFragment) registrationPresenter.view).showLoading();
                        registrationPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(otpModel), "CustomerAPI/Registrations/Step3"), 5, "CustomerAPI/Registrations/Step3", AuthToken.class, ApiCallbacks.authToken);
                        break;
                    case "LoginFragment":
                    case "ChangeMpinFragment":
                    case "AccountValidationFragment":
                        OtpVerification otpVerification = new OtpVerification();
                        otpVerification.setRefCode(SessionManager.getInstance().refCode);
                        otpVerification.setOtpNumber(otpInput);
                        ((CoreFragment) validateOtpPresenter.view).showLoading();
                        validateOtpPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(otpVerification), "CustomerAPI/Registrations/ValidateOTP"), 18, "CustomerAPI/Registrations/ValidateOTP", EmptyResponse.class, ApiCallbacks.authToken);
                        break;
                    case "LinkBankAccountFragment":
                        PreValidatedAccount preValidatedAccount = new PreValidatedAccount();
                        CustomerAccount customerLinkAccount = new CustomerAccount();
                        // The bank's option value must be a numeric string; otherwise parseInt
                        // throws before any request is sent.
                        customerLinkAccount.setBankId(Integer.parseInt(bankModel.getValue()));
                        customerLinkAccount.setAccountNumber(accountNumber);
                        customerLinkAccount.setIsDefault(isDefault);
                        customerLinkAccount.setMobileNo(bankMobile);
                        ValidationRequest validationRequest = new ValidationRequest();
                        validationRequest.setOtpNumber(otpInput);
                        // The bank link submits the account details together with an "OTP"
                        // validation block in one request.
                        validationRequest.setValidationType("OTP");
                        validationRequest.setRefCode(SessionManager.getInstance().refCode);
                        preValidatedAccount.setCustomerAccount(customerLinkAccount);
                        preValidatedAccount.setPreValidationModel(validationRequest);
                        ((CoreFragment) bankLinkPresenter.view).showLoading();
                        bankLinkPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(preValidatedAccount), "CustomerAPI/CustomerAccount/AddCustomerAccount"), 15, "CustomerAPI/CustomerAccount/AddCustomerAccount", new ArrayList<>().getClass(), ApiCallbacks.authToken);
                        break;
                }
            }
        }
    }

    /**
     * Called after a successful submit; routes by the same cameFrom value as onClick.
     */
    public final void openNextScreen() {
        switch (cameFrom) {
            case "RegistrationFragment":
                // The registration flags travel in the bundle handed to addFragment; the
                // fragment's own arguments are set to an empty bundle first.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCitizen", isCitizen);
                bundle.putBoolean("isDocUploaded", isDocUploaded);
                bundle.putString("nicNumber", nicNumber);
                bundle.putString("passportNumber", passportNumber);

                Fragment otpSuccessFragment = new OtpSuccessFragment();
                otpSuccessFragment.setArguments(new Bundle());
                UiHelper.getInstance().addFragment(context,otpSuccessFragment, "OtpSuccessFragment", bundle, R.id.fragment_container,true);
                break;

            case "LoginFragment":
            case "ChangeMpinFragment":
            case "AccountValidationFragment":
                // Pops one fragment before the reset-PIN screen is added.
                UiHelper.getInstance().popFragments(context, 1);

                Bundle resetMpinBundle = new Bundle();
                Fragment resetMpinFragment = new ResetMpinFragment();
                resetMpinFragment.setArguments(new Bundle());
                UiHelper.getInstance().addFragment(context,resetMpinFragment,"ResetMpinFragment",resetMpinBundle, R.id.fragment_container,true);

                break;

            case "LinkBankAccountFragment":
                Fragment bankLinkingSuccessFragment = new BankLinkingSuccessFragment();
                bankLinkingSuccessFragment.setArguments(new Bundle());
                UiHelper.getInstance().addFragment(context,bankLinkingSuccessFragment,"BankLinkingSuccessFragment", new Bundle(), R.id.fragment_container,true);
                break;
        }
    }

    /**
     * The link colour is reset on every call, before the masking is chosen.
     */
    public final void updateVisibilityToggle() {
        binding.actionText.setTextColor(ContextCompat.getColor(context, R.color.standardLink));

        if (otpVisible) {
            // A null masking char shows the digits; the dot resource hides them.
            binding.otpView.setMaskingChar(null);
            binding.actionText.setText(Html.fromHtml("<u>" + FirebaseRemoteConfig.getInstance().getString("lbl_hide_otp") + "</u>"));

        } else {
            binding.otpView.setMaskingChar(getString(R.string.dot));
            binding.actionText.setText(Html.fromHtml("<u>" + FirebaseRemoteConfig.getInstance().getString("lbl_show_otp") + "</u>"));

        }
    }

    /**
     * Replaces otpTimer without cancelling the previous one, so callers only call this when no
     * countdown is running.
     */
    public final void startCountdown() {
        // OTP validity in minutes from the session config, 5 by default
        String countdown = "5";
        if (SessionManager.getInstance().appSettings != null) {
            if (!TextUtils.isEmpty(SessionManager.getInstance().appSettings.getOtpTimer())) {
                countdown = SessionManager.getInstance().appSettings.getOtpTimer();
            }
        }
        // The setting is in minutes: "3" gives 3 × 60000 = 180000 ms and the default "5" gives
        // 300000 ms. A non-numeric setting makes parseInt throw.
        otpTimer = new CountdownTimer((Integer.parseInt(countdown)) * 60000L);
        otpTimer.callback = this;
        otpTimer.start();
    }

    public final void setResendEnabled(boolean enabled) {
        // Enabled shows an underlined link colour; disabled shows the same label plain and grey
        // and ignores taps.
        if (enabled) {
            binding.timerText.setTextColor(ContextCompat.getColor(context, R.color.standardLink));
            binding.timerText.setText(Html.fromHtml("<u>" + FirebaseRemoteConfig.getInstance().getString("lbl_resend_otp") + "</u>"));
            binding.timerText.setEnabled(true);

        } else {
            binding.timerText.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            binding.timerText.setText(Html.fromHtml(FirebaseRemoteConfig.getInstance().getString("lbl_resend_otp")));
            binding.timerText.setEnabled(false);
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        // Enabling submit also hides the keyboard; disabling leaves it as it is.
        if (enabled) {
            binding.primaryButton.setBackgroundResource(R.drawable.background_button_enabled);
            UiHelper.getInstance().hideKeyboard(context);
        } else {
            binding.primaryButton.setBackgroundResource(R.drawable.background_button_disabled);
        }
        binding.primaryButton.setEnabled(enabled);
    }

    /**
     * Disabling only locks the view; it does not hide the keyboard.
     */
    public final void setOtpInputEnabled(boolean enabled) {
        binding.otpView.setEnabled(enabled);
        if (enabled) {
            UiHelper.getInstance().showKeyboardDelayed(context, binding.otpView);

        }
    }

    public final void clearOtpInput() {
        // Clearing also focuses the field and raises the keyboard, even where the caller locks the
        // input next.
        binding.otpView.setText("");
        binding.otpView.requestFocus();
        UiHelper.getInstance().showKeyboardDelayed(context, binding.otpView);
    }

    public final void setTimerText(String text) {
        // The countdown is shown in infoText; null clears it.
        binding.infoText.setText(text);
    }

    /**
     * The server's attempts-exceeded reply: the input is locked as after the last allowed resend,
     * and the server message is shown.
     */
    public final void showOtpAttemptsExceeded(String message) {
        clearOtpInput();
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        setTimerText(context.getString(R.string.timer_initial_timing));
        setResendEnabled(false);
        setSubmitEnabled(false);
        // Unlike the local lockout in onClick, this also locks the input.
        setOtpInputEnabled(false);
        showDialog(context, message, false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
    }

    /**
     * A wrong code for the bank link is reported in a dialog rather than under the input.
     */
    public final void showInvalidOtpAlert(String message) {
        clearOtpInput();
        showDialog(context, message, false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
    }

    /**
     * Registration step 3 succeeded: its token replaces the session token before the next screen.
     */
    public final void onOtpSuccess(AuthToken authToken) {
        // Stored before navigating, so the next screen already sees the new token.
        SessionManager.getInstance().setTokenData(authToken);
        openNextScreen();
    }

    /**
     * The bank link succeeded: the returned accounts become the profile's accounts.
     */
    public final void onBeneficListRetrieved(ArrayList<app.model4.BankAccount> accounts) {
        SessionManager.getInstance().customerProfile.setCustomerAccounts(accounts);
        openNextScreen();
    }

    /**
     * The SMS retriever did not start, so no code will be read automatically; the receiver is
     * dropped and the code is typed in.
     */
    public final void onOtpRequestFailed() {
        // smsFilter is never set back to null, so the smsReceiver check decides whether an
        // unregister is still due.
        if (smsReceiver != null && smsFilter != null) {
            context.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * A server error shows its message under the input, stops the countdown, offers resend and
     * locks the input until a new code is requested.
     */
    public final void showOtpError(String message) {
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(message);
        clearOtpInput();
        if (otpTimer != null) {
            otpTimer.cancel();
        }
        setTimerText(null);
        setResendEnabled(true);
        setOtpInputEnabled(false);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Kept for the lifetime of the attachment and used by every UI helper in this class.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the arguments are read, so it is active for every
        // flow.
        registerSmsReceiver();

        if (getArguments() != null) {
            cameFrom = getArguments().getString("cameFrom");
            // Only the registration and bank flows carry extra values; the PIN flows use the
            // session profile instead.
            switch (cameFrom) {
                case "RegistrationFragment":
                    isCitizen = getArguments().getBoolean("isCitizen");
                    isDocUploaded = getArguments().getBoolean("isDocUploaded");
                    nicNumber = getArguments().getString("nicNumber");
                    passportNumber = getArguments().getString("passportNumber");
                    registrationMobile = getArguments().getString("mobileNumber");
                    break;
                case "LinkBankAccountFragment":
                    bankModel = getArguments().getParcelable("bankModel");
                    accountNumber = getArguments().getString("ARG_ACCOUNT_NUMBER");
                    isDefault = getArguments().getBoolean("isDefault");
                    bankMobile = getArguments().getString("mobileNumber");
                    ipsResendRequest = getArguments().getParcelable("ipsResend");
                    break;
                case "LoginFragment":
                case "ChangeMpinFragment":
                case "AccountValidationFragment":
                    break;
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A receiver already dropped after a read, timeout or failure is skipped here, since
        // unregistering a receiver twice throws.
        if (smsReceiver != null && smsFilter != null) {
            context.unregisterReceiver(smsReceiver);
        }
        if (otpTimer != null) {
            otpTimer.cancel();
        }
    }

    public final void registerSmsReceiver() {
        // Tracks whether registration succeeded, so the catch block only unregisters what was
        // actually registered.
        boolean registered = false;
        try {

            smsReceiver = new MySMSBroadcastReceiver();
            smsReceiver.smsListener = this;

            smsFilter = new IntentFilter();
            // Listens only for the SMS Retriever broadcast, which needs no SMS permission.
            smsFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            context.registerReceiver(smsReceiver, smsFilter);
            registered = true;

            // Starts the retriever after the receiver exists, so a broadcast cannot arrive before
            // it is registered.
            Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
            task.addOnSuccessListener(VersionListener.INSTANCE);
            task.addOnFailureListener(new CallbackAdapter(this));

        } catch (Exception e) {
            e.printStackTrace();
            if (registered) {
                context.unregisterReceiver(smsReceiver);
            }
            // After any failure the receiver is dropped, so later unregister checks skip it and
            // the code must be typed.
            smsReceiver = null;
        }
    }
    @Override
    public final void onSmsTimeout() {
        // The timeout restarts the wait: the old receiver is unregistered, and registerSmsReceiver
        // creates and registers a new one and starts the retriever again.
        if (smsReceiver != null && smsFilter != null) {
            context.unregisterReceiver(smsReceiver);
            registerSmsReceiver();
        }
    }
    @Override
    public final void onSmsReceived(String otp) {
        // The read code fills the input as if typed, and the receiver is then dropped because only
        // one code is expected.
        binding.otpView.setText(otp);

        if (smsReceiver != null && smsFilter != null) {
            context.unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }
    @Override
    public final void onStop() {
        super.onStop();

    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is checked, despite the variable's name; an empty result array
        // changes nothing.
        if (requestCode == 1025) {
            if (grantResults.length > 0) {
                boolean allGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (allGranted) {
                    // With permission granted, the receiver and retriever are set up again;
                    // otherwise a snackbar asks the user to allow it.
                    registerSmsReceiver();
                } else {
                    UiHelper.getInstance().showSnackbar(context, getView(),
                            FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));

                }
            }
        }
    }

}
