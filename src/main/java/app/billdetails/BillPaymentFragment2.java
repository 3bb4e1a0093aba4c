/*
 * Shows a bill-payment screen for one biller: reads the biller model and an optional
 * outstanding-bill response from the arguments, then fills the header, the account list and the
 * amount field, and lists due bills when bill references are present. Tapping pay validates the
 * amount and remarks, then opens an account-confirmation sheet. Its onConfirmed callback either
 * posts a fund transfer through providerPresenter for government-type billers or posts a
 * SaveBillerPayment request through billerPresenter. onOptionsLoaded may show a service-charge
 * sheet before openAuthentication, which copies transaction data onto sendMoneyDetails and opens
 * an OTP or MPIN screen. State is shared through public fields, chiefly sendMoneyDetails,
 * outstandingBills, amount and remarks.
 */
package app.billdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import actions.BankAccountConfirmSheet;
import actions.ServiceChargeSheet;

import app.adapter.OutstandingBillsAdapter;
import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.biller.DetailListener;
import app.biller.PinListener;
import app.biller.SelectionCallback;
import app.listeners.BillerEventListener;
import app.biller.ConfirmCallback;
import app.callbacks.DialogCallback;
import app.constants.Messages;
import app.databinding2.PayBillBinding;
import app.main.AppUtils;
import app.main.DecimalInputFilter;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.model2.BillerRequest;
import app.model2.Creditor;
import app.model2.Debitor;
import app.model2.PaymentTransaction;
import app.model2.BillerFavoriteModel;
import app.model3.PaymentTransfer;
import app.model4.Bill;
import app.model4.BillerTransactionId;
import app.model4.Field62AdditionalInfo;
import app.model4.MessageModel;
import app.model4.BillerResponse2;
import app.model4.ValidationResult;
import app.navigation.PayeeResultListener;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.presenter.ApiCallbackHandler;
import app.presenter.PaymentCallbacks;
import app.presenter.ServiceCallbacks;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneyOtpFragment;
import app.base2.CoreFragment;
import app.session.SessionManager;
import app.ui.listeners.FieldFocusListener2;
import app.ui.listeners.FocusListener;
import app.util.RecyclerUtils;

import adapters.BankRadioAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * The fragment passes itself as the listener to its presenters, sheets, adapters and field
 * listeners, so each of those reports back through one of the interfaces implemented here.
 */
