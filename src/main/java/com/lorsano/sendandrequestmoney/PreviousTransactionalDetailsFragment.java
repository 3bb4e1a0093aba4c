/*
 * Shows the details of one past transaction and lets the user share it as an image, repeat it, or
 * open support. onCreate reads the arguments, and the cameFrom string decides where data comes
 * from. onCreateView fills the labels from transactionModel; sendMoneyDetails supplies only the
 * mobile number, and only when cameFrom is ContactDetailsFragment. Tapping tvRemarksLabel checks
 * the customer profile in SessionManager and then routes by transaction type code. RCG shows a
 * fragment tagged RechargeFragment with a prefilled bundle, SAP asks the presenter for merchant
 * details, and any other code opens PayingToDetailsFragment with a PaymentTransfer built by
 * buildSendMoneyDetails. onFilterApplied builds the same PaymentTransfer with merchant QR data
 * added, and the presenter is created with this fragment, which implements FilterCallback.
 */
package com.lorsano.sendandrequestmoney;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.base2.CoreFragment;
import app.databinding.TransactionDetailsBaseBinding;
import app.navigation.ProgressHandler;
import app.analytics.Analytics;
import app.biller.FilterCallback;
import app.model3.PaymentTransfer;
import app.presenter.MultiStatusResponseHandler;
import app.model2.Debitor;
import app.model2.ReferenceIdModel;
import app.model4.MerchantQrInfo;
import app.model4.TransactionItem;
import app.session.SessionManager;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;
import java.util.Objects;

