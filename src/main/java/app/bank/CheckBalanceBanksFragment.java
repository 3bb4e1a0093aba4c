package app.bank;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BankAccountAdapter;
import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.YieldListener;
import app.databinding2.BaseBankLinkBinding;
import app.listener.BankAccountListener;
import app.main.UiHelper;
import app.model2.CustomerBankAccount;
import app.model2.LongIdModel;
import app.model4.BankAccount;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.presenter.ItemListHandler3;
import app.session.SessionManager;
import app.util.RecyclerUtils;

import com.lorsano.onboarding.SelectBankFragment;
import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * "My bank account": the linked bank accounts of the session profile. A row can be made the
 * primary account (request 39) or removed after a confirmation (request 38); both answer with the
 * updated account list, which ItemListHandler3 shows and keeps in the session. A row's
 * check-balance label asks for the MPIN, then shows that account's balance. The button links a
 * new bank.
 */
public class CheckBalanceBanksFragment extends CoreFragment implements View.OnClickListener, YieldListener, BankAccountListener, ProgressHandler {

    public static final String DELETE_ACCOUNT = "CustomerAPI/CustomerAccount/DeleteCustomerAccount";
    public static final String SET_DEFAULT_ACCOUNT = "CustomerAPI/CustomerAccount/SetDefaultCustomerAccount";

    public BaseBankLinkBinding binding;
    public BankAccountAdapter adapter;
    public ItemListHandler3 presenter;
    public Context context;
    /**
     * The account whose removal waits for the confirmation dialog.
     */
    public BankAccount pendingRemoval;

    public static CheckBalanceBanksFragment newInstance() {
        CheckBalanceBanksFragment fragment = new CheckBalanceBanksFragment();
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
        binding = (BaseBankLinkBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_check_balance_banks, container, false);
        presenter = new ItemListHandler3(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BankAccountAdapter(this);
        binding.recycler.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.recycler);
        binding.button.setText(FirebaseRemoteConfig.getInstance().getString("btn_add_new_bank_acc"));
        binding.button.setOnClickListener(this);
        List<BankAccount> accounts = SessionManager.getInstance().customerProfile.getCustomerAccounts();
        adapter.banks = accounts != null ? accounts : new ArrayList<>();
        adapter.notifyDataSetChanged();
        // The title holds the no-bank message, so it shows only while the list is empty.
        binding.title.setVisibility(adapter.banks.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_my_bank_account"), true, false, false, "", false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setHeaderVisible(true);
            Analytics.instance.setProgressVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.button) {
            UiHelper.getInstance().addFragment(context, SelectBankFragment.newInstance(), "SelectBankFragment", new Bundle(), R.id.fragment_container, true);
        }
    }

    /**
     * The remove icon: asks first, and hideProgress sends the removal once the user confirms.
     */
    @Override
    public final void onImagePress(int position) {
        pendingRemoval = adapter.banks.get(position);
        showDialog(context, FirebaseRemoteConfig.getInstance().getString("msg_remove_bank_account"), true,
                FirebaseRemoteConfig.getInstance().getString("btn_delete"), FirebaseRemoteConfig.getInstance().getString("btn_cancel"), this);
    }

    /**
     * The check-balance label: the MPIN for that account's balance.
     */
    @Override
    public final void onNamePress(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bankAccount", adapter.banks.get(position));
        UiHelper.getInstance().addFragment(context, CheckBalanceMpinFragment.newInstance(), "CheckBalanceMpinFragment", bundle, R.id.fragment_container, true);
    }

    @Override
    public final void onMakePrimaryPress(int position) {
        BankAccount account = adapter.banks.get(position);
        CustomerBankAccount request = new CustomerBankAccount();
        request.setCustomerAccountId(account.getCustomerAccountId());
        request.setBankId(account.getBankId());
        request.markAsDefault();
        showLoading();
        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), SET_DEFAULT_ACCOUNT), 39,
                SET_DEFAULT_ACCOUNT, new ArrayList<>().getClass(), ApiCallbacks.authToken);
    }

    /**
     * The positive button of the removal dialog.
     */
    @Override
    public final void hideProgress() {
        if (pendingRemoval == null) {
            return;
        }
        LongIdModel request = new LongIdModel();
        request.setId(pendingRemoval.getCustomerAccountId());
        pendingRemoval = null;
        showLoading();
        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), DELETE_ACCOUNT), 38,
                DELETE_ACCOUNT, new ArrayList<>().getClass(), ApiCallbacks.authToken);
    }

    /**
     * The negative button of the removal dialog: nothing is removed.
     */
    @Override
    public final void showProgress() {
        pendingRemoval = null;
    }
}