public class BillPaymentFragment2 extends CoreFragment
    implements View.OnClickListener,
        BillerEventListener,
        ConfirmCallback,
        DialogCallback,
        SelectionCallback,
        PayeeResultListener,
        PinListener,
        DetailListener,
        ProgressHandler {

  public static final int DEFAULT_STATE = 0;

  /**
   * Holds the server date string taken in buildPaymentRequest, which is then stored as the
   * transaction date on sendMoneyDetails.
   */
  public String authToken;
  /**
   * The biller model received in the arguments. It is read by almost every method and is mutated
   * by buildPaymentRequest and openAuthentication before being handed to the authentication
   * screens.
   */
  public PaymentTransfer sendMoneyDetails;
  public String cameFrom;
  public ServiceCallbacks providerPresenter;
  public BankRadioAdapter billerAdapter;
  /**
   * Set only by onOptionsLoaded. openAuthentication dereferences it, so onOptionsLoaded must run
   * first.
   */
  public ValidationResult selectedProvider;
  public String title;
  public PayBillBinding binding;
  public Context context;
  public OutstandingBillsAdapter billAdapter;
  /**
   * Replaced wholesale by onItemClick. While it is empty, buildBillerRequest sends the typed
   * amount instead of per-bill amounts.
   */
  public ArrayList<Bill> outstandingBills = new ArrayList<>();
  public PaymentCallbacks favPresenter;
  public ApiCallbackHandler billerPresenter;
  /**
   * Filled by validateAmount from whichever limit pair it uses. Both values are reused in the
   * out-of-range message.
   */
  public String maxAmountText;
  public String minAmountText;
  public BillerResponse2 outstandingBill;
  /**
   * validateRemarks reads this field rather than the remarks edit text.
   */
  public String remarks;
  /**
   * validateAmount and updatePayButtonState read this field rather than the amount edit text.
   */
  public String amount;

  @Override
  public void onAttach(@NonNull Context context) {
    // Kept for showDialog and addFragment calls made later, outside the lifecycle methods.
    this.context = context;
    super.onAttach(context);
  }

  @Override
  public void onClick(View view) {
    // Validation short-circuits. If the amount fails, validateRemarks does not run, so the remarks
    // error line keeps its previous state.
    if (view == binding.payButton && validateAmount() && validateRemarks()) {
      Bundle bundle = new Bundle();
      // The confirmation sheet receives the account chosen in the bank list under the key
      // "bankModel".
      bundle.putParcelable("bankModel", billerAdapter.getSelectedItem());
      UiHelper.getInstance()
          .showBottomSheet(
              getActivity(),
              BankAccountConfirmSheet.newInstance(this),
              "ConfirmBankAccountBottomSheetFragment",
              bundle);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both models are loaded only for the two listed origins. A switch on a String throws
    // NullPointerException on null, so any arguments bundle here must carry "cameFrom".
    if (getArguments() != null) {
      cameFrom = getArguments().getString("cameFrom");
      switch (cameFrom) {
        case "FragmentBillPayment":
        case "FragmentBillDetails":
          sendMoneyDetails = requireArguments().getParcelable("SendMoneyDetailsModel");
          outstandingBill = requireArguments().getParcelable("OutstandingBillModel");
          break;
      }
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is inflated from fragment_provider_details and cast to PayBillBinding, so the
    // layout must generate that binding type.
    binding =
        (PayBillBinding)
            androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_provider_details, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The title is the nickname when coming from FragmentBillPayment and the name when coming from
    // FragmentBillDetails. Any other origin leaves it null. This switch also needs cameFrom to be
    // non-null.
    switch (cameFrom) {
      case "FragmentBillPayment":
        title = sendMoneyDetails.getNickName();
        break;
      case "FragmentBillDetails":
        title = sendMoneyDetails.getName();
        break;
    }

    binding.bankNameText.setText(title);

    ImageUtils.getInstance().loadPathInto(sendMoneyDetails.getImagePath(), binding.billerLogo);

    // All presenters receive this fragment as their callback target, and the integer arguments are
    // passed through as given.
    providerPresenter = new ServiceCallbacks(this, 2);

    favPresenter = new PaymentCallbacks(this, 1);

    billerPresenter = new ApiCallbackHandler(this, 5);

    // Limits what can be typed into the amount field to the integer and decimal digit counts in
    // Messages.
    binding.amountEditText.setFilters(
        new InputFilter[] {
          new DecimalInputFilter(Messages.AMOUNT_INTEGER_DIGITS, Messages.AMOUNT_DECIMAL_DIGITS)
        });

    binding.banksRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    billerAdapter = new BankRadioAdapter();
    // The list of source accounts comes from the session's customer profile, so that profile must
    // already be loaded.
    billerAdapter.setItems(SessionManager.getInstance().customerProfile.getCustomerAccounts());
    binding.banksRecyclerView.setAdapter(billerAdapter);
    RecyclerUtils.setupRecyclerView(binding.banksRecyclerView);

    // Remarks are shown only for the government biller type, matched case-insensitively against a
    // remote-config value. validateRemarks applies the same test, so a hidden remarks field never
    // blocks payment.
    if (!TextUtils.isEmpty(sendMoneyDetails.getBillerType())
        && sendMoneyDetails
            .getBillerType()
            .equalsIgnoreCase(
                FirebaseRemoteConfig.getInstance().getString("biller_type_government"))) {
      binding.remarksLabel.setVisibility(View.VISIBLE);
      binding.remarksEditText.setVisibility(View.VISIBLE);
    } else {
      binding.remarksLabel.setVisibility(View.GONE);
      binding.remarksEditText.setVisibility(View.GONE);
    }

    binding.payButton.setOnClickListener(this);
    // The amount watcher and focus listener receive this fragment. The refresh that follows sets
    // the initial button state, which is disabled while amount is still null.
    binding.amountEditText.addTextChangedListener(new BillerSearchWatcher(this));
    binding.amountEditText.setOnFocusChangeListener(new FocusListener(this, 2));
    binding.remarksEditText.addTextChangedListener(new RemarkWatcher(this));
    binding.remarksEditText.setOnFocusChangeListener(new FieldFocusListener2(this, 1));
    updatePayButtonState();

    // Decides whether the amount can be edited. With bill details, it is locked for the "cwa"
    // biller or when bill references exist. Without details, it is unlocked only when the status
    // code is "100000005" or "100000006" and the biller is not "cwa". Example: status "100000006"
    // with name "ABC" unlocks it, while any other status locks it.
    if (outstandingBill != null) {
      if (outstandingBill.getResponse().getBillDetails() != null) {
        if (sendMoneyDetails.getName().toLowerCase(Locale.ROOT).equalsIgnoreCase("cwa")
            || outstandingBill.getResponse().getBillDetails().getBillReferences() != null) {
          setAmountEnabled(false);
        } else {
          setAmountEnabled(true);
        }
      } else {
        if ((!outstandingBill.getResponse().getStatusCode().equalsIgnoreCase("100000005")
                && !outstandingBill.getResponse().getStatusCode().equalsIgnoreCase("100000006"))
            || sendMoneyDetails.getName().toLowerCase(Locale.ROOT).equalsIgnoreCase("cwa")) {
          setAmountEnabled(false);
        } else {
          setAmountEnabled(true);
        }
      }

      // Any exception from the nested response getters is logged through RecyclerUtils, which
      // leaves the screen partly filled instead of crashing.
      try {
        if (outstandingBill.getResponse().getBillDetails() != null) {
          // When dueAmounts is missing or empty, it is replaced by amounts. showOutstandingBills
          // and the prefill below both index dueAmounts.
          if (outstandingBill.getResponse().getBillDetails().getDueAmounts() == null
              || outstandingBill.getResponse().getBillDetails().getDueAmounts().isEmpty()) {
            outstandingBill
                .getResponse()
                .getBillDetails()
                .setDueAmounts(outstandingBill.getResponse().getBillDetails().getAmounts());
          }
          if (outstandingBill.getResponse().getBillDetails().getBillReferences() != null) {
            showOutstandingBills();
          } else {
            binding.dueBillsRecyclerView.setVisibility(View.GONE);
            binding.totalAmountLabel.setText(
                FirebaseRemoteConfig.getInstance().getString("lbl_amount"));
            binding.infoText.setVisibility(View.GONE);
            if (outstandingBill.getResponse().getBillDetails().getDueAmounts() != null) {
              // Only the first due amount is prefilled when there are no bill references.
              String amount = outstandingBill.getResponse().getBillDetails().getDueAmounts().get(0);
              binding.amountEditText.setText(amount);
            }
          }
        } else {
          // When there are no bill details, the response message, if any, replaces the bill list
          // as plain info text.
          binding.dueBillsRecyclerView.setVisibility(View.GONE);
          if (outstandingBill.getResponse().getMessage() != null
              && !TextUtils.isEmpty(outstandingBill.getResponse().getMessage())) {
            binding.infoText.setVisibility(View.VISIBLE);
            binding.infoText.setText(outstandingBill.getResponse().getMessage());
          } else {
            binding.infoText.setVisibility(View.GONE);
          }
          // For the "cwa" biller, the same message is also raised as a one-button dialog with no
          // callback.
          if (sendMoneyDetails.getName().toLowerCase(Locale.ROOT).equalsIgnoreCase("cwa")) {
            if (outstandingBill.getResponse().getMessage() != null
                && !TextUtils.isEmpty(outstandingBill.getResponse().getMessage())) {
              showDialog(
                  context,
                  outstandingBill.getResponse().getMessage(),
                  false,
                  FirebaseRemoteConfig.getInstance().getString("btn_ok"),
                  "",
                  null);
            }
          }
        }
      } catch (Exception e) {
        RecyclerUtils.logException(e);
      }
    }
  }

  /**
   * Focusability is switched together with the enabled state, so a locked field also cannot take
   * focus.
   */
  public final void setAmountEnabled(boolean enabled) {
    binding.amountEditText.setEnabled(enabled);
    binding.amountEditText.setFocusable(enabled);
  }

  /**
   * Builds one Bill per bill-reference index i and reads periods and dueAmounts at the same index,
   * so those lists need at least as many entries as there are references. Example: with three
   * references and two periods, get(2) throws IndexOutOfBoundsException, which the caller's catch
   * block logs.
   */
  public final void showOutstandingBills() {
    binding.dueBillsRecyclerView.setVisibility(View.VISIBLE);
    binding.infoText.setVisibility(View.GONE);
    binding.totalAmountLabel.setText(FirebaseRemoteConfig.getInstance().getString("lbl_total_amount"));
    ArrayList<Bill> billArrayList = new ArrayList<>();
    for (int i = 0; i < outstandingBill.getResponse().getBillDetails().getBillReferences().size(); i++) {
      String period = "";
      String amount = "";
      if (outstandingBill.getResponse().getBillDetails().getPeriods() != null) {
        if (!outstandingBill.getResponse().getBillDetails().getPeriods().isEmpty()) {
          // Periods are consulted only when the list is non-empty. Otherwise each bill gets an
          // empty period.
          period = outstandingBill.getResponse().getBillDetails().getPeriods().get(i);
        }
      }
      if (outstandingBill.getResponse().getBillDetails().getBillReferences() != null) {
        if (outstandingBill.getResponse().getBillDetails().getBillReferences().size() <= i
            || !outstandingBill.getResponse().getBillDetails().getBillReferences().isEmpty()) {
          amount = outstandingBill.getResponse().getBillDetails().getBillReferences().get(i);
        }
      }
      // Each bill's due amount is passed as both the third and the fourth constructor argument.
      // The reference string, held in the local named amount, goes first.
      Bill bill =
          new Bill(
              amount,
              period,
              outstandingBill.getResponse().getBillDetails().getDueAmounts().get(i),
              outstandingBill.getResponse().getBillDetails().getDueAmounts().get(i));
      billArrayList.add(bill);
    }
    // The adapter receives this fragment as its click listener, a flag for the "cwa" biller, and
    // the biller name.
    billAdapter =
        new OutstandingBillsAdapter(
            this,
            sendMoneyDetails.getName().toLowerCase(Locale.ROOT).equalsIgnoreCase("cwa"),
            sendMoneyDetails.getName());

    // The items are assigned directly and the adapter is notified before it is attached to the
    // list.
    billAdapter.items = billArrayList;
    billAdapter.notifyDataSetChanged();
    binding.dueBillsRecyclerView.setAdapter(billAdapter);
  }

  @Override
  public void onItemClick(Bundle data) {
    // Replaces outstandingBills with the adapter's list and sums totalAmtDue over the selected
    // bills after trimming. Example: selected "100.50" and " 49.50" give 150.0, which is formatted
    // by formatAmount. When nothing is selected, or the total is 0, the field is cleared. Text
    // that is not a number throws NumberFormatException.
    outstandingBills = data.getParcelableArrayList("OutstandingBillModel");
    if (!outstandingBills.isEmpty()) {
      double totalAmount = 0;
      for (int i = 0; i < outstandingBills.size(); i++) {
        if (outstandingBills.get(i).isSelected()) {
          totalAmount += Double.parseDouble(outstandingBills.get(i).totalAmtDue.trim());
        }
      }
      if (totalAmount > 0) {
        binding.amountEditText.setText(
            AppUtils.getInstance().formatAmount(String.valueOf(totalAmount)));
        // Moves the cursor to the end of the newly set text.
        binding.amountEditText.setSelection(binding.amountEditText.getText().length());
      } else {
        binding.amountEditText.setText("");
      }
    } else {
      binding.amountEditText.setText("");
    }
  }

  @Override
  public void onRetry() {
    // Reopens bill details as if coming from this screen, passing the same biller model so the
    // bill lookup can be repeated.
    Bundle args = new Bundle();
    args.putString("cameFrom", "FragmentProviderDetails");
    args.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
    Fragment fragment = new BillDetailsFragment();
    fragment.setArguments(new Bundle());
    UiHelper.getInstance()
        .addFragment(
            context,
            fragment,
            "FragmentBillDetails",
            args,
            R.id.fragment_container,
            true);
  }

  /**
   * Reads the amount field. An empty amount fails at once. Otherwise, the customer's
   * per-transaction limits apply when both are set, else the app-wide limits. If neither pair is
   * complete, isWithinlimit stays false and validation fails. Bounds are inclusive. Example: min
   * "10", max "5000" and amount "5000" pass, while "6000" fails because 6000 > 5000.
   */
  public final boolean validateAmount() {
    if (TextUtils.isEmpty(amount)) {
      binding.amountErrorText.setVisibility(View.VISIBLE);
      binding.amountErrorText.setText(
          String.format(
              FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"),
              minAmountText,
              maxAmountText));
      return false;
    }

    // The limits are parsed with Double.parseDouble in the checks below, so a non-numeric limit or
    // amount throws NumberFormatException.
    String maxAmountP = SessionManager.getInstance().appSettings.getAmountMaxLimit();
    String minAmountP = SessionManager.getInstance().appSettings.getAmountMinLimit();
    String maxAmountB = SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();
    String minAmountB = SessionManager.getInstance().customerProfile.getPerTransactionMinLimit();
    boolean isWithinlimit = false;

    // The user's own limits take precedence over the general ones
    if (!TextUtils.isEmpty(minAmountB) && minAmountB != null && !TextUtils.isEmpty(maxAmountB) &&
            maxAmountB != null) {
      maxAmountText = AppUtils.getInstance().formatCurrency(maxAmountB);
      minAmountText = AppUtils.getInstance().formatCurrency(minAmountB);
      if (Double.parseDouble(amount) > Double.parseDouble(maxAmountB)
              || Double.parseDouble(amount)
              < Double.parseDouble(minAmountB)) {
       isWithinlimit = false;
      } else {
       isWithinlimit = true;
      }
    } else if (!TextUtils.isEmpty(minAmountP) && minAmountP != null && !TextUtils.isEmpty(maxAmountP) &&
            maxAmountP != null) {
      maxAmountText = AppUtils.getInstance().formatCurrency(maxAmountP);
      minAmountText = AppUtils.getInstance().formatCurrency(minAmountP);
      if (Double.parseDouble(amount) > Double.parseDouble(maxAmountP)
              || Double.parseDouble(amount)
              < Double.parseDouble(minAmountP)) {
        isWithinlimit = false;
      } else {
        isWithinlimit = true;
      }
    }

    // The out-of-range case reuses the same remote message as the empty case, formatted with the
    // limit texts set above.
    if (!isWithinlimit) {
      binding.amountErrorText.setVisibility(View.VISIBLE);
      binding.amountErrorText.setText(
          String.format(
              FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"),
              minAmountText,
              maxAmountText));
      return false;
    }

    // INVISIBLE rather than GONE keeps the error line's space in the layout.
    binding.amountErrorText.setVisibility(View.INVISIBLE);
    return true;
  }

  /**
   * Non-government billers always pass. For government billers, remarks must be non-empty, and the
   * error text is loaded from the "err_enter_remarks" remote key.
   */
  public final boolean validateRemarks() {
    if (!TextUtils.isEmpty(sendMoneyDetails.getBillerType())
        && sendMoneyDetails
            .getBillerType()
            .equalsIgnoreCase(
                FirebaseRemoteConfig.getInstance().getString("biller_type_government"))) {
      if (!TextUtils.isEmpty(remarks)) {
        binding.remarksErrorText.setVisibility(View.INVISIBLE);
        return true;
      } else {
        binding.remarksErrorText.setVisibility(View.VISIBLE);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_enter_remarks", binding.remarksErrorText);
        return false;
      }
    }
    return true;
  }

  @Override
  public void onItemSelected(int flag) {
    // NA
  }

  @Override
  public void onConfirmed() {
    // Government billers go through a fund transfer, which needs a positive bank id and a
    // non-empty account number on both the selected debit account and the biller. Otherwise an
    // error dialog is shown. Any other biller type posts a SaveBillerPayment request instead.
    if (sendMoneyDetails
        .getBillerType()
        .equalsIgnoreCase(
            FirebaseRemoteConfig.getInstance().getString("biller_type_government"))) {
      if ((billerAdapter.getSelectedItem().getBankId() > 0
          && !TextUtils.isEmpty(billerAdapter.getSelectedItem().getAccountNumber()))
          && (sendMoneyDetails.getBankId() > 0
          && !TextUtils.isEmpty(sendMoneyDetails.getAccountNo()))) {
        providerPresenter.requestFundTransfer(buildPaymentRequest());
      } else {
        showDialog(
            context,
            FirebaseRemoteConfig.getInstance().getString("err_select_bank"),
            false,
            FirebaseRemoteConfig.getInstance().getString("btn_ok"),
            "",
            null);
      }
    } else {
      BillerRequest billerRequest = buildBillerRequest();
      // The request is serialized with Gson, wrapped by RequestBuilder for the endpoint, and sent
      // with the static ApiCallbacks.authToken, not this class's authToken field. The response is
      // parsed as BillerTransactionId.
      billerPresenter.sendRequest(
          RequestBuilder.getInstance()
              .buildRequest(
                  new Gson().toJson(billerRequest), "CustomerAPI/Biller/SaveBillerPayment"),
          52,
          "CustomerAPI/Biller/SaveBillerPayment",
          BillerTransactionId.class,
          ApiCallbacks.authToken);
    }
  }

  /**
   * Sends one amount and one period for each selected bill. Example: two selected bills give two
   * amounts and two periods, and bills that exist but are all unselected give two empty lists.
   * With no bill list at all, the typed amount is sent with an empty period list.
   */
  private BillerRequest buildBillerRequest() {
    BillerRequest checkBillerRequest = new BillerRequest();
    checkBillerRequest.setBillerId(sendMoneyDetails.getBillerId());
    checkBillerRequest.setFieldIds(sendMoneyDetails.getFieldIds());
    checkBillerRequest.setFieldvalue(sendMoneyDetails.getFieldvalue());
    ArrayList<String> amounts = new ArrayList<>();
    ArrayList<String> period = new ArrayList<>();
    if (!outstandingBills.isEmpty()) {
      for (int i = 0; i < outstandingBills.size(); i++) {
        if (outstandingBills.get(i).isSelected()) {
          period.add(outstandingBills.get(i).getPeriod());
          amounts.add(outstandingBills.get(i).totalAmtDue);
        }
      }
    } else {
      amounts.add(Objects.requireNonNull(binding.amountEditText.getText()).toString());
    }
    checkBillerRequest.setPeriod(period);
    checkBillerRequest.setAmount(amounts);
    return checkBillerRequest;
  }

  public final PaymentTransaction buildPaymentRequest() {
    // Stores the server date, which is written to sendMoneyDetails as the transaction date at the
    // end of this method.
    authToken = SessionManager.getInstance().appSettings.getCurrentServerDate();
    PaymentTransaction fundTransferRequest = new PaymentTransaction();
    fundTransferRequest.setBillerTransactionId(sendMoneyDetails.getBillerTransationId());
    fundTransferRequest.setTransactionTypeCode(sendMoneyDetails.getTransactionTypeCode());
    fundTransferRequest.setInstantPayment();

    // The text is parsed to a double and scaled to two places with HALF_EVEN. BigDecimal.valueOf
    // goes through the double's shortest string, so "10.005" becomes 10.00 and "10.015" becomes
    // 10.02. The same parse is repeated for all four amount fields, so they always match.
    fundTransferRequest.setTransactionAmount(
        BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountEditText.getText()).toString()))
            .setScale(2, BigDecimal.ROUND_HALF_EVEN));
    fundTransferRequest.setCurrencyMur();
    fundTransferRequest.setMurAmount(
        BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountEditText.getText()).toString()))
            .setScale(2, BigDecimal.ROUND_HALF_EVEN));

    Creditor creditor = new Creditor();
    creditor.setCreditorId(sendMoneyDetails.getBillerId());
    creditor.setCreditorBankId(sendMoneyDetails.getBankId());
    creditor.setCreditorAccountNumber(sendMoneyDetails.getAccountNo());
    creditor.setCreditorName(sendMoneyDetails.getName());
    creditor.setDefaultCurrency();
    creditor.setCreditorType(sendMoneyDetails.getCreditorType());
    // Remarks are copied to both the creditor and the debitor, and only when non-empty.
    if (!TextUtils.isEmpty(binding.remarksEditText.getText().toString())) {
      creditor.setCreditorRemarks(String.valueOf(binding.remarksEditText.getText()));
    }

    Debitor debitor = new Debitor();
    // The debitor comes from the account selected in the bank list and from the session's customer
    // profile.
    debitor.setDebitorId(billerAdapter.getSelectedItem().getCustomerAccountId());
    debitor.setDefaultType();
    debitor.setDebitorBankId(billerAdapter.getSelectedItem().getBankId());
    debitor.setDebitorAccountNumber(billerAdapter.getSelectedItem().getAccountNumber());
    debitor.setDebitorName(SessionManager.getInstance().customerProfile.getName());
    debitor.setDefaultCurrency();
    debitor.setDebitorMobileNo(SessionManager.getInstance().customerProfile.getMobileNo());
    if (!TextUtils.isEmpty(binding.remarksEditText.getText().toString())) {
      debitor.setDebitorRemarks(String.valueOf(binding.remarksEditText.getText()));
    }

    fundTransferRequest.setDebtorInformation(debitor);
    fundTransferRequest.setCreditorInformation(creditor);

    // Every additional-info field is set to null explicitly before the object is attached.
    Field62AdditionalInfo field62AdditionalInfo = new Field62AdditionalInfo();
    field62AdditionalInfo.setBillNumber(null);
    field62AdditionalInfo.setLoyaltyNumber(null);
    field62AdditionalInfo.setTerminalLabel(null);
    field62AdditionalInfo.setStoreLabel(null);
    field62AdditionalInfo.setCustomerLabel(null);
    field62AdditionalInfo.setMobileNumber(null);
    field62AdditionalInfo.setPurpose(null);
    field62AdditionalInfo.setReferenceLabel(null);
    fundTransferRequest.setField62AdditionalInfo(field62AdditionalInfo);

    // Copies the same parties and amount onto sendMoneyDetails. openAuthentication later passes
    // this model to the OTP or MPIN screen.
    sendMoneyDetails.setDebitorInformation(debitor);
    sendMoneyDetails.setCreditorInformation(creditor);
    sendMoneyDetails.setTransactionCurrencyMur();
    sendMoneyDetails.setTransactionAmount(
        BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountEditText.getText()).toString()))
            .setScale(2, BigDecimal.ROUND_HALF_EVEN));
    sendMoneyDetails.setMurAmount(
        BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountEditText.getText()).toString()))
            .setScale(2, BigDecimal.ROUND_HALF_EVEN));
    sendMoneyDetails.setFromAccountCurrencyMur();
    sendMoneyDetails.setToAccountCurrencyMur();
    sendMoneyDetails.setTransactionDate(authToken);
    return fundTransferRequest;
  }

  @Override
  public void onProceed() {
    // Goes straight to authentication, using the selectedProvider that onOptionsLoaded stored.
    openAuthentication();
  }

  @Override
  public void onOptionsLoaded(ValidationResult validationResult) {
    // A positive charge on the RTP validation model shows the service-charge sheet with the typed
    // amount and this result. A missing model or a zero charge skips the sheet.
    this.selectedProvider = validationResult;
    if (selectedProvider.getValidateRTPResponseModel() != null &&
            selectedProvider.getValidateRTPResponseModel().getChargeAmountModel() != null &&
            selectedProvider.getValidateRTPResponseModel().getChargeAmountModel().getValue() > 0) {
      Bundle bundle = new Bundle();
      bundle.putString(
          "amount", Objects.requireNonNull(binding.amountEditText.getText()).toString());
      bundle.putParcelable("FTSTepOneResponseModel", validationResult);
      UiHelper.getInstance()
              .showBottomSheet(
                      this.getActivity(),
                      ServiceChargeSheet.newInstance(this),
                      "ServiceChargeBottomSheetFragment",
                      bundle);
    } else {
      openAuthentication();
    }
  }

  /**
   * Copies the transaction number, type code and validity from selectedProvider. For "OTP", it
   * stores the token and reference on the session before opening the OTP screen. For "MPIN", it
   * opens the PIN screen. "NOAUTH" and any other value open nothing.
   */
  public final void openAuthentication() {
    sendMoneyDetails.setTransactionNumber(selectedProvider.getTransactionNumber());
    sendMoneyDetails.setTypeCode(selectedProvider.getTypeCode());
    sendMoneyDetails.setIsValid(selectedProvider.getIsValid());
    switch (selectedProvider.getAuthType()) {
      case "OTP":
        SessionManager.getInstance().otpToken = selectedProvider.getOtpToken().getToken();
        SessionManager.getInstance().refCode = selectedProvider.getOtpToken().getReference();
        Bundle bundle = new Bundle();
        bundle.putString("cameFrom", "FragmentProviderDetails");
        bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
        UiHelper.getInstance()
            .addFragment(
                context,
                SendMoneyOtpFragment.newInstance(),
                "SendMoneyOtpFragment",
                bundle,
                R.id.fragment_container,
                true);
        break;
      case "MPIN":
        Bundle bundle2 = new Bundle();
        bundle2.putString("cameFrom", "FragmentProviderDetails");
        bundle2.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
        UiHelper.getInstance()
            .addFragment(
                context,
                MpinFragment.newInstance(),
                "SendMoneyMpinFragment",
                bundle2,
                R.id.fragment_container,
                true);
        break;
      case "NOAUTH":
        break;
      default:
        break;
    }
  }

  @Override
  public void onSuccess() {
    // NA
  }

  public final void updatePayButtonState() {
    // The button is enabled exactly when amount is non-empty, and its background is swapped to
    // match.
    boolean enabled = !TextUtils.isEmpty(amount);
    binding.payButton.setBackgroundResource(
        enabled
            ? com.lorsano.utils.R.drawable.background_button_enabled
            : com.lorsano.utils.R.drawable.background_button_disabled);
    binding.payButton.setEnabled(enabled);
  }

  @Override
  public void onCancel() {
    // Asks a yes/no question from remote config and passes this fragment as the dialog callback.
    showDialog(
        context,
        FirebaseRemoteConfig.getInstance().getString("msg_remove_biller"),
        true,
        FirebaseRemoteConfig.getInstance().getString("btn_yes"),
        FirebaseRemoteConfig.getInstance().getString("btn_no"),
        this);
  }

  @Override
  public void hideProgress() {
    // Sends a DeleteFavBiller request carrying this biller's favourite id. The response is parsed
    // as MessageModel.
    BillerFavoriteModel billerFavDeleteRequest = new BillerFavoriteModel();
    billerFavDeleteRequest.setCustomerBillerFavoriteId(
        sendMoneyDetails.getCustomerBillerFavoriteId());
    favPresenter.sendRequest(
        RequestBuilder.getInstance()
            .buildRequest(
                new Gson().toJson(billerFavDeleteRequest), "CustomerAPI/Biller/DeleteFavBiller"),
        49,
        "CustomerAPI/Biller/DeleteFavBiller",
        MessageModel.class,
        ApiCallbacks.authToken);
  }

  @Override
  public void showProgress() {}

  @Override
  public void onResume() {
    super.onResume();
    // The toolbar is set up only while the fragment holds a context. The last argument is true
    // only when the screen was opened from FragmentBillPayment, and cameFrom.equals requires
    // cameFrom to be non-null.
    if (context != null) {
      Analytics.instance.setToolbar(
          true,
          FirebaseRemoteConfig.getInstance().getString("ttl_bill_payment"),
          true,
          false,
          false,
          "",
          cameFrom.equals("FragmentBillPayment"));
      Analytics.instance.setNextVisible(false);
      UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
      Analytics.instance.bindView(this);
      Analytics.instance.setBackVisible(false);
      Analytics.instance.setHeaderVisible(true);
      Analytics.instance.setProgressVisible(false);
      UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
    }
  }

  @Override
  public void onKeySelected(String key) {
    // NA
  }

  /**
   * The arguments bundle is empty. onCreate reads cameFrom and the biller models from the
   * arguments, so those must be present before the fragment is created.
   */
  public static BillPaymentFragment2 newInstance() {
    BillPaymentFragment2 fragment = new BillPaymentFragment2();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }
}
