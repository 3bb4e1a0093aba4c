/*
 * Shows the receipt for a finished bill payment or mobile recharge, using the PaymentTransfer that
 * onCreate reads from the arguments. onCreateView fills in the receipt: a status message and icon
 * from the transaction's status fields, and rows chosen by transaction type code, either "PGB",
 * "PTB" or "RCG". The done button clears the fragment stack and returns home, and the
 * add-to-favourite button is hidden when the biller is already a favourite. Download and share
 * both set pendingSave, then call saveReceiptImage. That method first requests storage permissions
 * where they are needed, then either saves the receipt layout as an image or shares it.
 */
package app.billdetails;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.base2.CoreFragment;
import androidx.core.content.ContextCompat;
import app.databinding2.BillPaymentSuccessBinding;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.model3.PaymentTransfer;
import app.navigation.ProgressHandler;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import app.analytics.Analytics;
import app.sendmoney.otp.ListenerAdapter;

import java.util.Locale;

public class BillPaymentSuccessFragment extends CoreFragment implements View.OnClickListener, ProgressHandler {

    public static final int REQUEST_CODE = 0;
    /**
     * Read from the arguments in onCreate; onCreateView reads it without a null check, so it must
     * be set by then.
     */
    public PaymentTransfer details;
    // Versions with scoped storage need no storage permission to save or share the receipt.
    public String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[0] : new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * True for download and false for share; each click sets it before saveReceiptImage, which
     * reads it to choose the action.
     */
    public boolean pendingSave;
    public BillPaymentSuccessBinding binding;
    public ActivityResultLauncher<String[]> permissionLauncher;

    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (BillPaymentSuccessBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_bill_payment_success, container, false);
        binding.doneButton.setOnClickListener(this);
        binding.addToFavouriteButton.setOnClickListener(this);

        binding.shareImage.setOnClickListener(this);
        binding.downloadImage.setOnClickListener(this);