public class PreviousTransactionalDetailsFragment extends CoreFragment implements View.OnClickListener, ProgressHandler, FilterCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Argument string that picks the data sources in onCreate, onCreateView and
     * buildSendMoneyDetails; compared case-insensitively in the latter two.
     */
    public String cameFrom;
    /**
     * Filled only when cameFrom is ContactDetailsFragment, and read only in that case, for the
     * displayed mobile number and the creditor fields of a repeat payment.
     */
    public PaymentTransfer sendMoneyDetails;
    public TransactionDetailsBaseBinding binding;
    /**
     * The source of almost every value shown; onCreateView dereferences it unconditionally, so the
     * arguments must carry TransactionListModel.
     */
    public TransactionItem transactionModel;
    /**
     * Both storage permissions must be granted before the receipt is shared on versions before
     * scoped storage. Newer versions need none.
     */
    public String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[0] : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Registered in onCreateView; its result callback does nothing, so sharing happens only on a
     * later tap once the permissions are granted.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Set in onAttach; onResume skips the toolbar setup while it is still null.
     */
    public Context context;
    /**
     * Holds the remark chosen in onCreateView, either a remote-config text for special type codes
     * or the transaction's own remark.
     */
    public String remark;
    public MultiStatusResponseHandler presenter;

    public PreviousTransactionalDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle is empty, so callers must replace the arguments with ones holding cameFrom before
     * onCreate runs, because Objects.requireNonNull there throws on a missing value.
     */
    public static PreviousTransactionalDetailsFragment newInstance() {
        PreviousTransactionalDetailsFragment fragment = new PreviousTransactionalDetailsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Kept before super.onAttach so later callbacks such as onResume and the share and
        // navigation helpers have a Context.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cameFrom = getArguments().getString("cameFrom");

            // The ContactDetailsFragment case has no break and falls through, so it reads both
            // SendMoneyDetailsModel and TransactionListModel. Every other value, including
            // AllTransactionFragment and unknown names, reads only TransactionListModel.
            switch (Objects.requireNonNull(cameFrom)) {
                case "ContactDetailsFragment":
                    sendMoneyDetails = getArguments().getParcelable("SendMoneyDetailsModel");
                case "AllTransactionFragment":
                default:
                    transactionModel = getArguments().getParcelable("TransactionListModel");
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_previous_transactional_details, container, false);
        presenter = new MultiStatusResponseHandler(this, 6);
        // Registered here, during view creation, so the launcher exists before any share tap in
        // onClick can call launch.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
        });

        String imagePath;
        // Only a user type equal to "Sender", ignoring case, takes the outgoing layout with the
        // paying bank and account. Any other value, including an unexpected string, takes the
        // receiving branch with the destination bank and account.
        if (transactionModel.getUserType().equalsIgnoreCase("Sender")) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_paid_to", binding.tvRemarks);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_debited_from", binding.tvMobileNumber);
            // tvRemarksLabel acts as the repeat-payment trigger in onClick. It is hidden for these
            // codes and for every received transaction. INVISIBLE keeps its layout space.
            if (transactionModel.getTransactionTypeCode() != null &&
                    (transactionModel.getTransactionTypeCode().equalsIgnoreCase("PTB") ||
                            transactionModel.getTransactionTypeCode().equalsIgnoreCase("SFT") ||
                            transactionModel.getTransactionTypeCode().equalsIgnoreCase("CBT") ||
                            transactionModel.getTransactionTypeCode().equalsIgnoreCase("MTC") ||
                            transactionModel.getTransactionTypeCode().equalsIgnoreCase("PGB"))) {
                binding.tvRemarksLabel.setVisibility(View.INVISIBLE);
            } else {
                binding.tvRemarksLabel.setVisibility(View.VISIBLE);
            }
            if (transactionModel.getFromBankName() != null) {
                binding.tvContactSupport.setText(transactionModel.getFromBankName());
            }
            if (transactionModel.getFromAccountNo() != null) {
                // The account number goes through maskCardNumber before display, and the bank name
                // goes into tvContactSupport.
                binding.tvAmount.setText(AppUtils.getInstance().maskCardNumber(transactionModel.getFromAccountNo()));
            }
            imagePath = transactionModel.getFromBankLogoPath();

        } else {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_credited_from", binding.tvMobileNumber);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_received_from", binding.tvRemarks);
            binding.tvRemarksLabel.setVisibility(View.INVISIBLE);

            if (transactionModel.getToBankName() != null) {
                binding.tvContactSupport.setText(transactionModel.getToBankName());
            }
            if (transactionModel.getToAccountNo() != null) {
                binding.tvAmount.setText(AppUtils.getInstance().maskCardNumber(transactionModel.getToAccountNo()));
            }
            imagePath = transactionModel.getToBankLogoPath();
        }

        // imagePath comes from the from-bank or to-bank logo, depending on the branch above.
        ImageUtils.getInstance().loadImageInto(binding.ivBankLogo.getContext(), imagePath, binding.ivBankLogo);

        if (transactionModel.getName() != null) {
            // tvPaidTo receives the initials computed from the name and tvNameInitials receives
            // the full name; both are skipped when the name is null.
            String initials = AppUtils.getInstance().getInitials(transactionModel.getName());
            binding.tvPaidTo.setText(initials);
            binding.tvNameInitials.setText(transactionModel.getName());
        }

        // The label is the remote-config text followed by a colon, for example "Remarks" becomes
        // "Remarks:".
        binding.tvTransactionId.setText(String.format("%s:", FirebaseRemoteConfig.getInstance().getString("lbl_remarks")));
        // The remark depends on the type code. SFT, CBT and RCG each take their own remote-config
        // text and show llDetails. PTB and PGB take the bill-payment text and show tvShare,
        // tvTransactionId and view1 instead. Any other code falls back to the transaction's own
        // remark, and only when that remark is non-empty. Unlike the check above, this chain calls
        // toLowerCase on the code, so the code must be non-null here.
        if (transactionModel.getTransactionTypeCode().toLowerCase(Locale.ROOT).toLowerCase(Locale.ROOT).equalsIgnoreCase("SFT".toLowerCase(Locale.ROOT))) {
            remark = FirebaseRemoteConfig.getInstance().getString("remark_service_fee");
            binding.llDetails.setVisibility(View.VISIBLE);
            binding.tvShare.setText(remark);
        } else if (transactionModel.getTransactionTypeCode().toLowerCase(Locale.ROOT).equalsIgnoreCase("CBT".toLowerCase(Locale.ROOT))) {

            remark = FirebaseRemoteConfig.getInstance().getString("remark_cashback");
            binding.llDetails.setVisibility(View.VISIBLE);
            binding.tvShare.setText(remark);

        } else if (transactionModel.getTransactionTypeCode().toLowerCase(Locale.ROOT).equalsIgnoreCase("RCG".toLowerCase(Locale.ROOT))) {
            remark = FirebaseRemoteConfig.getInstance().getString("remark_recharge");
            binding.llDetails.setVisibility(View.VISIBLE);
            binding.tvShare.setText(remark);

        } else if (transactionModel.getTransactionTypeCode().toLowerCase(Locale.ROOT).equalsIgnoreCase("PTB".toLowerCase(Locale.ROOT)) || transactionModel.getTransactionTypeCode().toLowerCase(Locale.ROOT).equalsIgnoreCase("PGB".toLowerCase(Locale.ROOT))) {
            remark = FirebaseRemoteConfig.getInstance().getString("remark_bill_payment");
            binding.tvShare.setVisibility(View.VISIBLE);
            binding.tvTransactionId.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
            binding.tvShare.setText(remark);
        } else if (!TextUtils.isEmpty(remark = transactionModel.getRemark()) && remark != null) {
            binding.llDetails.setVisibility(View.VISIBLE);
            binding.tvShare.setText(transactionModel.getRemark());

        }

        if (transactionModel.getTransactionNumber() != null) {
            binding.tvAccountNumber.setText(transactionModel.getTransactionNumber());
        }
        // tvName's source depends on the caller. ContactDetailsFragment takes the mobile number
        // from sendMoneyDetails. AllTransactionFragment and ScanFragment take the model's
        // mobileNo. Any other caller takes toMobileNo. When the chosen mobile number is null and
        // the code is PTA, the line becomes the lbl_ac_no text plus the destination account, for
        // example "<lbl_ac_no> 1234" for toAccountNo "1234".
        if (cameFrom.equalsIgnoreCase("ContactDetailsFragment")) {
            if (sendMoneyDetails.getMobileNo() != null) {
                binding.tvName.setText(sendMoneyDetails.getMobileNo());
            }
        } else if (cameFrom.equalsIgnoreCase("AllTransactionFragment") || cameFrom.equalsIgnoreCase("ScanFragment")) {
            if (transactionModel.getMobileNo() != null) {
                binding.tvName.setText(transactionModel.getMobileNo());
            } else if (transactionModel.getTransactionTypeCode().equals("PTA")) {
                binding.tvName.setText(String.format("%s %s", FirebaseRemoteConfig.getInstance().getString("lbl_ac_no"), transactionModel.getToAccountNo()));
            }

        } else {
            if (transactionModel.getToMobileNo() != null) {
                binding.tvName.setText(transactionModel.getToMobileNo());
            } else if (transactionModel.getTransactionTypeCode().equals("PTA")) {
                binding.tvName.setText(String.format("%s %s", FirebaseRemoteConfig.getInstance().getString("lbl_ac_no"), transactionModel.getToAccountNo()));
            }


        }
        // A null or empty currency falls back to MUR. For example, a null currency and an amount
        // of 1500 give "MUR " followed by formatCurrency("1500").
        if (transactionModel.getCurrencyType() != null && !TextUtils.isEmpty(transactionModel.getCurrencyType())) {
            binding.tvBankName.setText(String.format("%s %s", transactionModel.getCurrencyType(), AppUtils.getInstance().formatCurrency(String.valueOf(transactionModel.getTransactionAmount()))));

        } else {
            binding.tvBankName.setText(String.format("%s %s", "MUR", AppUtils.getInstance().formatCurrency(String.valueOf(transactionModel.getTransactionAmount()))));

        }
        // "Success" and "Failed" (any case) map to their remote-config labels, and a null or empty
        // message shows the pending label. Any other non-empty message leaves the status label as
        // inflated.
        if (transactionModel.getTransactionMessage() != null && !TextUtils.isEmpty(transactionModel.getTransactionMessage())) {
            if (transactionModel.getTransactionMessage().equalsIgnoreCase("Success")) {
                binding.tvTransactionStatusLabel.setText(FirebaseRemoteConfig.getInstance().getString("lbl_success_status"));
            } else if (transactionModel.getTransactionMessage().equalsIgnoreCase("Failed")) {
                binding.tvTransactionStatusLabel.setText(FirebaseRemoteConfig.getInstance().getString("lbl_fail"));
            }
        } else {
            binding.tvTransactionStatusLabel.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
        }

        // Only the PTC type code makes frameLogo visible; other codes leave it as inflated.
        if (transactionModel.getTransactionTypeCode().equals("PTC")) {
            binding.frameLogo.setVisibility(View.VISIBLE);
        }
        ImageUtils.getInstance().loadImageOrInitials(transactionModel.getProfileImagePath(), binding.ivProfileImage, binding.tvPaidTo, transactionModel.getName());
        // One listener, onClick, handles all three views; it tells them apart by comparing the
        // clicked view with the binding fields.
        binding.tvRemarksLabel.setOnClickListener(this);
        binding.tvTransactionIdLabel.setOnClickListener(this);
        binding.tvDebitedFrom.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {

            // Resets the shared toolbar on each resume, titled with the ttl_transaction_success
            // text, with back shown and next, header and progress hidden.
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_transaction_success"), true, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setNextVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
            // Restores the two views that the share branch of onClick hides before capturing
            // rlDetails, so they come back when the screen resumes after sharing.
            binding.llPayAndShare.setVisibility(View.VISIBLE);
            binding.tvDebitedFrom.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
        // Ending progress navigates through Analytics.instance to the fragment tagged
        // SelectBankFragment and passes this fragment along.
        Analytics.instance.showFragment("OnBoarding", "app", this, "SelectBankFragment");

    }

    @Override
    public void onClick(View view) {
        // Repeating a payment requires a document-verified profile with at least one linked
        // account. An unverified profile shows msg_doc_verification. A verified profile with no
        // accounts shows a dialog offering btn_link_bank or btn_later, with this fragment as its
        // handler. Only when both checks pass does the type-code routing below run.
        if (view == binding.tvRemarksLabel) {
            boolean isPassed = false;

            if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {

                if (!SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {

                    isPassed = true;

                } else {

                    showDialog(getActivity(), FirebaseRemoteConfig.getInstance().getString("msg_no_bank"), true,
                            FirebaseRemoteConfig.getInstance().getString("btn_link_bank"), FirebaseRemoteConfig.getInstance().getString("btn_later"), this);

                }

            } else {
                showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));

            }

            if (isPassed) {


                if (transactionModel.getTransactionTypeCode().equalsIgnoreCase("RCG")) {

                    Bundle bundle = new Bundle();
                    Fragment fragment = newInstance();

                    String cameFromModel;
                    // Only the exact name "Mobile Recharge", ignoring case, maps to PREPAID; any
                    // other name maps to AIRBOXPREPAID. The mobile number and amount go into the
                    // bundle so the next screen starts prefilled.
                    if (transactionModel.getName().equalsIgnoreCase("Mobile Recharge")) {
                        cameFromModel = "PREPAID";
                    } else {
                        cameFromModel = "AIRBOXPREPAID";

                    }
                    bundle.putString("cameFrom", cameFromModel);
                    bundle.putString("mobileNumber", transactionModel.getMobileNo());
                    bundle.putString("amount", transactionModel.getTransactionAmount());
                    fragment.setArguments(bundle);

                    Analytics.instance.showFragment("CoreLayer", "app", fragment, "RechargeFragment");


                } else if (transactionModel.getTransactionTypeCode().equals("SAP")) {
                    // SAP transactions carry a merchant QR code, which is wrapped as the id of a
                    // ReferenceIdModel and sent to the presenter instead of navigating right away.
                    String qr = transactionModel.getQrCode();
                    ReferenceIdModel model = new ReferenceIdModel();
                    model.setId(qr);
                    presenter.requestMerchantDetails(model);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("cameFrom", "PreviousTransactionalDetailsFragment");
                    bundle.putParcelable("SendMoneyDetailsModel", buildSendMoneyDetails(transactionModel, null));
                    // Every other type code opens the paying screen at once; the null passed to
                    // buildSendMoneyDetails means no merchant data, so field 62 is cleared.
                    UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);

                }
            }
        }
        if (view == binding.tvTransactionIdLabel) {
            boolean havePermission = false;
            // On Android R and newer the permissions array is empty, so the loop never runs,
            // havePermission stays true and sharing proceeds without a prompt. On older versions a
            // single missing permission triggers the request.
            if (permissions != null) {
                havePermission = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        havePermission = false;
                        break;
                    }
                }
            }
            if (!havePermission) {
                // Request permissions if not granted
                permissionLauncher.launch(permissions);
            } else {
                // Perform the action
                binding.llPayAndShare.setVisibility(View.GONE);
                // Both views are hidden before rlDetails is turned into the shared image, with
                // lbl_receipt passed to shareViewAsImage; onResume sets them back to VISIBLE.
                binding.tvDebitedFrom.setVisibility(View.GONE);
                UiHelper.getInstance().shareViewAsImage(binding.rlDetails, context, FirebaseRemoteConfig.getInstance().getString("lbl_receipt"));
            }


        }
        if (view == binding.tvDebitedFrom) {
            // tvDebitedFrom acts as the support link and opens the fragment tagged
            // ContactUsFragment.
            Analytics.instance.showFragment("OnBoarding", "app", this, "ContactUsFragment");

        }

    }

    /**
     * Builds the PaymentTransfer that prefills a repeat payment from a past transaction. For
     * AllTransactionFragment and ScanFragment the bank id and mobile number come from bankId and
     * mobileNo; for any other caller they come from toBankId and toMobileNo. A
     * ContactDetailsFragment caller instead takes the mobile number, customer account id and any
     * non-null creditor type from the sendMoneyDetails argument. A non-empty amount or remark is
     * copied and marked editable. merchantQrResponse adds field 62 and tip settings; when it is
     * null, field 62 is set to null.
     */
    public PaymentTransfer buildSendMoneyDetails(TransactionItem utilityDataModel, MerchantQrInfo merchantQrResponse) {
        PaymentTransfer sendMoneyDetails = new PaymentTransfer();
        Long bankId;
        if (!cameFrom.equalsIgnoreCase("AllTransactionFragment") && !cameFrom.equalsIgnoreCase("ScanFragment")) {
            bankId = utilityDataModel.getToBankId();
        } else {
            bankId = utilityDataModel.getBankId();
        }
        sendMoneyDetails.setBankId(bankId);
        sendMoneyDetails.setName(utilityDataModel.getName());
        // The single name fills the name, beneficiary name and nickname alike.
        sendMoneyDetails.setBeneficiaryName(utilityDataModel.getName());
        sendMoneyDetails.setNickName(utilityDataModel.getName());
        sendMoneyDetails.setAccountNo(utilityDataModel.getToAccountNo());
        sendMoneyDetails.setCreditorType(utilityDataModel.getCreditorType());
        sendMoneyDetails.setImagePath(utilityDataModel.getProfileImagePath());
        if (cameFrom.equalsIgnoreCase("ContactDetailsFragment")) {

            // Creditor type and mobile number from the incoming argument replace the transaction's
            // values only when they are non-null; the customer account id is copied even when it
            // is null.
            if (this.sendMoneyDetails.getCreditorType() != null) {
                sendMoneyDetails.setCreditorType(this.sendMoneyDetails.getCreditorType());
            }
            if (this.sendMoneyDetails.getMobileNo() != null) {
                sendMoneyDetails.setMobileNo(this.sendMoneyDetails.getMobileNo());
            }
            sendMoneyDetails.setCustomerAccountId(this.sendMoneyDetails.getCustomerAccountId());
        } else {
            String mobileNo;
            if (!cameFrom.equalsIgnoreCase("AllTransactionFragment") && !cameFrom.equalsIgnoreCase("ScanFragment")) {
                mobileNo = utilityDataModel.getToMobileNo();
            } else {
                mobileNo = utilityDataModel.getMobileNo();
            }
            sendMoneyDetails.setMobileNo(mobileNo);
            // Outside the contact flow, the transaction's creditor id serves as the customer
            // account id.
            sendMoneyDetails.setCustomerAccountId(utilityDataModel.getCreditorId());
        }

        sendMoneyDetails.setTransactionTypeCode(utilityDataModel.getTransactionTypeCode());
        sendMoneyDetails.setQrCode(utilityDataModel.getQrCode());
        Debitor debitor = new Debitor();
        debitor.setDebitorBankId(utilityDataModel.getDebitorId());
        debitor.setDebitorAccountNumber(utilityDataModel.getFromAccountNo());
        debitor.setDebitorId(utilityDataModel.getDebitorId());
        if (!TextUtils.isEmpty(utilityDataModel.getTransactionAmount()) && utilityDataModel.getTransactionAmount() != null) {
            sendMoneyDetails.setAmount(utilityDataModel.getTransactionAmount());
            sendMoneyDetails.setIsNotEditAmount(false);
        }
        if (!TextUtils.isEmpty(utilityDataModel.getRemark()) && utilityDataModel.getRemark() != null) {
            sendMoneyDetails.setCreditRemarks(utilityDataModel.getRemark());
            sendMoneyDetails.setIsNotRemarksEditable(false);

        }

        if (merchantQrResponse != null) {
            sendMoneyDetails.setField62AdditionalInfoModel(merchantQrResponse.getField62AdditionalInfoModel());
            // The tip fields are copied only when the response has merchant details; otherwise
            // they stay unset while field 62 is still copied.
            if (merchantQrResponse.getResMerchantDetails() != null) {
                sendMoneyDetails.setIsTipConvenienceIndicator(merchantQrResponse.getResMerchantDetails().getIsTipConvenienceIndicator());
                sendMoneyDetails.setTipConvenienceIndicatorType(merchantQrResponse.getResMerchantDetails().getTipConvenienceIndicatorType());
                sendMoneyDetails.setTipConvenienceIndicatorValue(merchantQrResponse.getResMerchantDetails().getTipConvenienceIndicatorValue());
            }


        } else {
            sendMoneyDetails.setField62AdditionalInfoModel(null);

        }

        return sendMoneyDetails;

    }

    @Override
    public void onFilterApplied(MerchantQrInfo qrResponse) {
        // Receives the merchant QR data and opens PayingToDetailsFragment the same way as
        // onClick's final branch, but with the merchant fields filled.
        Bundle bundle = new Bundle();
        bundle.putString("cameFrom", "PreviousTransactionalDetailsFragment");
        bundle.putParcelable("SendMoneyDetailsModel", buildSendMoneyDetails(transactionModel, qrResponse));
        UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
    }

    @Override
    public void onQueryChanged(String query) {
        // Any query change only shows the err_transaction_history_qr message; the query text
        // itself is ignored.
        showMessage(FirebaseRemoteConfig.getInstance().getString("err_transaction_history_qr"));
    }
}
