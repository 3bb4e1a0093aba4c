/*
 * Lists the user's payees and lets them search, add or open one. onViewCreated wires the adapter
 * over the payees field and starts the beneficiary request with this fragment as callback. The
 * reply arrives in onLoginSuccess, which replaces payees and re-applies the current search text.
 * Each text change runs filterPayees, then showPayees, which hands the result to the adapter and
 * switches between the list and the empty text. A tapped row comes back through onItemClick, and
 * the static openPayeeDetails turns the payee into a transfer model for ContactDetailsFragment;
 * the edit-success screen calls the same method.
 */
package app.payee;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.PayeeAdapter;
import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.base2.OnBoardingActivity;
import app.biller.LoginCallback;
import app.databinding.PayeeListBindingBase;
import app.listeners.BillerEventListener;
import app.main.AppUtils;
import app.main.UiHelper;
import app.model2.EmptyParcelModel;
import app.model3.PaymentTransfer;
import app.model4.Beneficiary;
import app.model4.PayeeListResponse;
import app.presenter.MultiStatusResponseHandler;
import app.util.RecyclerUtils;

import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

/**
 * Payee management ("PayeeManagementFragment"): the saved payees, fetched each time the view is
 * created, a search over them, the add-payee button, and a payee's details on a tap.
 */
public class PayeeFragment extends CoreFragment implements View.OnClickListener, BillerEventListener, LoginCallback {

    public PayeeListBindingBase binding;
    public PayeeAdapter payeeAdapter;
    /**
     * Starts empty, so the adapter and the filter work before the reply arrives. onLoginSuccess
     * replaces this reference, so new contents reach the adapter only through setPayees in
     * showPayees.
     */
    public ArrayList<Beneficiary> payees = new ArrayList<>();
    public Context context;

