/*
 * Shows one contact's or payee's details screen with its paged transaction history, and starts
 * send, request, edit and cancel or decline actions from it. onCreate reads the caller name and
 * model from the arguments. onViewCreated uses them to pick which buttons and labels appear, then
 * requests the first page of history. showTransactions receives each page, and assignViewTypes
 * tags every row for the adapter. Row clicks and dialogs hand off through the shared fields
 * pendingAction, selectedTransaction and selectedPosition. hideProgress later reads these to
 * decide which follow-up request or screen to run.
 */
package com.lorsano.sendandrequestmoney;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import transactions.TransactionsAdapter;
import analytics.AnalyticsKey;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.base2.MultiActionClickListener;
import app.biller.ChoiceListener;
import app.biller.ErrorCallback;
import app.biller.SubmitCallback;
import app.analytics.Analytics;
import app.databinding.HomeBindingBase;
import app.model3.PaymentTransfer;
import app.listeners.BillerEventListener;
import app.listeners.DispatchListener;
import listeners.DeletePayeeListener;
import app.model4.Beneficiary;
import app.model4.DataWrapper;
import app.model4.TransactionItem;
import app.model4.TransactionList;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.textwatch.ScrollLoadListener;
import app.payee.AddPayeeFragment;
import app.payee.PayeeFragment;
import app.presenter.SendMoneyResponseHandler;
import app.presenter.ServiceCallbacks;
import app.model2.CreditorPageRequest;
import app.model2.IdFlagModel;
import app.session.SessionManager;
import app.listeners.DispatchRunnable;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ContactDetailsFragment extends CoreFragment implements View.OnClickListener, DeletePayeeListener, BillerEventListener, ErrorCallback, ChoiceListener, SubmitCallback, ProgressHandler {
    public static final int INITIAL_STATE = 0;
    /**
     * Request codes passed with each network call so the responses can be told apart: 32 for the
     * PTC history endpoint, 41 for the beneficiary history endpoint and 36 for cancelling a money
     * request.
     */
    private static final int GET_TRANSACTIONS = 32;
    private static final int CANCEL_TRANSACTIONS = 36;
    private static final int GET_TRANSACTIONS_SENT_RECIEVED = 41;
    public SendMoneyResponseHandler transactionHistoryPresenter;
    public ServiceCallbacks requestPresenter, cancelRequestPresenter;
    public Context context;
    public HomeBindingBase binding;
    /**
     * pendingAction holds one of "Link Bank", "Cancel Request" or "Decline Request". It is set
     * before a dialog opens and read by hideProgress. cameFrom decides which arguments are read
     * and which buttons are shown.
     */
    public String pendingAction, contactName, contactNumber, cameFrom;
    public PaymentTransfer sendMoneyDetails;
    public TransactionsAdapter transactionAdapter;
    public TransactionItem selectedTransaction;
    /**
     * currentPage is the page number sent in fetchTransactionHistory and starts at 1. Each
     * navigation away resets it to 1 so a later fetch begins from the first page again. totalPages
     * is overwritten by the row count of each non-empty response.
     */
    public int totalPages = 1, currentPage = 1, selectedPosition;
    public Beneficiary payeeDetails;
    /**
     * Boxed flag read by hideProgress under "Link Bank": true opens bank selection, false opens
     * the transaction limit screen. It is assigned in the same click that sets that action.
     */
    public Boolean isBankLinking;
    public LinearLayoutManager layoutManager;

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is stored before the superclass call so it is set for every later callback.
        // onResume, dialogs and fragment navigation all use this field rather than requireContext.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            // Whenever arguments exist, cameFrom must be present: a switch on a null String throws
            // NullPointerException. onViewCreated also calls equals on it without a check.
            cameFrom = getArguments().getString("cameFrom");
            switch (cameFrom) {
                case "PMPayeeAddedSuccessFragment":
                case "PayeeManagementFragment":
                case "PayeesListFragment":
                case "ContactListFragment":
                    // Payee sources provide both a Beneficiary and a PaymentTransfer model. Only
                    // the PaymentTransfer model is used to fill the header and to fetch history.
                    payeeDetails = requireArguments().getParcelable("payeeDetailsModel");
                    sendMoneyDetails = requireArguments().getParcelable("SendMoneyDetailsModel");
                    break;
                case "RequestMoneyMpinFragment":
                    sendMoneyDetails = requireArguments().getParcelable("SendMoneyDetailsModel");
                    break;
                default:
                    // Any other caller supplies only plain name and number strings.
                    // sendMoneyDetails stays null, so no history is fetched for it.
                    contactName = getArguments().getString("contactName");
                    contactNumber = getArguments().getString("contactNumber");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_details, container,
                false);
        // binding is assigned here and used by every later method that touches views, so those
        // methods are only valid between this call and view destruction.
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // Each resume hides the shared toolbar, next, back, header and progress controls. The
            // screen draws its own back arrow and menu instead.
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setProgressVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each presenter gets this fragment and its own integer. The presenters are rebuilt every
        // time the view is created, so they always point at the current view.
        cancelRequestPresenter = new ServiceCallbacks(this, 3);
        transactionHistoryPresenter = new SendMoneyResponseHandler(this, 2);
        requestPresenter = new ServiceCallbacks(this, 1);

        // Fetch Transactions list
        if (sendMoneyDetails != null) {
            // Only runs when a PaymentTransfer model was passed in. The contact-only path from the
            // default case never loads history.
            fetchTransactionHistory();
        }

        // Payee sources show the payee list button and overflow menu and hide request money.
        // Contact sources do the reverse. For any other cameFrom neither branch runs, and the
        // buttons keep their layout defaults.
        if (cameFrom.equals("PMPayeeAddedSuccessFragment") || cameFrom.equals("PayeeManagementFragment") || cameFrom.equals("PayeesListFragment")) {
            if (binding.requestMoneyButton.getVisibility() == View.VISIBLE) {
                binding.requestMoneyButton.setVisibility(View.GONE);
            }
            binding.payeeListButton.setVisibility(View.VISIBLE);
            binding.sendMoneyButton.setText(FirebaseRemoteConfig.getInstance().getString("btn_send_money"));
            binding.menuButton.setVisibility(View.VISIBLE);

        } else if (cameFrom.equals("ContactListFragment") || cameFrom.equals("RequestMoneyMpinFragment")) {
            if (binding.payeeListButton.getVisibility() == View.VISIBLE) {
                binding.payeeListButton.setVisibility(View.GONE);
            }
            binding.requestMoneyButton.setVisibility(View.VISIBLE);
            binding.sendMoneyButton.setText(FirebaseRemoteConfig.getInstance().getString("btn_send_money"));
            binding.menuButton.setVisibility(View.GONE);

        }

        switch (cameFrom) {
            case "PMPayeeAddedSuccessFragment":
            case "PayeeManagementFragment":
            case "PayeesListFragment":
            case "ContactListFragment":
            case "RequestMoneyMpinFragment":
                // All five listed sources must supply SendMoneyDetailsModel, because its getters
                // are called here without a null check.
                if (sendMoneyDetails.getIsLorsanoCustomer()) {
                    binding.networkUserIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.networkUserIcon.setVisibility(View.GONE);
                }
                binding.nameText.setText(sendMoneyDetails.getName());
                binding.noTransactionText.setText(String.format(FirebaseRemoteConfig.getInstance().getString("lbl_initiate_transaction"), sendMoneyDetails.getName()));
                // TextUtils.isEmpty already returns true for null, so a missing or empty mobile
                // number hides the field either way.
                if (TextUtils.isEmpty(sendMoneyDetails.getMobileNo()) || sendMoneyDetails.getMobileNo() == null) {
                    binding.mobileNumberText.setVisibility(View.GONE);
                } else {
                    binding.mobileNumberText.setVisibility(View.VISIBLE);
                    binding.mobileNumberText.setText(sendMoneyDetails.getMobileNo());
                }
                // Loads the model's image path into the profile view. The name is passed along for
                // the initials view.
                ImageUtils.getInstance().loadImageOrInitials(sendMoneyDetails.getImagePath(), binding.profileImage, binding.nameInitialsText, sendMoneyDetails.getName());

                break;
            default:
                // Contact-only path: shows the raw name and number and computes initials from the
                // name. The empty-history message uses a fixed English prefix instead of the
                // remote config template.
                binding.nameText.setText(contactName);
                binding.mobileNumberText.setText(contactNumber);
                binding.nameInitialsText.setText(AppUtils.getInstance().getInitials(contactName));
                binding.noTransactionText.setText(String.format("%s %s", "Initiate your transaction with", contactName));
        }

        binding.sendMoneyButton.setOnClickListener(this);
        binding.requestMoneyButton.setOnClickListener(this);
        binding.payeeListButton.setOnClickListener(this);
        binding.menuButton.setOnClickListener(this);
        binding.backArrow.setOnClickListener(this);

        // With stackFromEnd set, the list fills from the bottom. The last item in the adapter
        // therefore sits at the bottom of the screen.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        binding.detailsList.setLayoutManager(layoutManager);
        // The adapter and the scroll listener both receive this fragment. Row clicks come back
        // through onItemClick and onItemSelected.
        transactionAdapter = new TransactionsAdapter(this);
        binding.detailsList.setAdapter(transactionAdapter);
        binding.detailsList.addOnScrollListener(new ScrollLoadListener(this));


    }

    /**
     * Requires sendMoneyDetails and its transaction type code to be non-null. The code decides
     * which id and endpoint are used. "PTC", in any case, sends the customer account id to the
     * customer endpoint with code 32. Any other code sends the beneficiary id to the beneficiary
     * endpoint with code 41. In both cases the loading indicator is shown first on the presenter's
     * view.
     */
    public void fetchTransactionHistory() {

        CreditorPageRequest creditorPageRequest = new CreditorPageRequest();
        // The page sent is whatever currentPage holds at call time. This class never increments
        // it, only resets it to 1.
        creditorPageRequest.setPageNo(currentPage);

        if (sendMoneyDetails.getTransactionTypeCode().equalsIgnoreCase("PTC")) {
            creditorPageRequest.setCreditorId(String.valueOf(sendMoneyDetails.getCustomerAccountId()));
            ((CoreFragment) transactionHistoryPresenter.view).showLoading();
            transactionHistoryPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(creditorPageRequest), "CustomerAPI/TransactionHistory/GetTransactionsListForCustomers"), GET_TRANSACTIONS, "CustomerAPI/TransactionHistory/GetTransactionsListForCustomers", TransactionList.class, ApiCallbacks.authToken);

        } else {
            creditorPageRequest.setCreditorId(String.valueOf(sendMoneyDetails.getBeneficiaryId()));
            ((CoreFragment) transactionHistoryPresenter.view).showLoading();
            transactionHistoryPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(creditorPageRequest), "CustomerAPI/TransactionHistory/GetTransactionsListForBeneficiary"), GET_TRANSACTIONS_SENT_RECIEVED, "CustomerAPI/TransactionHistory/GetTransactionsListForBeneficiary", TransactionList.class, ApiCallbacks.authToken);

        }

    }

    /**
     * Returns a fragment with an empty arguments bundle, so getArguments is non-null from the
     * start. Callers fill that bundle or pass their own through UiHelper.addFragment.
     */
    public static ContactDetailsFragment newInstance() {
        ContactDetailsFragment contactDetailsFragment = new ContactDetailsFragment();
        Bundle bundle = new Bundle();
        contactDetailsFragment.setArguments(bundle);
        return contactDetailsFragment;
    }

    @Override
    public void onItemClick(@NonNull Bundle bundle) {
        // The bundle must carry an "OnItemClick" key: requireNonNull throws when it is missing.
        // selectedTransaction is replaced on every click, even for unknown case names.
        String caseName = bundle.getString("OnItemClick");
        selectedTransaction = bundle.getParcelable("TransactionListModel");
        switch (Objects.requireNonNull(caseName)) {
            case "OnCancelRequestClick":
                // Cancel and decline only record the intent and open a confirmation dialog with
                // this fragment as listener. The actual request is sent from hideProgress using
                // pendingAction and selectedTransaction.
                pendingAction = "Cancel Request";
                showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_confirm_cancel_req"), true, FirebaseRemoteConfig.getInstance().getString("btn_yes"),FirebaseRemoteConfig.getInstance().getString("btn_no") , this);
                break;
            case "OnDeclineRequestClick":
                pendingAction = "Decline Request";
                showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_confirm_decline_req"), true, FirebaseRemoteConfig.getInstance().getString("btn_yes"),FirebaseRemoteConfig.getInstance().getString("btn_no") , this);
                break;
            case "OnPayClick":
                currentPage = 1;
                // Paying a request prefills the id and amount from the clicked row and locks the
                // amount. The remark is copied and locked only when it is non-null and non-empty.
                // Otherwise the previous remark and editable flag on the shared model are left as
                // they were.
                sendMoneyDetails.setTransactionId(selectedTransaction.getTransactionId());
                sendMoneyDetails.setAmount(selectedTransaction.getTransactionAmount());
                sendMoneyDetails.setIsNotEditAmount(true);
                if (selectedTransaction.getRemark() != null) {
                    if (!TextUtils.isEmpty(selectedTransaction.getRemark())) {
                        sendMoneyDetails.setCreditRemarks(selectedTransaction.getRemark());
                        sendMoneyDetails.setIsNotRemarksEditable(true);
                    }
                }
                // The incoming click bundle is reused, so the next screen also receives the
                // "OnItemClick" and "TransactionListModel" entries alongside these keys.
                bundle.putString("cameFrom", "ContactDetailsFragment");
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
                break;
            case "OnViewClick":
                currentPage = 1;
                // Viewing a past transaction clears the amount and unlocks both fields. This
                // undoes any locks left from an earlier pay click on the same model.
                sendMoneyDetails.setAmount(null);
                sendMoneyDetails.setIsNotEditAmount(false);
                sendMoneyDetails.setIsNotRemarksEditable(false);
                bundle.putString("cameFrom", "ContactDetailsFragment");
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                UiHelper.getInstance().addFragment(context, PreviousTransactionalDetailsFragment.newInstance(), "PreviousTransactionalDetailsFragment", bundle, R.id.fragment_container, true);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null list on page 1 shows the no-transaction message. On later pages it leaves
     * the list unchanged. totalPages is updated only from non-empty responses.
     */
    public void showTransactions(TransactionList transactionItems) {

        if (transactionItems.getTransactionLists() != null && !transactionItems.getTransactionLists().isEmpty()) {
            totalPages = transactionItems.getRowCount();
            binding.detailsList.setVisibility(View.VISIBLE);
            binding.noTransactionText.setVisibility(View.GONE);
            if (currentPage == 1) {
                assignViewTypes(transactionItems.getTransactionLists());
                // The first page is tagged and then reversed in place. With stackFromEnd, the
                // first item the server returned ends up at the bottom of the screen. Later pages
                // are tagged but not reversed, and go through addItems instead of setItems.
                Collections.reverse(transactionItems.getTransactionLists());
                transactionAdapter.setItems(transactionItems.getTransactionLists());
                // The runnable is posted to the main looper with a 100 ms delay. It therefore runs
                // after this method returns and after setItems has taken the new list.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, transactionItems, 2), 100);

            } else {
                assignViewTypes(transactionItems.getTransactionLists());
                transactionAdapter.addItems(transactionItems.getTransactionLists());
            }

        } else {

            if (currentPage == 1) {
                binding.noTransactionText.setVisibility(View.VISIBLE);
                binding.detailsList.setVisibility(View.GONE);
            }
        }
    }

    // View types: 1 sent transaction, 2 sent request, 3 received request, 4 received transaction
    public void assignViewTypes(List<TransactionItem> transactions) {

        // Every item needs a non-null user type, and requireNonNull throws on a null transaction
        // type. Types other than "Transaction" or "Request" keep their existing viewType. Example:
        // user type "receiver" with type "Request" is not "Sender", so it falls to the else branch
        // and gets 3.
        for (int i = 0; i < transactions.size(); i++) {
            if (transactions.get(i).getUserType().equalsIgnoreCase("Sender")) {
                switch (Objects.requireNonNull(transactions.get(i).getTransactionType())) {
                    case "Transaction":
                        transactions.get(i).viewType = 1;
                        break;
                    case "Request":
                        transactions.get(i).viewType = 2;
                        break;
                    default:
                        break;
                }
            } else {
                switch (Objects.requireNonNull(transactions.get(i).getTransactionType())) {
                    case "Transaction":
                        transactions.get(i).viewType = 4;
                        break;
                    case "Request":
                        transactions.get(i).viewType = 3;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // pendingAction must be set before this runs: requireNonNull throws if no cancel, decline
        // or send action set it first.
        switch (Objects.requireNonNull(pendingAction)) {
            case "Link Bank":
                // isBankLinking was set together with "Link Bank". True means the account list was
                // empty and opens bank selection. False means the amount failed the range check
                // and opens the transaction limit screen.
                if (isBankLinking)
                    Analytics.instance.showFragment("OnBoarding", "app", this, "SelectBankFragment");
                else
                    Analytics.instance.showFragment("OnBoarding", "app", this, "TransactionLimitFragment");

                break;
            case "Cancel Request":
                // Cancelling posts the selected transaction's id to the cancel endpoint with code
                // 36. Declining hands the same kind of id model to the presenter's own decline
                // method instead.
                IdFlagModel cancelModel = new IdFlagModel();
                cancelModel.setId(selectedTransaction.getTransactionId());
                requestPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(cancelModel), "CustomerAPI/RequestMoney/CancelMoneyRequest"), CANCEL_TRANSACTIONS, "CustomerAPI/RequestMoney/CancelMoneyRequest", DataWrapper.class, ApiCallbacks.authToken);
                break;
            case "Decline Request":
                IdFlagModel declineModel = new IdFlagModel();
                declineModel.setId(selectedTransaction.getTransactionId());
                requestPresenter.declineMoneyRequest(declineModel);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWarningShown(String message) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSubmit() {

        // Updates the row at selectedPosition locally. onItemSelected must have been called
        // for the same row as selectedTransaction.
        selectedTransaction.setTransactionMessage("Cancelled");
        transactionAdapter.updateItem(selectedPosition, selectedTransaction);
    }

    @Override
    public void onReset() {
        // Marks the selected row as declined locally without refetching. As with onSubmit,
        // selectedPosition must match selectedTransaction.
        selectedTransaction.setTransactionMessage("Declined");
        transactionAdapter.updateItem(selectedPosition, selectedTransaction);
    }

    @Override
    public void onTextReceived(String text) {

    }

    @Override
    public void onItemSelected(int position) {
        // Only stores the adapter position. onSubmit and onReset use it to update the row in
        // place.
        this.selectedPosition = position;
    }

    @Override
    public void onPayeeDeleted() {
        // Confirms deletion with the payee's name filled into the remote config template. The OK
        // button is handled by a MultiActionClickListener built with this fragment and 4.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        alertDialog.setMessage(String.format(FirebaseRemoteConfig.getInstance().getString("lbl_payee_deleted_success"), sendMoneyDetails.getName()));
        alertDialog.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new MultiActionClickListener(this, 4));
        Dialog dialog = alertDialog.create();
        // A dialog just built by create is not yet showing, so it is shown here and cannot be
        // dismissed by touching outside.
        if (!dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    @Override
    public void onClick(View view) {
        // Send money passes three checks in order: document verified, at least one linked account,
        // and isAmountInRange. Example: a verified user with no accounts gets the link-bank dialog
        // with isBankLinking still true. A verified user with accounts but an out-of-range amount
        // gets the limit dialog with isBankLinking false. An unverified user only sees a message.
        if (view == binding.sendMoneyButton) {
            currentPage = 1;
            // pendingAction is set before the checks so that either dialog's follow-up reaches the
            // "Link Bank" branch of hideProgress.
            pendingAction = "Link Bank";
            isBankLinking = true;
            boolean isValid = false;
            if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {
                if (!SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                    if (isAmountInRange()) {
                        isValid = true;
                    }else {
                        isBankLinking=false;
                        showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_set_correct_transaction_limit"), true, FirebaseRemoteConfig.getInstance().getString("btn_set"),FirebaseRemoteConfig.getInstance().getString("btn_cancel") , this);
                    }
                } else {
                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_no_bank"), true, FirebaseRemoteConfig.getInstance().getString("btn_link_bank"),FirebaseRemoteConfig.getInstance().getString("btn_later") , this);
                }
            } else {
                showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
            }

            if (isValid) {
                // Lower-casing before equalsIgnoreCase changes nothing, so the analytics start
                // event is logged for "PTC" in any case.
                if (sendMoneyDetails.getTransactionTypeCode().toLowerCase(Locale.ROOT).equalsIgnoreCase("PTC")) {
                    logAnalyticsEvent(AnalyticsKey.PAY_TO_CONTACT_START.value(), null, null);
                }

                // A fresh send clears the amount and unlocks amount and remarks. A pay click on a
                // request row may have locked them on the shared model.
                sendMoneyDetails.setAmount(null);
                sendMoneyDetails.setIsNotEditAmount(false);
                sendMoneyDetails.setIsNotRemarksEditable(false);
                Bundle payToContactBundle = new Bundle();
                payToContactBundle.putString("cameFrom", "ContactDetailsFragment");
                payToContactBundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", payToContactBundle, R.id.fragment_container, true);
            }
        } else if (view == binding.requestMoneyButton) {

            Bundle requestMoneyBundle = new Bundle();
            requestMoneyBundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
            // The model travels in requestMoneyBundle through addFragment. The fragment's own
            // arguments are set to a separate empty bundle.
            Fragment requestPayingFragment = new RequestPayingToDetailsFragment();
            requestPayingFragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(context, requestPayingFragment, "RequestPayingToDetailsFragment", requestMoneyBundle, R.id.fragment_container, true);

        } else if (view == binding.menuButton) {
            PopupMenu popupMenu = new PopupMenu(context, binding.menuButton);
            try {
                // Force the popup menu to show item icons
                for (Field field : PopupMenu.class.getDeclaredFields()) {
                    if ("mPopup".equals(field.getName())) {
                        field.setAccessible(true);
                        Object menuPopupHelper = field.get(popupMenu);
                        Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                        break;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns false for the items handled here. "delete" and "blocked_payees" do nothing here.
            // "send_money" repeats the send button's flow.
            popupMenu.setOnMenuItemClickListener(item -> {
                // Every item receives a new bundle with the current PaymentTransfer model. Edit
                // adds the Beneficiary so AddPayeeFragment can prefill it.
                Bundle requestBundle = new Bundle();

                requestBundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                switch (item.getItemId()) {
                    case R.id.delete:
                        break;
                    case R.id.edit:
                        requestBundle.putParcelable("payeeDetailsModel", payeeDetails);
                        UiHelper.getInstance().addFragment(context, AddPayeeFragment.newInstance(), "AddPayeeFragment", requestBundle, R.id.fragment_container, true);
                        break;
                    case R.id.blocked_payees:
                        break;
                    case R.id.send_money:
                        // This branch repeats the send button's validation, pendingAction and
                        // isBankLinking setup step for step. A change to one path needs the same
                        // change in the other.
                        currentPage = 1;
                        pendingAction = "Link Bank";
                        isBankLinking = true;
                        boolean isValid = false;
                        if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {
                            if (!SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                                if (isAmountInRange()) {
                                    isValid = true;
                                }else {
                                    isBankLinking=false;
                                    showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_set_correct_transaction_limit"), true, FirebaseRemoteConfig.getInstance().getString("btn_set"),FirebaseRemoteConfig.getInstance().getString("btn_cancel") , this);
                                }
                            } else {
                                showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_no_bank"), true, FirebaseRemoteConfig.getInstance().getString("btn_link_bank"),FirebaseRemoteConfig.getInstance().getString("btn_later") , this);
                            }
                        } else {
                            showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
                        }

                        if (isValid) {
                            if (sendMoneyDetails.getTransactionTypeCode().toLowerCase(Locale.ROOT).equalsIgnoreCase("PTC")) {
                                logAnalyticsEvent(AnalyticsKey.PAY_TO_CONTACT_START.value(), null, null);
                            }
                            sendMoneyDetails.setAmount(null);
                            sendMoneyDetails.setIsNotEditAmount(false);
                            sendMoneyDetails.setIsNotRemarksEditable(false);
                            Bundle payToContactBundle = new Bundle();
                            payToContactBundle.putString("cameFrom", "ContactDetailsFragment");
                            payToContactBundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                            UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", payToContactBundle, R.id.fragment_container, true);
                        }
                        break;
                    default:
                        // The menu's edit and delete: DispatchListener opens EditPayeeFragment or DeletePayeeSheet
                        return new DispatchListener(this, 2).onMenuItemClick(item);

                }
                return false;
            });
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            // The listener is attached before the menu resource is inflated. This works because
            // the listener only needs to be in place before show.
            menuInflater.inflate(R.menu.menu_contact_details, popupMenu.getMenu());
            popupMenu.show();
        } else if (view == binding.payeeListButton) {
            // Opens the payee list with an empty bundle, so no contact model is passed along.
            UiHelper.getInstance().addFragment(context, PayeeFragment.newInstance(), "RequestPayingToDetailsFragment", new Bundle(), R.id.fragment_container, true);

        } else if (view == binding.backArrow) {
            (getActivity() != null ? getActivity() : requireActivity()).onBackPressed();
        }

    }

}
