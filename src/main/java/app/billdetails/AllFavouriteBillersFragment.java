/*
 * Lists the session customer's favourite billers and, when one is tapped, chains two requests
 * before opening bill payment. onViewCreated asks FavBillersResponseHandler for the favourites,
 * and onBillersLoaded puts a received list into HomeAdapter. onItemClick asks FavBillerHandler for
 * the tapped favourite's details. setSelectedBillers takes the BillerField list and sends an
 * outstanding-bill request through ApiCallbackHandler. openOutstandingBill packs the favourite,
 * its joined field ids and values and the bill response into a bundle for BillPaymentFragment2.
 */
package app.billdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

import app.session.SessionManager;
import app.util.RecyclerUtils;
import app.main.UiHelper;
import app.listeners.BillerEventListener;
import app.adapter.HomeAdapter;
import app.presenter.ApiCallbackHandler;
import app.presenter.FavBillersResponseHandler;
import app.presenter.FavBillerHandler;
import app.model2.BillerFavoriteModel;
import app.model2.CustomerFilterModel;
import app.model2.BillPayment;
import app.databinding2.FrequentBillersBindingBase;
import app.model3.PaymentTransfer;
import app.model4.BillerFavorite;
import app.model4.BillerField;
import app.model4.BillerModel;
import app.model4.BillerResponse2;
import app.biller.BillerListCallback;
import app.biller.FavouriteBillerCallback;
import app.biller.OutstandingBillCallback;
import app.analytics.Analytics;
import app.base2.CoreFragment;

/**
 * Lists the customer's favourite billers. Picking one stores it in selectedBiller, which
 * setSelectedBillers and openOutstandingBill read, so onItemClick must run before either of
 * them or they throw.
 */
