/*
 * A bottom sheet that loads a list of banks into a RecyclerView, filters them as the user types,
 * and passes the chosen bank to a static PermissionHost. onCreateView inflates the layout,
 * attaches the expand and search listeners, makes this fragment the session manager's view and
 * starts the bank fetch. The fetched list arrives through onGroupsLoaded, which stores it in banks
 * and builds the adapter. onDestroyView gives the session view back to the manager's activity.
 * Create it through newInstance, because onItemClick relies on the static listener being set.
 */
package app.banklist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.corelayer.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import adapters.BankAdapter;
import app.banking.layouts.SearchBankBaseBinding;
import app.base2.OnBoardingActivity;
import app.biller.GroupCallback;
import app.util.RecyclerUtils;
import app.listeners.BillerEventListener;
import app.listeners.PermissionHost;
import app.main.UiHelper;
import app.model2.ItemIdRequest;
import app.model4.Option;
import timeout.SessionTimeoutManager;
import session.SessionView;
import app.network.JsonRequest;
import app.presenter.BanksResponseHandler;

import java.util.ArrayList;

public class BankListFragment extends BottomSheetDialogFragment implements GroupCallback, BillerEventListener, SessionView {

    public BankAdapter adapter;
    public Context context;
    public SearchBankBaseBinding binding;
    /**
     * Shared session singleton. This fragment takes its view slot while the sheet shows, so
     * session callbacks during that time reach this fragment.
     */
    public SessionTimeoutManager presenter = SessionTimeoutManager.getInstance();
    /**
     * Full, unfiltered list. It stays empty until onGroupsLoaded replaces it, so filterBanks
     * returns an empty result before the load finishes.
     */
    public ArrayList<Option> banks = new ArrayList<>();
    /**
     * Static, so every instance shares it and the last newInstance call decides where selections
     * go.
     */
    public static PermissionHost listener;

    @Override
    public void showSessionExpired(Activity activity) {
        ((OnBoardingActivity) context).showSessionExpired(activity);
        // The sheet closes after the host activity has handled the expired session.
        dismiss();
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // The sheet is dismissed first, then the selected item's bundle is handed to the listener
        // set in newInstance.
        dismiss();
        listener.onBankSelected(bundle);
    }

    @Override
    public void onGroupsLoaded(ArrayList<Option> groups) {
        // Kept as the source for filterBanks and for restoring the full list when the search text
        // is cleared.
        banks = groups;
        binding.bankList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter stays null until this point; the search watcher checks for null only before
        // restoring the full list.
        adapter = new BankAdapter(groups, this);
        binding.bankList.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.bankList);

    }

    @Override
    public void showLoading() {
        UiHelper.getInstance().restartLoader(context);
    }

    @Override
    public void hideLoading() {
        UiHelper.getInstance().dismissLoader();
    }

    @Override
    public void onGroupsCleared() {
        ((OnBoardingActivity) context).showSessionExpired(requireActivity());
        dismiss();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String error, int requestCode) {

    }

    @Override
    public void retry(String error, int requestCode, JsonRequest request) {

    }

    @Override
    public void handleSessionError(String message, Context context) {

    }

    @Override
    public void onItemSelected(int progress) {

    }

    @Override
    public void setSessionTimeout(long timeout) {

    }

    @Override
    public void maintainSession() {

    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetWithoutMargin;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for the loader, for getViewContext and for both session-expiry paths, which cast
        // it to OnBoardingActivity, so the host must be that activity.
        this.context = context;
    }

    public static BankListFragment newInstance(PermissionHost eventListener) {
        listener = eventListener;
        Bundle args = new Bundle();
        BankListFragment fragment = new BankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The view is restored only if this fragment still owns the slot; another screen may have
        // claimed it since, and overwriting it would take its callbacks away.
        if (presenter != null && presenter.view == this) {
            presenter.view = (SessionView) presenter.activity;
        }
        super.onDestroyView();
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned root itself.
        binding = (SearchBankBaseBinding) DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_bank_list, container, false);

        // Runs on every layout pass, so the sheet is pushed back to expanded after each relayout.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ExpandSheetListener(this));

        if (presenter != null) {
            presenter.view = this;
        }

        binding.searchInput.addTextChangedListener(new BankSearchWatcher(this));
        BanksResponseHandler responseHandler = new BanksResponseHandler(this);
        ItemIdRequest itemIdRequest = new ItemIdRequest();
        itemIdRequest.setId(2);
        // The reply is not returned here; the list arrives later through onGroupsLoaded.
        responseHandler.fetchBanks(itemIdRequest);

        return binding.getRoot();
    }

    /**
     * Case-insensitive substring match on each option's text, keeping the original order in a new
     * list. For example, "BAN" matches "First Bank" because "first bank" contains "ban". An empty
     * query matches every bank, since contains("") is true.
     */
    public final ArrayList<Option> filterBanks(String query) {
        ArrayList<Option> filteredBanks = new ArrayList<>();

        if (!banks.isEmpty()) {
            for (int i = 0; i < banks.size(); i++) {
                if (banks.get(i).getText().toLowerCase().contains(query.toLowerCase())) {
                    filteredBanks.add(banks.get(i));
                }
            }
        }
        return filteredBanks;
    }
}
