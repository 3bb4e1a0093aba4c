/*
 * Bank picker used during onboarding. onCreate logs the bank-link-started event, and onViewCreated
 * asks BanksResponseHandler for banks with item id 1. onGroupsLoaded stores the result in banks
 * and shows it in the RecyclerView through BankAdapter. filterBanks searches that stored list, and
 * onItemClick either opens LinkBankAccountFragment or, when the customer's documents are not
 * verified, shows a message. onSuccess opens LinkBankDialog with this fragment as its static
 * listener, and onResume styles the toolbar by whether the session already has accounts.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import adapters.BankAdapter;
import analytics.AnalyticsKey;
import app.base2.CoreFragment;
import app.biller.GroupCallback;
import bottomsheet.LinkBankDialog;
import app.onboarding.binding.BankListBinding;
import callbacks.BankListener;
import app.listeners.BillerEventListener;
import app.analytics.Analytics;
import app.ui.listeners.AmountWatcher;
import app.main.UiHelper;
import app.model4.Option;
import app.navigation.PayeeResultListener;
import app.navigation.ProgressHandler;
import app.presenter.BanksResponseHandler;
import app.model2.ItemIdRequest;
import app.session.SessionManager;
import app.util.RecyclerUtils;

import java.util.ArrayList;

public class SelectBankFragment extends CoreFragment implements View.OnClickListener, BillerEventListener, PayeeResultListener, BankListener, GroupCallback, ProgressHandler {

    public BankListBinding binding;
    /**
     * Starts empty, so filterBanks returns nothing before onGroupsLoaded replaces the list.
     */
    public ArrayList<Option> banks = new ArrayList<>();
    public BankAdapter bankAdapter;
    public Context context;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onSuccess() {
        // bankListener is static, so it holds whichever fragment assigned it last; here it is set
        // before the sheet is shown.
        LinkBankDialog.bankListener = this;
        LinkBankDialog linkBankDialog = new LinkBankDialog();
        linkBankDialog.setArguments(new Bundle());
        UiHelper.getInstance().showBottomSheet(getActivity(), linkBankDialog, "LinkBankBottomSheetFragment", new Bundle());
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Case-insensitive substring match over banks, returned in a new list. For example, "Alpha
     * Bank" and "City Bank" both match "BANK", and an empty query matches every bank because every
     * string contains the empty string.
     */
    public ArrayList<Option> filterBanks(String query) {
        ArrayList<Option> bankResults = new ArrayList<>();
        if (!banks.isEmpty()) {
            for (int i = 0; i < banks.size(); i++) {
                if (banks.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                    bankResults.add(banks.get(i));
                }
            }
        }

        return bankResults;
    }

    @Override
    public void onGroupsLoaded(ArrayList<Option> responses) {
        // The same list object goes to banks and to the adapter, so filterBanks searches the list
        // the adapter was given.
        banks = responses;

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bankAdapter = new BankAdapter(responses, this);
        binding.recyclerView.setAdapter(bankAdapter);
        RecyclerUtils.setupRecyclerView(binding.recyclerView);
    }

    @Override
    public void onGroupsCleared() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on each fragment creation, before any arguments are read.
        logAnalyticsEvent(AnalyticsKey.REGISTRATION_BANK_LINK_STARTED.value(), null, null);
        if (getArguments() != null) {
            String cameFrom = getArguments().getString("cameFrom");
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BanksResponseHandler banksResponseHandler = new BanksResponseHandler(this);
        ItemIdRequest itemIdRequest = new ItemIdRequest();
        itemIdRequest.setId(1);
        banksResponseHandler.fetchBanks(itemIdRequest);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (BankListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_select_bank, container, false);
        // The watcher on editText is handed this fragment; filterBanks is the public search over
        // the loaded list.
        binding.editText.addTextChangedListener(new AmountWatcher(this));
        return binding.getRoot();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_select_bank"), true, true, false, "", false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
            Analytics.instance.bindView(this);
            Analytics.instance.setNextVisible(false);
            // With existing accounts, the header is shown and progress and back are hidden;
            // without accounts, these three flags are reversed.
            if (SessionManager.getInstance().hasAccounts()) {
                Analytics.instance.setProgressVisible(false);
                Analytics.instance.setBackVisible(false);
                Analytics.instance.setHeaderVisible(true);
            } else {
                Analytics.instance.setProgressVisible(true);
                Analytics.instance.setBackVisible(true);
                Analytics.instance.setHeaderVisible(false);
            }
        }
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // Only customers whose documents are verified go on to linking; others see the Remote
        // Config message and stay on this screen.
        if (SessionManager.getInstance().customerProfile.getDocumentVerified()) {
            Fragment fragment = new LinkBankAccountFragment();
            fragment.setArguments(new Bundle());
            // The clicked item's bundle is what goes to addFragment, while the fragment's own
            // arguments are an empty Bundle.
            UiHelper.getInstance().addFragment(context, fragment, "LinkBankAccountFragment", bundle, R.id.fragment_container, true);
        } else {
            showMessage(FirebaseRemoteConfig.getInstance().getString("msg_doc_verification"));
        }
    }

    /**
     * Attaches an empty Bundle so getArguments is non-null in onCreate.
     */
    public static SelectBankFragment newInstance() {
        SelectBankFragment fragment = new SelectBankFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

}
