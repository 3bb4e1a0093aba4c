/*
 * Runs the bill-payment home screen: a vertical list of all billers, a horizontal strip of
 * favourite billers, and a search box that filters the list. onViewCreated builds the presenters
 * and adapters, then requests the biller list and the customer's favourites; the results arrive
 * through onBillersSaved and onBillersLoaded. A tap reaches onItemClick as a Bundle, and the
 * biller type decides whether the payment screen opens at once, the bill-details screen opens, or
 * a favourite's saved field values are fetched first. In that last case, setSelectedBillers turns
 * the returned fields into an outstanding-bill request, and openOutstandingBill opens the payment
 * screen. Both read selectedBiller, which the tap sets.
 */
package app.billdetails;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapter.BillerAdapter;
import app.adapter.HomeAdapter;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.BillerListCallback;
import app.biller.FavouriteBillerCallback;
import app.biller.OutstandingBillCallback;
import app.databinding2.BillersBinding;
import app.util.RecyclerUtils;
import app.listeners.BillerEventListener;
import app.main.UiHelper;
import app.model2.BillPayment;
import app.model2.BillerFavoriteModel;
import app.model2.CustomerFilterModel;
import app.model2.EmptyParcelModel;
import app.model3.PaymentTransfer;
import app.model4.BillerField;
import app.model4.BillerFavorite;
import app.model4.BillerModel;
import app.model4.BillerResponse2;
import app.network.RequestBuilder;
import app.presenter.ApiCallbackHandler;
import app.presenter.FavBillerHandler;
import app.presenter.FavBillersResponseHandler;
import app.session.SessionManager;
import app.analytics.Analytics;

public class BillPaymentFragment extends CoreFragment implements View.OnClickListener, BillerEventListener, BillerListCallback, OutstandingBillCallback, FavouriteBillerCallback {

    /**
     * Adapter for the horizontal favourites strip, filled by onBillersLoaded.
     */
    public HomeAdapter categoryAdapter;

    public BillerAdapter billerAdapter;

    /**
     * Full biller list from the latest onBillersSaved, which filterBillers searches; it starts
     * empty in onViewCreated, so a search before the response arrives finds nothing.
     */
    public ArrayList<BillerModel> billers;

    public BillersBinding binding;

    public FavBillersResponseHandler billerPresenter;

    public ApiCallbackHandler providerPresenter;

    /**
     * Field entries from the latest setSelectedBillers call; until then the list is empty, so
     * getSelectedIds and getSelectedCodes return "".
     */
    public ArrayList<BillerField> selectedCategories = new ArrayList<>();
    /**
     * Favourite from the latest favourite tap; setSelectedBillers and openOutstandingBill
     * dereference it, so they only work after such a tap.
     */
    public BillerFavorite selectedBiller;

    public FavBillerHandler detailsPresenter;