    public static PayeeFragment newInstance() {
        PayeeFragment fragment = new PayeeFragment();
        // An empty bundle, so getArguments is not null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PayeeListBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_payee_management, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            // The title text comes from the Remote Config key "ttl_payee". The calls below hide
            // back, next and progress and show the header.
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_payee"), true, false, false, "", false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setHeaderVisible(true);
            Analytics.instance.setProgressVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.searchAddButton.setOnClickListener(this);
        binding.payeeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        payeeAdapter = new PayeeAdapter(context, this, payees);
        binding.payeeRecyclerView.setAdapter(payeeAdapter);
        RecyclerUtils.setupRecyclerView(binding.payeeRecyclerView);
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit. onLoginSuccess filters again, so a query typed before the
                // list loads still applies once it arrives.
                showPayees(filterPayees(s.toString()));
            }
        });
        // Runs on every view creation, including a return from the back stack, so the list is
        // fetched again each time.
        new MultiStatusResponseHandler(this, 4).requestBeneficiaries(new EmptyParcelModel());
    }

    /**
     * Digits match the mobile number, anything else the name, ignoring case. An empty query gives
     * the whole list.
     */
    public final ArrayList<Beneficiary> filterPayees(String query) {
        // Returns the payees list itself, not a copy.
        if (TextUtils.isEmpty(query)) {
            return payees;
        }
        ArrayList<Beneficiary> matches = new ArrayList<>();
        for (Beneficiary payee : payees) {
            // The query decides the field, not the payee: "98" searches mobile numbers and "9a"
            // searches names. Payees with a null value in that field are skipped.
            String value = TextUtils.isDigitsOnly(query) ? payee.getMobileNo() : payee.getName();
            // Both sides are lower-cased, so "ann" matches "Anna".
            if (value != null && value.toLowerCase().contains(query.toLowerCase())) {
                matches.add(payee);
            }
        }
        return matches;
    }

    /**
     * An empty list shows the no-payee text: "no payee found" while searching, else "no payees
     * yet".
     */
    public final void showPayees(ArrayList<Beneficiary> list) {
        payeeAdapter.setPayees(list);
        if (list.isEmpty()) {
            binding.noPayeeLayout.setVisibility(View.VISIBLE);
            binding.noPayeeText.setVisibility(View.VISIBLE);
            // Texts come from Remote Config keys. The choice reads the full payees field rather
            // than list, so a loaded list with zero matches gets the not-found text.
            binding.noPayeeText.setText(FirebaseRemoteConfig.getInstance().getString(payees.isEmpty() ? "lbl_you_dont_have_payee" : "err_payee_not_found"));
            binding.payeeRecyclerView.setVisibility(View.GONE);
        } else {
            binding.noPayeeLayout.setVisibility(View.GONE);
            binding.noPayeeText.setVisibility(View.GONE);
            binding.payeeRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.searchAddButton) {
            UiHelper.getInstance().addFragment(context, AddPayeeFragment.newInstance(), "PMAddPayeeFragment", new Bundle(), R.id.fragment_container, true);
        }
    }

    @Override
    public final void onItemClick(@NonNull Bundle bundle) {
        // Reads the row's Beneficiary under the same key that openPayeeDetails writes it back
        // under.
        openPayeeDetails(context, bundle.getParcelable("payeeDetailsModel"));
    }

    /**
     * Opens ContactDetailsFragment for a payee, with the payee under "payeeDetailsModel" and an
     * "SMA" transfer model built from it under "SendMoneyDetailsModel".
     */
    public static void openPayeeDetails(Context context, Beneficiary payee) {
        PaymentTransfer sendMoneyModel = new PaymentTransfer();
        // The beneficiary id also fills the customer account id.
        sendMoneyModel.setBeneficiaryId(payee.getBeneficiaryId());
        sendMoneyModel.setCustomerAccountId(payee.getBeneficiaryId());
        sendMoneyModel.setCustomerId(payee.getCustomerId());
        sendMoneyModel.setBankId(payee.getBankId());
        sendMoneyModel.setName(payee.getName());
        sendMoneyModel.setBeneficiaryName(payee.getName());
        sendMoneyModel.setNickName(payee.getNickName());
        sendMoneyModel.setAccountNo(payee.getAccountNo());
        sendMoneyModel.setRecentlyUsed(payee.getRecentlyUsed());
        sendMoneyModel.setImagePath(payee.getProfileImagePath());
        // The mobile number is set only when present, after stripCountryCode.
        if (!TextUtils.isEmpty(payee.getMobileNo())) {
            sendMoneyModel.setMobileNo(AppUtils.getInstance().stripCountryCode(payee.getMobileNo()));
        }
        sendMoneyModel.setIsDisabled(payee.isDisabled());
        // These two codes are fixed, the same for every payee.
        sendMoneyModel.setTransactionTypeCode("SMA");
        sendMoneyModel.setCreditorType("Beneficiary");
        Bundle bundle = new Bundle();
        // isFromPayee and cameFrom record that the details screen was opened from
        // PayeeManagementFragment.
        bundle.putBoolean("isFromPayee", true);
        bundle.putString("cameFrom", "PayeeManagementFragment");
        bundle.putParcelable("payeeDetailsModel", payee);
        bundle.putParcelable("SendMoneyDetailsModel", sendMoneyModel);
        UiHelper.getInstance().addFragment(context, ContactDetailsFragment.newInstance(), "ContactDetailsFragment", bundle, R.id.fragment_container, true);
    }

    /**
     * Row positions are not used; taps arrive through onItemClick.
     */
    @Override
    public final void onItemSelected(int position) {
    }

    @Override
    public final void onLoginSuccess(@NonNull PayeeListResponse payeeListResponse) {
        // A null list from the server becomes an empty one, so showPayees shows the no-payee text
        // instead of failing.
        payees = payeeListResponse.getAllPayeeList() != null ? payeeListResponse.getAllPayeeList() : new ArrayList<>();
        Editable query = binding.searchEditText.getText();
        // Re-applies what is already in the search box. For example, "An" typed while loading
        // shows only the payees whose names contain it.
        showPayees(filterPayees(query == null ? "" : query.toString()));
    }

    /**
     * Shows the session-expired message. The host activity must be an OnBoardingActivity, or the
     * cast throws ClassCastException.
     */
    @Override
    public final void onLogout() {
        ((OnBoardingActivity) requireActivity()).showSessionExpired(requireActivity());
    }
}
