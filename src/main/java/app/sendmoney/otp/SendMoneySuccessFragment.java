/*
 * Shows the result screen after a money transfer and lets the user finish, add the recipient as a
 * payee, or save or share the receipt as an image. onAttach stores the context, onCreate reads the
 * PaymentTransfer from the arguments, and onCreateView then fills the data-bound layout from it,
 * so the transfer must be in the arguments before the view is built. A button click sets the
 * saveImage flag, which saveOrShareReceipt reads after checking storage permissions. The add-payee
 * path sends a beneficiary to the ServiceCallbacks presenter, whose onSubmitted callback stores
 * the returned token and moves on. The status text, the icon and the analytics events all depend
 * on the transfer's status flag, status code and response string.
 */
package app.sendmoney.otp;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.AnalyticsKey;
import app.base2.CoreFragment;
import app.biller.ViewCallback;
import app.analytics.Analytics;
import app.banking.layouts.TransactionSuccessLayoutBase;
import app.model4.AuthToken;
import app.model4.Beneficiary;
import app.navigation.ProgressHandler;
import app.presenter.ServiceCallbacks;
import app.session.SessionManager;
import app.model3.PaymentTransfer;
import app.main.AppUtils;
import app.main.UiHelper;
import app.main.ImageUtils;

import com.lorsano.corelayer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own click listener for all four buttons and as the ViewCallback that receives the
 * presenter's results, so its onSubmitted runs after confirmBeneficiary succeeds.
 */
