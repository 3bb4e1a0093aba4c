/*
 * Drives OTP entry for an outgoing payment. It shows the recipient number with all but the last
 * two characters masked, runs a countdown that controls resend and expiry, fills the code from SMS
 * through an SMS Retriever receiver, and submits the code through paymentPresenter. Results come
 * back through callbacks: onResultReceived copies the transfer details into detailsModel and asks
 * otpPresenter for the status, and onCategorySelected then opens the success screen that matches
 * sourceScreen. The cameFrom argument must be present, because every switch requires it to be
 * non-null. showMessage resets the page for a resend, while showToast only clears the typed code.
 */
package app.sendmoney.otp;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorsano.corelayer.R;
import com.lorsano.utils.helper.MySMSBroadcastReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.banking.layouts.OtpLayoutBase;
import app.base2.CoreFragment;
import app.biller.CategoryCallback;
import app.biller.OptionCallback;
import app.biller.ResultCallback2;
import app.callbacks.SmsListener;
import app.common.TimerListener;
import app.main.AppUtils;
import app.main.CountdownTimer;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.model2.MoneyRequest;
import app.model2.RefCodeModel;
import app.model2.TransactionRequest;
import app.model2.ValidationRequest;
import app.model3.PaymentTransfer;
import app.model4.RefCodeTokenParcel;
import app.model4.TransactionDetails;
import app.model4.TransactionResult;
import app.presenter.ApiResponseHandler;
import app.presenter.PaymentCallbacks;
import app.presenter.SendMoneyResponseHandler;
import app.session.SessionManager;

import java.math.BigDecimal;
import java.util.Objects;