public class AllFavouriteBillersFragment extends CoreFragment implements View.OnClickListener, BillerEventListener, BillerListCallback, FavouriteBillerCallback, OutstandingBillCallback {
    public FrequentBillersBindingBase binding;
    public Context context;
    /**
     * Created in onViewCreated and filled by onBillersLoaded.
     */
    public HomeAdapter adapter;
    public FavBillersResponseHandler listPresenter;
    public FavBillerHandler presenter;
    /**
     * Sends the outstanding-bill request built in setSelectedBillers.
     */
    public ApiCallbackHandler selectPresenter;
    public BillerFavorite selectedBiller;
    /**
     * Starts empty, so both join helpers return "" before any fields arrive. setSelectedBillers
     * replaces the list with the one it receives.
     */
    public ArrayList<BillerField> selectedBillers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FrequentBillersBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_all_favorite_biller, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.listPresenter = new FavBillersResponseHandler(this);
        this.presenter = new FavBillerHandler(this);
        this.selectPresenter = new ApiCallbackHandler(this, 3);
        // Vertical list, since LinearLayoutManager defaults to vertical.
        binding.frequentBillersList.setLayoutManager(new LinearLayoutManager(context));
        HomeAdapter adapter2 = new HomeAdapter(context, this);
        this.adapter = adapter2;
        binding.frequentBillersList.setAdapter(adapter2);
        RecyclerUtils.setupRecyclerView(this.binding.frequentBillersList);
        CustomerFilterModel request = new CustomerFilterModel();
        // Needs customerProfile in the session. The request carries only the customer id plus
        // whatever selectAll sets.
        request.setCustomerId(SessionManager.getInstance().customerProfile.getCustomerId());
        request.selectAll();
        this.listPresenter.fetchFavBillers(request);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips toolbar and status-bar setup while the fragment has no stored context.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_frequently_used_biller"), true, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setProgressVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public void onItemSelected(int pos) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBillersSaved(ArrayList<BillerModel> items) {
    }

    @Override
    public void onBillersLoaded(ArrayList<BillerFavorite> items) {
        items.size();
        // A non-empty list shows the list and its title and hands the items to the adapter. An
        // empty list hides both, so nothing from the list is left on screen. A null list would
        // throw at items.size().
        if (!items.isEmpty()) {
            binding.frequentBillersList.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            this.adapter.setItems(items, 2);
            return;
        }
        binding.frequentBillersList.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // The tapped item's bundle must hold a BillerFavorite under "BillerModel". If it does not,
        // getParcelable returns null and the next line throws.
        this.selectedBiller = bundle.getParcelable("BillerModel");
        BillerFavoriteModel request = new BillerFavoriteModel();
        request.setCustomerBillerFavoriteId(this.selectedBiller.getCustomerBillerFavoriteId());
        request.setBillerId(this.selectedBiller.getBillerId());
        // The details request carries only the favourite id and the biller id.
        this.presenter.fetchFavBillerDetails(request);
    }

    @Override
    public void setSelectedBillers(ArrayList<BillerField> items) {
        // Stored first because getSelectedBillerIds and getSelectedBillerNames read this field.
        this.selectedBillers = items;
        BillPayment request = new BillPayment();
        request.setBillerId(this.selectedBiller.getBillerId());
        request.setFieldIds(getSelectedBillerIds());
        request.setFieldvalue(getSelectedBillerNames());
        this.selectPresenter.fetchOutstandingBill(request);
    }

    /**
     * Joins getFiledId of each field with commas and cuts the trailing comma. Ids 3, 8 and 12 give
     * "3,8,12"; no fields give "".
     */
    public String getSelectedBillerIds() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.selectedBillers.size(); i++) {
            sb.append(this.selectedBillers.get(i).getFiledId());
            sb.append(",");
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    /**
     * Joins each field's value, not a name, in the same order as the ids so positions pair up.
     * Values "A1" and "99" give "A1,99".
     */
    public String getSelectedBillerNames() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.selectedBillers.size(); i++) {
            sb.append(this.selectedBillers.get(i).getFieldValue());
            sb.append(",");
        }
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
    }

    @Override
    public void openOutstandingBill(BillerResponse2 BillerResponse2) {
        Bundle bundle = RecyclerUtils.createBundle("cameFrom", "FragmentBillPayment");
        BillerFavorite billerFavoriteModel = this.selectedBiller;
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setBankId(billerFavoriteModel.getBankId());
        sendMoneyDetailsModel.setName(billerFavoriteModel.getName());
        sendMoneyDetailsModel.setNickName(billerFavoriteModel.getAliasName());
        sendMoneyDetailsModel.setImagePath(billerFavoriteModel.getBillerLogoPath());
        sendMoneyDetailsModel.setAccountNo(billerFavoriteModel.getAccountNumber());
        sendMoneyDetailsModel.setTransactionTypeCode("PTB");
        sendMoneyDetailsModel.setBillerId(billerFavoriteModel.getBillerId());
        // The biller came from the favourites list, so the model is flagged as already added.
        sendMoneyDetailsModel.markAlreadyAddedToFav();
        sendMoneyDetailsModel.setCustomerBillerFavoriteId(billerFavoriteModel.getCustomerBillerFavoriteId());
        sendMoneyDetailsModel.setCreditorType(billerFavoriteModel.getCreditorType());
        sendMoneyDetailsModel.setBillerType(billerFavoriteModel.getBillerType());
        sendMoneyDetailsModel.setBillerContent(billerFavoriteModel.getBillerContent());
        // Both strings come from selectedBillers, the list stored by setSelectedBillers.
        sendMoneyDetailsModel.setFieldvalue(getSelectedBillerNames());
        sendMoneyDetailsModel.setFieldIds(getSelectedBillerIds());
        bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
        bundle.putParcelable("OutstandingBillModel", BillerResponse2);
        // Adds BillPaymentFragment2 into fragment_container with the tag FragmentProviderDetails
        // and the bundle built above.
        UiHelper.getInstance().addFragment(this.context, BillPaymentFragment2.newInstance(), "FragmentProviderDetails", bundle, R.id.fragment_container, true);
    }
}
