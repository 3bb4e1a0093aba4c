/*
 * Lists the user's saved payees and turns a tapped payee into a send-money model for the details
 * screen. When the view is created, a MultiStatusResponseHandler requests the beneficiaries with
 * an empty parcel model. onLoginSuccess takes the returned list, binds it to a PayeeAdapter that
 * has this fragment as its listener, and switches between the list and the empty label. A tap runs
 * onItemClick, which copies the Beneficiary into a PaymentTransfer, stores the bundle in the
 * navigator and opens ContactDetailsFragment. The add button clears the navigator state and opens
 * AddPayeeFragment, and onLogout clears it before showing the session-expired screen.
 */
package com.lorsano.sendandrequestmoney;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import app.databinding.BankListBindingBase;
import app.biller.LoginCallback;
import app.sendmoney.otp.ServiceCallbacks;
import app.listeners.BillerEventListener;
import app.navigation.PayeeStateCallback;
import app.payee.AddPayeeFragment;
import app.presenter.MultiStatusResponseHandler;
import app.model2.EmptyParcelModel;
import app.model4.Beneficiary;
import app.model4.PayeeListResponse;
import app.model3.PaymentTransfer;
import app.util.RecyclerUtils;
import app.main.AppUtils;
import app.main.UiHelper;

import java.util.ArrayList;

public class PayeesListFragment
        extends CoreFragment implements View.OnClickListener, BillerEventListener, LoginCallback {

    public PayeeAdapter payeeAdapter;
    public BankListBindingBase binding;
    public PayeeStateCallback navigator;
    /**
     * Starts empty and is replaced as a whole, never merged, in onLoginSuccess.
     */
    public ArrayList<Beneficiary> payees = new ArrayList<>();
    public Context context;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        this.binding = (BankListBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_payees_list, container, false);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first time the fragment is shown.
        Analytics.instance.setNextVisible(false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.addButton.setOnClickListener(this);
        this.binding.addButton.setOnClickListener(this);
        // The handler is created inline and not kept in a field.
        new MultiStatusResponseHandler(this, 4).requestBeneficiaries(new EmptyParcelModel());
    }

    @Override
    public final void onClick(View view) {
        // Navigator state is reset to an empty bundle before AddPayeeFragment is pushed.
        if (view == this.binding.addButton) {
            this.navigator.restoreState(new Bundle());
            UiHelper.getInstance().addFragment(this.context, AddPayeeFragment.newInstance(), "PMAddPayeeFragment", new Bundle(), R.id.fragment_container, true);
        }
    }

    /**
     * The bundle must carry a Beneficiary under "payeeDetailsModel"; without one, the first getter
     * call throws a NullPointerException.
     */
    @Override
    public final void onItemClick(@NonNull Bundle bundle) {
        bundle.putBoolean("isFromPayee", true);
        bundle.putString("cameFrom", "PayeesListFragment");
        Beneficiary payeeDetailsModel = (Beneficiary) bundle.getParcelable("payeeDetailsModel");
        PaymentTransfer sendMoneyModel = new PaymentTransfer();
        sendMoneyModel.setBeneficiaryId(payeeDetailsModel.getBeneficiaryId());
        sendMoneyModel.setCustomerAccountId(payeeDetailsModel.getBeneficiaryId());
        sendMoneyModel.setCustomerId(payeeDetailsModel.getCustomerId());
        sendMoneyModel.setBankId(payeeDetailsModel.getBankId());
        sendMoneyModel.setName(payeeDetailsModel.getName());
        sendMoneyModel.setBeneficiaryName(payeeDetailsModel.getName());
        sendMoneyModel.setNickName(payeeDetailsModel.getNickName());
        sendMoneyModel.setAccountNo(payeeDetailsModel.getAccountNo());
        sendMoneyModel.setRecentlyUsed(payeeDetailsModel.getRecentlyUsed());
        sendMoneyModel.setImagePath(payeeDetailsModel.getProfileImagePath());
        // The mobile number is copied only when it is non-empty, and is stripped of its country
        // code the same way ContactListFragment strips contact numbers.
        if (!(payeeDetailsModel.getMobileNo() == null || TextUtils.isEmpty(payeeDetailsModel.getMobileNo()))) {
            sendMoneyModel.setMobileNo(AppUtils.getInstance().stripCountryCode(payeeDetailsModel.getMobileNo()));
        }
        sendMoneyModel.setIsDisabled(payeeDetailsModel.isDisabled());
        // Payee transfers use type "SMA" with creditor "Beneficiary", whereas contact transfers in
        // ContactListFragment use "PTC" with "Customer".
        sendMoneyModel.setTransactionTypeCode("SMA");
        sendMoneyModel.setCreditorType("Beneficiary");
        bundle.putParcelable("SendMoneyDetailsModel", sendMoneyModel);
        // The navigator and ContactDetailsFragment receive the same bundle, which holds the
        // original payee plus the built transfer model.
        this.navigator.restoreState(bundle);
        UiHelper.getInstance().addFragment(this.context, ContactDetailsFragment.newInstance(), "ContactDetailsFragment", bundle, R.id.fragment_container, true);
    }

    @Override
    public final void onItemSelected(int i) {
    }

    @Override
    public final void onLoginSuccess(@NonNull PayeeListResponse payeeListResponse) {
        // The adapter gets this fragment as its listener, so row taps arrive at onItemClick, and
        // the layout manager is set again on each response.
        ArrayList<Beneficiary> allPayeeList = payeeListResponse.getAllPayeeList();
        this.payees = allPayeeList;
        this.binding.payeeRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        PayeeAdapter payeeAdapter2 = new PayeeAdapter(this.context, this, allPayeeList);
        this.payeeAdapter = payeeAdapter2;
        this.binding.payeeRecyclerView.setAdapter(payeeAdapter2);
        RecyclerUtils.setupRecyclerView(this.binding.payeeRecyclerView);
        // A null or empty list shows the empty-payee label; otherwise the RecyclerView is shown.
        if (this.payees != null && !this.payees.isEmpty()) {
            this.binding.emptyLayout.setVisibility(View.GONE);
            this.binding.payeeRecyclerView.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.emptyLayout.setVisibility(View.VISIBLE);
        ServiceCallbacks.setRemoteText("lbl_you_dont_have_payee", this.binding.emptyText);
        this.binding.payeeRecyclerView.setVisibility(View.GONE);
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast requires the host activity
     * to be an OnBoardingActivity.
     */
    @Override
    public final void onLogout() {
        this.navigator.restoreState(new Bundle());
        ((OnBoardingActivity) requireActivity()).showSessionExpired(requireActivity());
    }
}