    /**
     * Set in onAttach and used for adapters and navigation; onResume skips its toolbar setup while
     * this is still null.
     */
    public Context context;

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null but carries no values.
     */
    public static BillPaymentFragment newInstance() {
        BillPaymentFragment fragment = new BillPaymentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned arguments are not stored, so no state is read here.
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (BillersBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_bill_payment, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onClick(View view) {
    }


    @Override
    public final void onBillersLoaded(ArrayList<BillerFavorite> models) {
        // An empty list hides both the strip and its title. With more than ten favourites, only
        // the first ten are shown, followed by an extra item built with 3. That item is added
        // straight to the adapter's items after setItems, so notifyDataSetChanged is needed to
        // show it. For example, 14 favourites give 11 items in the strip.
        if (!models.isEmpty()) {
            binding.frequentBillersList.setVisibility(View.VISIBLE);
            binding.frequentBillersTitle.setVisibility(View.VISIBLE);
            if (models.size() > 10) {
                ArrayList<BillerFavorite> frequentBillers = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    frequentBillers.add(models.get(i));
                }
                categoryAdapter.setItems(frequentBillers, 1);
                BillerFavorite extraItem = new BillerFavorite(3);
                categoryAdapter.items.add(extraItem);
                categoryAdapter.notifyDataSetChanged();
            } else {
                categoryAdapter.setItems(models, 1);
            }
        } else {
            binding.frequentBillersList.setVisibility(View.GONE);
            binding.frequentBillersTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBillersSaved(ArrayList<BillerModel> billers) {
        // The list is stored even when empty, but the adapter only changes for a non-empty list,
        // so an empty response leaves the adapter's previous rows in place.
        this.billers = billers;
        if (!billers.isEmpty()) {
            billerAdapter.billers = billers;
            billerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemClick(Bundle args) {
        binding.searchInput.setText("");
        // The "OnBillerItemClick" value picks the branch: a favourite tap, a plain biller tap, or
        // anything else, which opens the all-favourites screen.
        if (args.getString("OnBillerItemClick").equalsIgnoreCase("OnFavBillerClick")) {
            selectedBiller = args.getParcelable("BillerModel");
            // A favourite whose type matches the remote-config government type, ignoring case,
            // goes straight to the payment screen. Every other favourite first fetches its details
            // by favourite id and biller id, and the flow continues in setSelectedBillers.
            if (!TextUtils.isEmpty(selectedBiller.getBillerType()) && selectedBiller.getBillerType().equalsIgnoreCase(FirebaseRemoteConfig.getInstance().getString("biller_type_government"))) {
                args.putString("cameFrom", "FragmentBillPayment");
                args.putParcelable("SendMoneyDetailsModel", toSendMoneyDetailsFromBiller(selectedBiller));
                UiHelper.getInstance().addFragment(context, BillPaymentFragment2.newInstance(), "FragmentProviderDetails", args, R.id.fragment_container, true);
            } else {
                BillerFavoriteModel request = new BillerFavoriteModel();
                request.setCustomerBillerFavoriteId(selectedBiller.getCustomerBillerFavoriteId());
                request.setBillerId(selectedBiller.getBillerId());
                detailsPresenter.fetchFavBillerDetails(request);
            }
        } else if (args.getString("OnBillerItemClick").equalsIgnoreCase("OnBillerClick")) {
            BillerModel data = args.getParcelable("BillerModel");
            // Kept in the session so that later screens can read the chosen biller.
            SessionManager.getInstance().selectedBillerModel = data;
            // Government billers open the payment screen with a null outstanding bill. Other
            // billers open the bill-details screen, with cameFrom set to "FragmentBillPayment".
            if (!TextUtils.isEmpty(data.getBillerType()) && data.getBillerType().equalsIgnoreCase(FirebaseRemoteConfig.getInstance().getString("biller_type_government"))) {
                args.putString("cameFrom", "FragmentBillDetails");
                args.putParcelable("SendMoneyDetailsModel", toSendMoneyDetails(data));
                args.putParcelable("OutstandingBillModel", null);
                UiHelper.getInstance().addFragment(context, BillPaymentFragment2.newInstance(), "FragmentProviderDetails", args, R.id.fragment_container, true);
            } else {
                args.putString("cameFrom", "FragmentBillPayment");
                args.putParcelable("SendMoneyDetailsModel", toSendMoneyDetails(data));
                Fragment fragment = new BillDetailsFragment();
                fragment.setArguments(new Bundle());
                UiHelper.getInstance().addFragment(context, fragment, "FragmentBillDetails", args, R.id.fragment_container, true);
            }
        } else {
            // Any other click value opens the all-favourites screen, passing on the incoming args.
            Fragment fragment = new AllFavouriteBillersFragment();
            fragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(context, fragment, "FragmentBillDetails", args, R.id.fragment_container, true);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_bill_payment"), true, false, false, "", false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setHeaderVisible(true);
            Analytics.instance.setProgressVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenters are created here, before either request below is sent, because the
        // responses come back through this fragment's callbacks.
        billerPresenter = new FavBillersResponseHandler(this);

        detailsPresenter = new FavBillerHandler(this);

        providerPresenter = new ApiCallbackHandler(this, 3);
        billers = new ArrayList<>();
        binding.billersList.setLayoutManager(new LinearLayoutManager(getContext()));
        billerAdapter = new BillerAdapter(context, this);
        binding.billersList.setAdapter(billerAdapter);
        binding.billersList.setItemAnimator(new DefaultItemAnimator());
        // Horizontal layout for the favourites strip, unlike the vertical full list above.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                getContext(), RecyclerView.HORIZONTAL, false);
        binding.frequentBillersList.setLayoutManager(layoutManager);
        categoryAdapter = new HomeAdapter(context, this);
        binding.frequentBillersList.setAdapter(categoryAdapter);
        RecyclerUtils.setupRecyclerView(binding.frequentBillersList);
        // Request the full biller list
        EmptyParcelModel emptyRequest = new EmptyParcelModel();
        ((CoreFragment) billerPresenter.view).showLoading();
        // Shows the loading state on the presenter's view, which is this fragment, then posts an
        // empty model as JSON to the biller-list endpoint with the current auth token.
        billerPresenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(emptyRequest), "CustomerAPI/Biller/GetBillerList"), 44,
                "CustomerAPI/Biller/GetBillerList", new ArrayList<>().getClass(), ApiCallbacks.authToken);
        CustomerFilterModel customerFilter = new CustomerFilterModel();
        // The favourites request uses the session customer's id and selects all favourites, which
        // fills the strip through onBillersLoaded.
        customerFilter.setCustomerId(SessionManager.getInstance().customerProfile.getCustomerId());
        customerFilter.selectAll();
        billerPresenter.fetchFavBillers(customerFilter);
        // The search watcher is attached last, after billers has been initialised.
        binding.searchInput.addTextChangedListener(new FilterTextWatcher(this));
    }

    @Override
    public final void onItemSelected(int position) {

    }

    @Override
    public final void setSelectedBillers(ArrayList<BillerField> selectedBillerFields) {
        // Stores the returned fields, then asks for the outstanding bill of selectedBiller,
        // sending the comma-joined field ids and values; openOutstandingBill handles the result.
        this.selectedCategories = selectedBillerFields;
        BillPayment request = new BillPayment();
        request.setBillerId(selectedBiller.getBillerId());
        request.setFieldIds(getSelectedIds());
        request.setFieldvalue(getSelectedCodes());
        providerPresenter.fetchOutstandingBill(request);
    }

    /**
     * Appends each field id followed by a comma, then drops the final comma. For example, ids 7
     * and 12 build "7,12," and return "7,12"; no fields return "".
     */
    public final String getSelectedIds() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedCategories.size(); i++) {
            stringBuilder.append(selectedCategories.get(i).getFiledId());
            stringBuilder.append(",");
        }
        String string = "";
        if (stringBuilder.length() > 0) {
            string = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return string;
    }

    /**
     * Joins the field values in the same way and in the same order as getSelectedIds, so the two
     * strings line up by position; values "A1" and "B2" give "A1,B2".
     */
    public final String getSelectedCodes() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedCategories.size(); i++) {
            stringBuilder.append(selectedCategories.get(i).getFieldValue());
            stringBuilder.append(",");
        }
        String string = "";
        if (stringBuilder.length() > 0) {
            string = stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return string;
    }


    @Override
    public final void openOutstandingBill(BillerResponse2 data) {
        // Opens the payment screen with a transfer built from selectedBiller and the current field
        // strings, plus the outstanding bill returned for them.
        Bundle bundle = RecyclerUtils.createBundle("cameFrom", "FragmentBillPayment");
        bundle.putParcelable("SendMoneyDetailsModel", toSendMoneyDetailsFromBiller(selectedBiller));
        bundle.putParcelable("OutstandingBillModel", data);
        UiHelper.getInstance().addFragment(context, BillPaymentFragment2.newInstance(), "FragmentProviderDetails", bundle, R.id.fragment_container, true);
    }

    /**
     * Case-insensitive substring match on each biller name, keeping list order. For example,
     * "elec" matches "Central Electricity". An empty query matches every biller, because
     * contains("") is true.
     */
    public final ArrayList<BillerModel> filterBillers(String searchQuery) {
        ArrayList<BillerModel> filteredData = new ArrayList<>();
        if (!billers.isEmpty()) {
            for (int i = 0; i < billers.size(); i++) {
                if (billers.get(i).getName().toLowerCase().contains(searchQuery.toLowerCase())) {
                    filteredData.add(billers.get(i));
                }
            }
        }
        return filteredData;
    }

    /**
     * Builds a transfer from a plain biller, using its name as the nickname too. The code is "PGB"
     * for the remote-config government type and "PTB" for every other type, including an empty
     * one.
     */
    public final PaymentTransfer toSendMoneyDetails(BillerModel model) {
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setBankId(model.getBankId());
        sendMoneyDetailsModel.setName(model.getName());
        sendMoneyDetailsModel.setNickName(model.getName());
        sendMoneyDetailsModel.setImagePath(model.getBillerLogoPath());
        sendMoneyDetailsModel.setAccountNo(model.getAccountNumber());
        sendMoneyDetailsModel.setTransactionTypeCode(!TextUtils.isEmpty(model.getBillerType()) &&
                model.getBillerType().equalsIgnoreCase(FirebaseRemoteConfig.getInstance().getString("biller_type_government")) ?
                "PGB" : "PTB");
        sendMoneyDetailsModel.setBillerId(model.getBillerId());
        sendMoneyDetailsModel.setCreditorType(model.getCreditorType());
        sendMoneyDetailsModel.setBillerType(model.getBillerType());
        sendMoneyDetailsModel.setBillerContent(model.getBillerContent());
        return sendMoneyDetailsModel;
    }

    /**
     * Builds a transfer from a favourite, using its alias as the nickname, marking it as already a
     * favourite and carrying the favourite id. The field ids and values are whatever the last
     * setSelectedBillers call stored, or "" if it has never run.
     */
    public final PaymentTransfer toSendMoneyDetailsFromBiller(BillerFavorite model) {
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setBankId(model.getBankId());
        sendMoneyDetailsModel.setName(model.getName());
        sendMoneyDetailsModel.setNickName(model.getAliasName());
        sendMoneyDetailsModel.setImagePath(model.getBillerLogoPath());
        sendMoneyDetailsModel.setAccountNo(model.getAccountNumber());
        sendMoneyDetailsModel.setTransactionTypeCode(!TextUtils.isEmpty(model.getBillerType()) &&
                model.getBillerType().equalsIgnoreCase(FirebaseRemoteConfig.getInstance().getString("biller_type_government")) ?
                "PGB" : "PTB");
        sendMoneyDetailsModel.setBillerId(model.getBillerId());
        sendMoneyDetailsModel.markAlreadyAddedToFav();
        sendMoneyDetailsModel.setCustomerBillerFavoriteId(model.getCustomerBillerFavoriteId());
        sendMoneyDetailsModel.setCreditorType(model.getCreditorType());
        sendMoneyDetailsModel.setBillerType(model.getBillerType());
        sendMoneyDetailsModel.setBillerContent(model.getBillerContent());
        sendMoneyDetailsModel.setFieldvalue(getSelectedCodes());
        sendMoneyDetailsModel.setFieldIds(getSelectedIds());
        return sendMoneyDetailsModel;
    }

    @Override
    public final void onAttach(Context context) {
        // Stored before super.onAttach, so the context is available as soon as attachment begins.
        this.context = context;
        super.onAttach(context);
    }
}