public class SendMoneySuccessFragment extends CoreFragment implements View.OnClickListener,
                                                                              ViewCallback,
                                                                              ProgressHandler {
  
  //region variables
  public TransactionSuccessLayoutBase    binding;
  /**
   * Created in onCreateView with this fragment as its callback; the result of confirmBeneficiary
   * comes back through onSubmitted.
   */
  public ServiceCallbacks                presenter;
  /**
   * Set in onAttach before the superclass call and null until then; permission checks, dialogs and
   * button styling all use it.
   */
  public Context                         context;
  /**
   * Read from the arguments in onCreate; onCreateView uses it without a null check, so the
   * arguments must carry it.
   */
  public PaymentTransfer sendMoneyDetails;
  /**
   * Built when the add-to-payee button is clicked and passed on in the bundle that onSubmitted
   * creates.
   */
  public Beneficiary payeeDetails;
  /**
   * True for download and false for share; saveOrShareReceipt uses it to pick a branch once
   * permissions are granted.
   */
  public boolean                         saveImage;
  /**
   * Registered in onCreateView; its callback only shows a toast on denial and does not retry, so
   * the user must tap again after granting.
   */
  public ActivityResultLauncher<String[]> permissionLauncher;
  public static final int                REQUEST_CODE = 0;
  /**
   * Both storage permissions are checked and requested together on versions before scoped
   * storage; newer versions need none. Save and share proceed only when every entry is granted.
   */
  public String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new String[0] : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  //endregion
  
  
  public static SendMoneySuccessFragment newInstance() {
    SendMoneySuccessFragment sendMoneySuccessFragment = new SendMoneySuccessFragment();
    Bundle bundle = new Bundle();
    // Starts with an empty bundle; the transfer must be added under "SendMoneyDetailsModel" before
    // onCreate, or sendMoneyDetails stays null.
    sendMoneySuccessFragment.setArguments(bundle);
    return sendMoneySuccessFragment;
  }
  
  
  /*
   * Saves or shares the receipt once the storage permissions are granted,
   * otherwise asks for them
   *
   * */
  public void saveOrShareReceipt() {
    // Stays false when permissions is null, which leads to a request. On R and newer the array is
    // empty, the loop never runs and the result is true, so nothing is requested.
    boolean isGranted = false;
    if (null != permissions) {
      isGranted = true;
      for (String str : permissions) {
        if (ContextCompat.checkSelfPermission(context, str)
              != PackageManager.PERMISSION_GRANTED) {
          isGranted = false;
          break; //fail loop immediately
        }
      }
    }
    if (!isGranted) {
      // The grant or denial arrives in the callback registered in onCreateView, which does not go
      // on to save or share.
      permissionLauncher.launch(permissions);
    } else {
      // downloadImage sets this flag to true and shareImage sets it to false.
      if (saveImage) {
        // On R and newer hasStoragePermissions returns true because of the version check alone, so
        // saving goes ahead with no granted storage permission.
        if (hasStoragePermissions()) {
          UiHelper.getInstance().saveImage(binding.mainLayout, context);
        }
        // The message and button label come from remote config keys, and this fragment receives
        // the dialog callback.
        showDialog(context,
              FirebaseRemoteConfig.getInstance().getString("msg_image_saved"),
              false,
              FirebaseRemoteConfig.getInstance().getString("btn_ok"), "",
              this);
      } else {
        // Shares the same mainLayout view rendered as an image, with a title taken from the
        // "lbl_receipt" remote key.
        UiHelper.getInstance().shareViewAsImage(binding.mainLayout, context, FirebaseRemoteConfig.getInstance().getString("lbl_receipt"));
      }
    }
  }
  
  /**
   * Returns false when the fragment is not attached to an activity. Otherwise it returns true on R
   * and newer, and on older versions only when both read and write are granted.
   */
  public boolean hasStoragePermissions() {
    if (getActivity() != null) {
      int readPermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE);
      int writePermissionCheck = ContextCompat.checkSelfPermission(getActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || (readPermissionCheck == PackageManager.PERMISSION_GRANTED
                    && writePermissionCheck == PackageManager.PERMISSION_GRANTED);
    }
    return false;
  }
  
  @Override
  public void onClick(View v) {
    // Each branch compares the clicked view by identity with one binding button, so only the
    // branch for that button runs.
    if (v == binding.doneButton) {
      // Clears the back stack before showing the home screen so that the transfer screens are not
      // left behind it.
      UiHelper.getInstance().clearFragmentStack(context);
      Analytics.instance.showFragment("CoreLayer", "SendAndRequestMoney", this,
            "HomeFragment");
    }
    
    if (v == binding.addToPayeeButton) {
      // The local model2 wrapper shadows the field, so the "this." calls fill the model4 field
      // with the name, mobile number, creditor account number and bank id from the transfer.
      app.model2.Beneficiary payeeDetails = new app.model2.Beneficiary();
      this.payeeDetails = new Beneficiary();
      this.payeeDetails.setName(sendMoneyDetails.getName());
      this.payeeDetails.setMobileNo(sendMoneyDetails.getMobileNo());
      this.payeeDetails.setAccountNo(sendMoneyDetails.getCreditorInformation().getCreditorAccountNumber());
      this.payeeDetails.setBankId(sendMoneyDetails.getBankId());
      
      payeeDetails.setPayeeDetailsModel(this.payeeDetails);
      
      // On success the presenter calls onSubmitted, which forwards the field filled above.
      presenter.confirmBeneficiary(payeeDetails);
    }
    
    if (v == binding.shareImage) {
      // The flag is set before the call because saveOrShareReceipt decides between share and save
      // from it.
      saveImage = false;
      saveOrShareReceipt();
    }
    if (v == binding.downloadImage) {
      saveImage = true;
      saveOrShareReceipt();
    }
  }
  
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_send_money_success, container, false);
    
    presenter = new ServiceCallbacks(this, 0);
    
    //<editor-fold desc="Add to payee visibility">
    if (sendMoneyDetails.getTransactionTypeCode().equalsIgnoreCase("SAP")
              || sendMoneyDetails.getTransactionTypeCode().equalsIgnoreCase("PTA")
              || sendMoneyDetails.getTransactionTypeCode().equalsIgnoreCase("PTC")) {
      // The payee button is shown only for type codes SAP, PTA or PTC, compared without case, and
      // a creditor type that is null, empty, "Customer" or "ExternalCustomer". For example, PTC
      // with "Merchant" goes to applyEnabledButtonStyle and the button is hidden.
      if (sendMoneyDetails.getCreditorType() == null || TextUtils.isEmpty(sendMoneyDetails.getCreditorType())
                    || sendMoneyDetails.getCreditorType().equalsIgnoreCase("Customer") || sendMoneyDetails.getCreditorType().equalsIgnoreCase("ExternalCustomer")) {
        binding.addToPayeeButton.setVisibility(View.VISIBLE);
      } else {
        applyEnabledButtonStyle();
      }
    } else {
      applyEnabledButtonStyle();
    }
    //</editor-fold>
    
    binding.doneButton.setOnClickListener(this);
    binding.addToPayeeButton.setOnClickListener(this);
    binding.downloadImage.setOnClickListener(this);
    binding.shareImage.setOnClickListener(this);
    
    //<editor-fold desc="Map values to view">
    binding.amountText.setText(String.format("%s %s", "MUR", AppUtils.getInstance().formatCurrency(String.valueOf(sendMoneyDetails.getMurAmount()))));
    binding.sentToText.setText(sendMoneyDetails.getSentTo());
    
    // Only null hides the remarks row; an empty string still shows it, with blank text.
    if (sendMoneyDetails.getDebitRemarks() != null) {
      binding.remarkLayout.setVisibility(View.VISIBLE);
      binding.remarkText.setText(sendMoneyDetails.getDebitRemarks());
    } else {
      binding.remarkLayout.setVisibility(View.GONE);
    }
    
    //<editor-fold desc="Status icon handling">
    if (sendMoneyDetails.getStatus()
          && sendMoneyDetails.getTransactionStatusCode() != null
          && sendMoneyDetails.getTransactionResponse() != null) {
      // Reached only when the status flag is true and the status code and response are non-null.
      // The response is compared without case, so "SUCCESS" gets the success text, "failed" gets
      // the failure text and icon, and any other value, such as "Processing", gets the pending
      // text and icon. The success branch sets no icon.
      if (sendMoneyDetails.getTransactionResponse().toLowerCase(Locale.ROOT).equalsIgnoreCase("Success".toLowerCase(Locale.ROOT))) {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_money_sent_sucessfully", binding.successMessageText);
      } else if (sendMoneyDetails.getTransactionResponse().toLowerCase(Locale.ROOT).equalsIgnoreCase("Failed".toLowerCase(Locale.ROOT))) {
        String s = FirebaseRemoteConfig.getInstance().getString("err_failed_transaction");
        // "##" has no special meaning as a regex, so each literal "##" in the remote string
        // becomes a line break; "Failed##Retry" shows as two lines.
        s = s.replaceAll("##", "\n");
        binding.successMessageText.setText(s);
        showStatusIcon(R.drawable.ic_transaction_failed);
      } else {
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_pending", binding.successMessageText);
        showStatusIcon(R.drawable.ic_transaction_pending);
      }
    } else {
      //handle status text
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_pending", binding.successMessageText);
      // Used when the status flag is false or the code or response is missing.
      showStatusIcon(R.drawable.ic_transaction_pending);
    }
    //</editor-fold>
    
    binding.fromAccountText.setText(AppUtils.getInstance().maskCardNumber(sendMoneyDetails.getFromAccountNo()));
    binding.dateText.setText(AppUtils.getInstance().formatDateTime(sendMoneyDetails.getTransactionDate()));
    binding.toAccountText.setText(AppUtils.getInstance().maskCardNumber(AppUtils.getInstance().maskCardNumber(sendMoneyDetails.getCreditorInformation().getCreditorAccountNumber())));
    // The request id is the value shown in the transaction ID field.
    binding.transactionIdText.setText(sendMoneyDetails.getRequestId());
    //</editor-fold>
  
  
    //<editor-fold desc="Handle firebase analytics event">
    if (sendMoneyDetails.getStatus()) {
      // Uses the same conditions as the status block, but logs only for PTC. A creditor type of
      // "Customer" selects the contact key, and any other value, null included, selects the other
      // key.
      if (sendMoneyDetails.getTransactionStatusCode() != null) {
        if (sendMoneyDetails.getTransactionResponse() != null) {
          if (sendMoneyDetails.getTransactionResponse().toLowerCase(Locale.ROOT).equalsIgnoreCase("Success".toLowerCase(Locale.ROOT))) {
            //Pay to contact success
            if (sendMoneyDetails.getTransactionTypeCode().equalsIgnoreCase("PTC")) {
              AnalyticsKey analyticsKey = "Customer".equalsIgnoreCase(sendMoneyDetails.getCreditorType()) ? AnalyticsKey.PAY_TO_CONTACT_SUCCESS : AnalyticsKey.PAY_TO_NONBLINK_CONTACT_SUCCESS;
              logAnalyticsEvent(analyticsKey.value(), null, null);
            }
          } else if (sendMoneyDetails.getTransactionResponse().toLowerCase(Locale.ROOT).equalsIgnoreCase("Failed".toLowerCase(Locale.ROOT))) {
            //Pay to contact failure
            if (sendMoneyDetails.getTransactionTypeCode().equalsIgnoreCase("PTC")) {
              AnalyticsKey analyticsKey = "Customer".equalsIgnoreCase(sendMoneyDetails.getCreditorType()) ? AnalyticsKey.PAY_TO_CONTACT_FAILED : AnalyticsKey.PAY_TO_NONBLINK_CONTACT_FAILED;
              logAnalyticsEvent(analyticsKey.value(), null, null);
            }
          }
        }
      }
    }
    //</editor-fold>
  
    permissionLauncher =
      registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            (Map<String, Boolean> result) -> {
              // ANDs every grant value; an empty result map leaves it true, so no toast appears.
              boolean allAreGranted = true;
              for (final boolean granted : result.values()) {
                allAreGranted = allAreGranted && granted;
              }
              if (!allAreGranted) {
                Toast.makeText(context, "Permission needs to be granted", Toast.LENGTH_SHORT).show();
              }
            }
          );
    
    return binding.getRoot();
  }
  
  /**
   * Used whenever the payee button is not offered: it hides that button and gives the done button
   * the enabled background and white text.
   */
  public void applyEnabledButtonStyle() {
    binding.addToPayeeButton.setVisibility(View.GONE);
    binding.doneButton.setBackgroundDrawable(ContextCompat.getDrawable(context,
          R.drawable.background_button_enabled));
    binding.doneButton.setTextColor(
          ContextCompat.getColor(context, R.color.white));
  }
  
  /**
   * Loads the drawable resource through the GIF loader into successGif.
   */
  public void showStatusIcon(int drawable) {
     ImageUtils.getInstance().loadGifResource(drawable, binding.successGif);
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // The context is non-null only after onAttach, and the status bar call needs the attached
    // activity and this fragment's view.
    if (context != null) {
      Analytics.instance.setToolbar(false,
            "",
            false,
            false,
            false,
            "",
            false);
      UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
    }
  }
  
  @Override
  public void onAttach(@NonNull Context context) {
    // Stored before the superclass call so it is already set when the attach callbacks run.
    this.context = context;
    super.onAttach(context);
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // The key must match what the caller put in; if the arguments are missing, the field stays
      // null and onCreateView fails on it.
      sendMoneyDetails = getArguments().getParcelable("SendMoneyDetailsModel");
    }
  }
  
  /**
   * Empty, so presenter progress calls have no visible effect here.
   */
  @Override
  public void showProgress() {
  
  }
  
  @Override
  public void hideProgress() {
  
  }
  
  @Override
  public void onSubmitted(AuthToken serviceAuthToken) {
    // Saves the returned token in the session and clears the stack. It then opens the next screen
    // with a bundle that records this screen as the origin and carries the payee built on the
    // add-payee click, replacing the empty arguments from newInstance.
    SessionManager.getInstance().setTokenData(serviceAuthToken);
    UiHelper.getInstance().clearFragmentStack(context);
    Bundle bundle = new Bundle();
    bundle.putString("cameFrom", "SendMoneySuccessFragment");
    bundle.putParcelable("payeeDetailsModel", payeeDetails);
    Fragment fragment = newInstance();
    fragment.setArguments(bundle);
    Analytics.instance.showFragment("CoreLayer", "SendAndRequestMoney", fragment,
      "PMEnterMpinFragment");
  }
  
  /**
   * Empty; these presenter callbacks have nothing to do on this screen.
   */
  @Override
  public void onRefresh() {
  
  }
  
  @Override
  public void onBillerLoaded(Beneficiary response) {
  
  }
}