public class SendMoneyOtpFragment extends CoreFragment
        implements View.OnClickListener, ResultCallback2, OptionCallback, SmsListener, TimerListener, CategoryCallback {

    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    public OtpLayoutBase binding;
    public Context context;
    public ApiResponseHandler paymentPresenter;
    public PaymentCallbacks otpPresenter;
    public PaymentTransfer detailsModel;
    public String sourceScreen;
    /**
     * Counts the resends already taken. onClick allows two of them, and a third press leaves the
     * screen instead.
     */
    public int resendCount = 0;
    /**
     * Holds the last value reported by the countdown and is set to 0 on expiry. onTimerUpdate
     * formats it into the mm:ss label.
     */
    public long remainingMillis = 0;
    public CountdownTimer countdownTimer;
    public SendMoneyResponseHandler resendPresenter;
    /**
     * Sent as the OTP number in the validation request that onClick builds for the continue
     * button.
     */
    public String otpCode = "";
    /**
     * Whether the digits are shown in clear. The show/hide link toggles it, and
     * updateOtpVisibility applies it to the input.
     */
    public boolean otpVisible = false;
    /**
     * Set back to null when registration fails or after an SMS is received, so the null checks
     * before each unregister skip a receiver that is already gone.
     */
    public MySMSBroadcastReceiver smsReceiver;
    public IntentFilter smsFilter;

    @Override public void onAttach(@NonNull Context context) {
        // The context is stored before anything else runs, because onCreate calls
        // startSmsRetrieval, which registers the receiver with this context.
        this.context = context; super.onAttach(context); }

    // Factory method for creating new instances of SendMoneyOtpFragment
    public static SendMoneyOtpFragment newInstance() {
        SendMoneyOtpFragment fragment = new SendMoneyOtpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists and needs the context from onAttach. Any exception inside is
        // caught, leaving smsReceiver null.
        startSmsRetrieval();
        if (getArguments() != null) {
            sourceScreen = getArguments().getString("cameFrom");
            // requireNonNull throws if the arguments lack cameFrom. A source outside these four
            // leaves detailsModel null, and the view setup and submit code switch on the same four
            // names, so they skip it too.
            switch (Objects.requireNonNull(sourceScreen)) {
                case "SendPayingToDetailsFragment":
                case "FragmentProviderDetails":
                case "SendMoneyFragment":
                case "RechargeConfirmDetailsFragment":
                    detailsModel = getArguments().getParcelable("SendMoneyDetailsModel");
                    break;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment with data binding
        binding = (OtpLayoutBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_send_money_otp, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three presenters are created only once the view exists: paymentPresenter submits the
        // code, otpPresenter looks up the transfer status, and resendPresenter requests a new
        // code.
        paymentPresenter = new ApiResponseHandler(this, 2);
        otpPresenter = new PaymentCallbacks(this, 2);
        resendPresenter = new SendMoneyResponseHandler(this, 5);

        // Initially, disable the submit and resend actions
        setSubmitEnabled(false);
        setResendEnabled(false);

        switch (Objects.requireNonNull(sourceScreen)) {
            case "SendPayingToDetailsFragment":
            case "FragmentProviderDetails":
            case "SendMoneyFragment":
            case "RechargeConfirmDetailsFragment":
                String msgOtpSent = FirebaseRemoteConfig.getInstance().getString("ttl_msg_otp_sent");
                // The header is the message, a space, "+", the stored country code, "-" and the
                // masked number. For a message of length 11, the bold span runs from index 11, the
                // space, to the end, so only the number part is bold.
                String headerText = String.format("%s %s%s-%s", msgOtpSent, "+",
                        PrefsHelper.getInstance(context).getString("KEY_COUNTRY_CODE"),
                        AppUtils.getInstance().maskAllButLastTwo(detailsModel.getCreditorInformation().getCreditorMobileNo()));
                SpannableString spannableHeader = new SpannableString(headerText);
                spannableHeader.setSpan(new StyleSpan(Typeface.BOLD), msgOtpSent.length(), spannableHeader.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.mobileNumberText.setText(spannableHeader);
                break;
        }
        // Masking and the countdown both use binding, so they must run here after onCreateView
        // rather than in onCreate.
        updateOtpVisibility();
        startCountdown();

        binding.continueButton.setOnClickListener(this);
        binding.continueButton.setEnabled(false);
        binding.resendText.setOnClickListener(this);
        binding.showHideText.setOnClickListener(this);

        binding.otpInput.addTextChangedListener(new SixDigitWatcher(this));
    }

    @Override
    public void onClick(View view) {
        // Each clickable view is compared separately, so a click runs only the branch for the view
        // that was tapped.
        if (view == binding.continueButton) {
            switch (Objects.requireNonNull(sourceScreen)) {
                case "SendPayingToDetailsFragment":
                case "FragmentProviderDetails":
                case "SendMoneyFragment":
                case "RechargeConfirmDetailsFragment":
                    // The request pairs the transfer identifiers from detailsModel with a
                    // validation block that carries the typed code, the type "OTP" and the session
                    // refCode. onOptionSelected can replace that refCode.
                    MoneyRequest otpRequest = new MoneyRequest();
                    otpRequest.setTransactionNumber(detailsModel.getTransactionNumber());
                    otpRequest.setTypeCode(detailsModel.getTypeCode());
                    otpRequest.setRequestMoneyCustomerId(detailsModel.getTransactionId());

                    ValidationRequest validationModel = new ValidationRequest();
                    validationModel.setOtpNumber(otpCode);
                    validationModel.setValidationType("OTP");
                    validationModel.setRefCode(SessionManager.getInstance().refCode);
                    otpRequest.setPreValidationModel(validationModel);

                    paymentPresenter.fundTransferStep2(otpRequest);
                    break;
            }
        }

        if (view == binding.resendText) {
            // resendCount starts at 0, so the first and second presses resend and restart the
            // timer. On the third press resendCount is 2, so the page is reset and the user is
            // sent back.
            if (resendCount < 2) {
                resendCount++;

                RefCodeModel otpResend = new RefCodeModel();
                otpResend.setRefCode(SessionManager.getInstance().refCode);
                resendPresenter.resendOtp(otpResend);
                binding.errorText.setVisibility(View.INVISIBLE);
                // Restarting the countdown and enabling the input undoes the expired state that
                // onTimerUpdate set when the timer ran out.
                startCountdown();
                setOtpInputEnabled(true);
            } else {
                clearOtpInput();
                if(countdownTimer != null){
                    countdownTimer.cancel();
                }
                setTimerText(context.getString(R.string.timer_initial_timing));

                setResendEnabled(false);
                binding.errorText.setVisibility(View.INVISIBLE);
                setSubmitEnabled(false);

                requireActivity().onBackPressed();
            }
        }

        if (view == binding.showHideText) {
            if (otpVisible) {
                otpVisible = false;
            } else {
                otpVisible = true;
            }
            updateOtpVisibility();
        }
    }

    public void updateOtpVisibility() {
        // The link colour is set on every call. The label comes from remote config, is wrapped in
        // <u> and is parsed with Html.fromHtml so it shows underlined.
        binding.showHideText.setTextColor(ContextCompat.getColor(context, R.color.standardLink));

        if (otpVisible) {
            binding.otpInput.setMaskingChar(null); // Show OTP
            binding.showHideText.setText(Html.fromHtml("<u>" +
                    FirebaseRemoteConfig.getInstance().getString("lbl_hide_otp")  + "</u>"));
        } else {
            // Apply the dot mask
            binding.otpInput.setMaskingChar(getString(R.string.dot));
            binding.showHideText.setText(Html.fromHtml("<u>" +
                    FirebaseRemoteConfig.getInstance().getString("lbl_show_otp")  + "</u>"));
        }
    }

    public void setSubmitEnabled(boolean enabled) {
        AppCompatButton submitButton = binding.continueButton;
        // Enabling also hides the keyboard; disabling leaves the keyboard as it is. Both paths
        // swap the background and set the enabled flag to match.
        if (enabled) {
            submitButton.setBackgroundResource(R.drawable.background_button_enabled);
            UiHelper.getInstance().hideKeyboard(context);
        } else {
            submitButton.setBackgroundResource(R.drawable.background_button_disabled);
        }
        submitButton.setEnabled(enabled);
    }

    public void startCountdown() {
        String otpTimeoutMinutes = SessionManager.getInstance().appSettings.getOtpTimer();
        // The setting holds minutes as a string, so "2" gives 2 × 60000 = 120000 ms. A value that
        // is not a number makes parseInt throw NumberFormatException.
        long countdownDuration = Integer.parseInt(otpTimeoutMinutes) * 60000L; // convert minutes to milliseconds

        countdownTimer = new CountdownTimer(countdownDuration);
        countdownTimer.callback = this;
        countdownTimer.start();
    }

    @Override public void onDone() { if (!isAdded()) { clearOtpInput(); } }

    public void setResendEnabled(boolean enabled) {
        if (enabled) {
            binding.resendText.setTextColor(ContextCompat.getColor(context, R.color.standardLink));
            binding.resendText.setText(Html.fromHtml("<u>" +
                    FirebaseRemoteConfig.getInstance().getString("lbl_resend_otp")  + "</u>"));
            binding.resendText.setEnabled(true);
        } else {
            binding.resendText.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));
            binding.resendText.setText(Html.fromHtml(FirebaseRemoteConfig.getInstance().getString("lbl_resend_otp")));
            binding.resendText.setEnabled(false);
        }
    }

    public void setTimerText(String timerValue){
        binding.timerText.setText(timerValue);
    }

    /**
     * On each tick the time is split into minutes and seconds. For example, 95000 ms is 95 s,
     * which gives minutes 1 and seconds 35, shown as " 01:35" with two-digit formatting.
     */
    @Override public void onTimerUpdate(boolean finished, long millisUntilFinished) {
        remainingMillis = millisUntilFinished;
        // Expiry hides the timer, shows the expired message, and clears and disables the input.
        // Resend becomes the only way forward.
        if (finished) {
            setTimerText(null);
            setResendEnabled(true);

            binding.errorText.setVisibility(View.VISIBLE);
            binding.errorText.setText(FirebaseRemoteConfig.getInstance().getString("err_otp_expired"));
            clearOtpInput();
            setOtpInputEnabled(false);

            remainingMillis = 0; // Reset remainingMillis to 0 when timer completes
        } else {
            setResendEnabled(false);
            String formattedTime = UiHelper.getInstance().formatTwoDigits(remainingMillis / 1000 / 60) + ":" +
                    UiHelper.getInstance().formatTwoDigits((remainingMillis / 1000) % 60);
            setTimerText(" " + formattedTime);
        }
    }

    public void clearOtpInput() {
        binding.otpInput.setText("");
        binding.otpInput.requestFocus();
        UiHelper.getInstance().showKeyboardDelayed(context, binding.otpInput);
    }

    public void setOtpInputEnabled(boolean enabled) {
        binding.otpInput.setEnabled(enabled);
        if (enabled) {
            UiHelper.getInstance().showKeyboardDelayed(context, binding.otpInput);
        }
    }

    public void startSmsRetrieval() {
        // Records whether registerReceiver succeeded, so the catch block unregisters only a
        // receiver that was actually registered.
        boolean registered = false;
        try {
            smsReceiver = new MySMSBroadcastReceiver();
            smsReceiver.smsListener = this;
            smsFilter = new IntentFilter();
            smsFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            context.registerReceiver(smsReceiver, smsFilter);
            registered = true;
            Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
            task.addOnSuccessListener(aVoid -> {
            });
            task.addOnFailureListener(e -> {
            });
        } catch (Exception e){
            e.printStackTrace();
            if (registered) {
                context.unregisterReceiver(smsReceiver);
            }
            smsReceiver = null;
        }
    }

    @Override
    public void onCategorySelected(TransactionResult transactionResult) {
        // The status fields from the lookup are copied into detailsModel before it is placed in
        // the next screen's arguments.
        detailsModel.setStatus(transactionResult.getTransactionStatus());
        detailsModel.setTransactionResponse(transactionResult.getTransactionResponse());
        detailsModel.setTransactionStatusCode(transactionResult.getTransactionStatusCode());

        // Send-money sources open SendMoneySuccessFragment through UiHelper. Bill and recharge
        // sources are passed to Analytics.instance.showFragment with cameFrom carried over in the
        // arguments.
        switch (Objects.requireNonNull(sourceScreen)) {
            case "SendPayingToDetailsFragment":
            case "SendMoneyFragment":
                Bundle bundleMoney = new Bundle();
                bundleMoney.putParcelable("SendMoneyDetailsModel", detailsModel);
                UiHelper.getInstance().addFragment(context, SendMoneySuccessFragment.newInstance(),
                        "SendMoneySuccessFragment", bundleMoney, R.id.fragment_container, true);
                break;
            case "FragmentProviderDetails":
            case "RechargeConfirmDetailsFragment":
                Bundle bundle = new Bundle();
                bundle.putString("cameFrom", sourceScreen);
                bundle.putParcelable("SendMoneyDetailsModel", detailsModel);
                // The fragment handed on is built by this class's newInstance, and its arguments
                // are then replaced with the bundle above.
                Fragment paymentSuccessFragment = newInstance();
                paymentSuccessFragment.setArguments(bundle);
                Analytics.instance.showFragment("CoreLayer", "app",
                        paymentSuccessFragment, "FragmentBillPaymentSuccess");
                break;
        }
    }

    @Override
    public void onResultReceived(TransactionDetails details) {
        detailsModel.setMurAmount(BigDecimal.valueOf(details.getMurAmount()));
        detailsModel.setSentTo(details.getSentTo());
        detailsModel.setFromAccountNo(details.getFromAccountNo());
        detailsModel.setTransactionDate(details.getTransactionDate());
        detailsModel.setDescription(details.getDescription());
        detailsModel.setReferenceNumber(details.getReferenceNumber());
        // The field name and value are copied only when they are non-empty, so an earlier value
        // already in detailsModel is kept.
        if (!TextUtils.isEmpty(details.getFieldName()) && details.getFieldName() != null){
            detailsModel.setFieldName(details.getFieldName());
        }
        if (!TextUtils.isEmpty(details.getFieldValue()) && details.getFieldValue() != null){
            detailsModel.setFieldValue(details.getFieldValue());
        }
        detailsModel.setRequestId(details.getRequestId());
        detailsModel.setMobileNo(details.getMobileNumber());
        detailsModel.setMessage(details.getMessage());

        // The status request uses the request id that was just copied from the response, so this
        // step must come after the copying above.
        TransactionRequest statusRequest = new TransactionRequest();
        statusRequest.setTransactionNumber(detailsModel.getTransactionNumber());
        statusRequest.setRequestId(detailsModel.getRequestId());
        otpPresenter.fetchFundTransferStatus(statusRequest);
    }

    @Override
    public void showMessage(int errorCode, String errorMessage) {
        // A hard failure: the message is shown, the code is cleared, the timer stops and the input
        // is disabled, leaving resend enabled as the way to continue.
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(errorMessage);
        clearOtpInput();
        if(countdownTimer != null){
            countdownTimer.cancel();
        }
        setTimerText(null);
        setResendEnabled(true);
        setOtpInputEnabled(false);
    }

    /**
     * Unlike showMessage, this keeps the timer and input active so the user can retype.
     */
    @Override public void showToast(String errorMessage) {
        // The error text is shown and the code cleared, but the countdown, resend state and input
        // enablement are left as they were.
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(errorMessage);
        clearOtpInput();
    }

    @Override
    public void onOptionSelected(RefCodeTokenParcel refCodeTokenParcel) {
        // Later submits and resends read SessionManager.refCode, so they use the values stored
        // here.
        SessionManager.getInstance().setTokenData(refCodeTokenParcel.getTokenData());
        SessionManager.getInstance().refCode = refCodeTokenParcel.getRefCode();
    }

    @Override
    public void onSmsReceived(String otp) {
        // Writes the retrieved code into the field, then unregisters the receiver and sets it to
        // null so onDestroy does not unregister it again.
        binding.otpInput.setText(otp);
        if (smsReceiver != null && smsFilter != null) {
            context.unregisterReceiver(this.smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onSmsTimeout() {
        // The receiver is re-registered through startSmsRetrieval only if one is still active, so
        // a receiver that has already been removed does not restart retrieval.
        if (smsReceiver != null && smsFilter != null) {
            context.unregisterReceiver(this.smsReceiver);
            startSmsRetrieval();
        }
    }

    @Override public void showError(String errorMessage) {}

    @Override
    public void onStatusChanged(int status, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        builder.setMessage(message);
        builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"),
                (dialog, which) -> {
                    dialog.dismiss();
                });
        Dialog alert = builder.create();
        // The dialog was just created, so this check always passes. Outside touches are disabled
        // so that a stray tap does not dismiss the dialog.
        if (!alert.isShowing()) {
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is set in onAttach. The check skips the toolbar and status bar setup when it has
        // not been set.
        if(context != null){
            Analytics.instance.setToolbar(true,
                    FirebaseRemoteConfig.getInstance().getString("ttl_otp"), true, false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer and any SMS receiver that is still registered are released when the fragment
        // is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (smsReceiver != null && smsFilter != null) {
            context.unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1025 is handled. An empty result array, which Android delivers when
        // the request is interrupted, is ignored.
        if (requestCode == 1025 && grantResults.length > 0) {
            boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                startSmsRetrieval();
            } else {
                UiHelper.getInstance().showSnackbar(context, getView(),
                        FirebaseRemoteConfig.getInstance().getString("msg_permission_allow"));
            }
        }
    }
}