        // Shows the amount as "MUR" followed by the formatted amount.
        binding.amountValue.setText(String.format("%s %s", "MUR", AppUtils.getInstance().formatCurrency(String.valueOf(details.getMurAmount()))));
        binding.sentToValue.setText(details.getSentTo());
        // The remark row is shown whenever remarks are non-null, even if they are empty.
        if (details.getDebitRemarks() != null) {
            binding.remarkLayout.setVisibility(View.VISIBLE);
            binding.remarkValue.setText(details.getDebitRemarks());
        } else {
            binding.remarkLayout.setVisibility(View.GONE);
        }
        // A success message needs a true status, a non-null status code and a response of
        // "Success" in any letter case. A response of "Failed" shows the failed text and icon.
        // Every other case, including a null response, a false status or a missing status code,
        // shows the pending text and icon.
        if (details.getStatus() && details.getTransactionStatusCode() != null) {
            if (details.getTransactionResponse() != null) {
                if (details.getTransactionResponse().toLowerCase(Locale.ROOT).equalsIgnoreCase("Success".toLowerCase(Locale.ROOT))) {
                    String str = null;
                    String transactionTypeCode = details.getTransactionTypeCode();
                    char c = 65535;
                    // Maps the type code to c: "PGB" gives 0, "PTB" gives 1 and "RCG" gives 2.
                    // Each case confirms the match with equals. An unmatched code leaves c at its
                    // initial value and str at null. The success branch loads no status icon.
                    switch (transactionTypeCode.hashCode()) {
                        case 79147:
                            if (transactionTypeCode.equals("PGB")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 79550:
                            if (transactionTypeCode.equals("PTB")) {
                                c = 1;
                                break;
                            }
                            break;
                        case 80950:
                            if (transactionTypeCode.equals("RCG")) {
                                c = 2;
                                break;
                            }
                            break;
                    }
                    if (c == 0 || c == 1) {
                        str = FirebaseRemoteConfig.getInstance().getString("msg_bill_payment_success");
                    } else if (c == 2) {
                        str = FirebaseRemoteConfig.getInstance().getString("lbl_mobile_recharge_success");
                    }
                    binding.successMessage.setText(str);
                } else if (details.getTransactionResponse().toLowerCase(Locale.ROOT).equalsIgnoreCase("Failed".toLowerCase(Locale.ROOT))) {
                    binding.successMessage.setText(FirebaseRemoteConfig.getInstance().getString("lbl_failed"));
                    showStatusIcon(com.lorsano.utils.R.drawable.ic_transaction_failed);
                } else {
                    binding.successMessage.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
                    showStatusIcon(com.lorsano.utils.R.drawable.ic_transaction_pending);
                }
            } else {
                binding.successMessage.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
                showStatusIcon(com.lorsano.utils.R.drawable.ic_transaction_pending);
            }
        } else {
            binding.successMessage.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
            showStatusIcon(com.lorsano.utils.R.drawable.ic_transaction_pending);
        }
        // The from-account label text comes from remote config, and the account number is masked
        // before it is shown.
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_from_account", binding.fromAccountLabel);
        binding.fromAccountValue.setText(AppUtils.getInstance().maskCardNumber(details.getFromAccountNo()));
        binding.transactionIdValue.setText(details.getRequestId());
        binding.dateValue.setText(AppUtils.getInstance().formatDateTime(details.getTransactionDate()));
        ImageUtils.getInstance().loadPathInto(details.getImagePath(), binding.billerImage);
        // For a biller that is already a favourite, the add button is hidden and the done button
        // gets the enabled background and white text.
        if (details.getIsAlreadyAddedToFav()) {
            binding.addToFavouriteButton.setVisibility(View.GONE);
            binding.doneButton.setBackgroundDrawable(ContextCompat.getDrawable(context, com.lorsano.utils.R.drawable.background_button_enabled));
            binding.doneButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            binding.addToFavouriteButton.setVisibility(View.VISIBLE);
        }
        String transactionTypeCode = details.getTransactionTypeCode();
        char c = 65535;
        // This switch numbers the codes differently from the one above: "PGB" gives 0, "RCG" gives
        // 1 and "PTB" gives 2.
        switch (transactionTypeCode.hashCode()) {
            case 79147:
                if (transactionTypeCode.equals("PGB")) {
                    c = 0;
                    break;
                }
                break;
            case 79550:
                if (transactionTypeCode.equals("PTB")) {
                    c = 2;
                    break;
                }
                break;
            case 80950:
                if (transactionTypeCode.equals("RCG")) {
                    c = 1;
                    break;
                }
                break;
        }
        // A government payment shows only the sent-to row.
        if (c == 0) {
            binding.rechargeLayout.setVisibility(View.GONE);
            binding.sentToLayout.setVisibility(View.VISIBLE);
            binding.toAccountLayout.setVisibility(View.GONE);
        } else if (c != 1) {
            if (c == 2) {
                binding.rechargeLayout.setVisibility(View.GONE);
                binding.sentToLayout.setVisibility(View.VISIBLE);
                binding.toAccountLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(details.getFieldValue())) {
                    if (details.getFieldValue() != null) {
                        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_biller_to", binding.toAccountLabel);
                        binding.toAccountValue.setText(details.getFieldValue());
                    }
                }
            }
        } else {
            // A recharge shows the recharge and mobile-number rows. The recharge row reads Airbox,
            // then airtime, then the chosen pack name, checked in that order.
            binding.toAccountLayout.setVisibility(View.GONE);
            binding.sentToLayout.setVisibility(View.GONE);
            binding.rechargeLayout.setVisibility(View.VISIBLE);
            if (details.getIsAirbox()) {
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_recharge", binding.rechargeLabel);
                binding.rechargeValue.setText("Airbox recharge");
            } else if (details.getIsAirtime()) {
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_recharge", binding.rechargeLabel);
                binding.rechargeValue.setText("Mobile Recharge");
            } else {
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_pack", binding.rechargeLabel);
                binding.rechargeValue.setText(details.getSelectedRechargePack());
            }
            binding.mobileNoLayout.setVisibility(View.VISIBLE);
            binding.mobileNoValue.setText(details.getMobileNo());
        }
        // Registered while the view is created, and the result is handed to ListenerAdapter with
        // this fragment.
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), new ListenerAdapter(this));
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            // Hides the toolbar on this screen while the fragment is attached.
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setNextVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.doneButton) {
            // Clears the fragment stack before showing home, so back navigation cannot return to
            // the receipt.
            UiHelper.getInstance().clearFragmentStack(context);
            Analytics.instance.showFragment("CoreLayer", "SendAndRequestMoney", this, "HomeFragment");
        } else if (v == binding.addToFavouriteButton) {
            Fragment fragment = new AddToFavouriteFragment();
            fragment.setArguments(new Bundle());
            // Opens the add-to-favourite screen with an empty Bundle; no transfer details are
            // passed.
            UiHelper.getInstance().addFragment(context, fragment, "FragmentAddToFavourite", new Bundle(), R.id.fragment_container, true);
        } else if (v == binding.downloadImage) {
            pendingSave = true;
            saveReceiptImage();
        } else if (v == binding.shareImage) {
            pendingSave = false;
            saveReceiptImage();
        }
    }

    public final void showStatusIcon(int resId) {
        ImageUtils.getInstance().loadGifResource(resId, binding.successGif);
    }

    public final void saveReceiptImage() {
        // permissionsGranted becomes true only if the loop passes every entry, and ContextCompat
        // returns 0 for a granted permission. On Android R and later the array is empty, so the
        // loop ends at once and the result is true. A null array leaves it false, which launches
        // the request.
        boolean permissionsGranted = false;
        String[] strArr = permissions;
        if (strArr != null) {
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    permissionsGranted = true;
                    break;
                } else if (ContextCompat.checkSelfPermission(context, strArr[i]) != 0) {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (!permissionsGranted) {
            // Without permissions, this only launches the request; its result goes to the
            // ListenerAdapter registered in onCreateView.
            permissionLauncher.launch(permissions);
        } else if (pendingSave) {
            // Saving checks the permissions again through hasStoragePermissions, which also needs
            // an attached activity. It then saves the main layout as an image and shows a
            // confirmation dialog.
            if (hasStoragePermissions()) {
                UiHelper.getInstance().saveImage(binding.mainLayout, context);
                showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_image_saved"), false,
                        FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", this);
            }
        } else {
            // Sharing sends the main layout as an image, labelled with the remote-config receipt
            // text.
            UiHelper.getInstance().shareViewAsImage(binding.mainLayout, context, FirebaseRemoteConfig.getInstance().getString("lbl_receipt"));
        }
    }

    public final boolean hasStoragePermissions() {
        // Returns false when detached. Otherwise it returns true on Android R and later, and on
        // older versions only if both the read and write storage permissions are granted.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    @Override
    public final void onAttach(Context context) {
        // Stored before super.onAttach so that onCreateView and onResume can use it.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the transfer that onCreateView displays; the cameFrom value is read but not
            // kept.
            details = getArguments().getParcelable("SendMoneyDetailsModel");
            getArguments().getString("cameFrom");
        }

    }

    @Override
    public final void showProgress() {

    }

    @Override
    public final void hideProgress() {

    }
}
