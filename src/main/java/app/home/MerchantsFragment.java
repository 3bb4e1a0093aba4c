/*
 * Lists merchant stores page by page and starts a payment to the store the user picks.
 * onViewCreated creates the response handlers and the adapter, requests the first page, and then
 * attaches the search and scroll listeners, which change the shared page and query fields and call
 * loadStores again. Tapping a store sends its merchant and store ids to GetStoreBankDetailsById
 * with MerchantQrInfo as the response type. onFilterApplied turns such a MerchantQrInfo into a
 * PaymentTransfer and opens PayingToDetailsFragment with it.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MerchantAdapter;
import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.FilterCallback;
import app.biller.HeaderListener;
import app.biller.LabelListener;
import app.databinding2.BaseMerchantSearchBinding;
import app.main.UiHelper;
import app.model2.IdValue;
import app.model2.StorePage;
import app.model3.PaymentTransfer;
import app.model4.MerchantQrInfo;
import app.model4.StoreInfo;
import app.model4.StoreListResponse;
import app.network.RequestBuilder;
import app.presenter.ApiResponseHandler;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.SendMoneyResponseHandler;
import app.listeners.BillerEventListener;
import app.util.RecyclerUtils;
import com.lorsano.payment.R;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MerchantsFragment extends CoreFragment implements View.OnClickListener, BillerEventListener, LabelListener, HeaderListener, FilterCallback {
  public BaseMerchantSearchBinding binding;

  public Context context;

  public MerchantAdapter adapter;

  /**
   * Sends the GetStoreList requests built by loadStores.
   */
  public ApiResponseHandler storeListPresenter;

  public StoreInfo merchant;

  /**
   * Sends the bank-details request for the tapped store in onItemClick.
   */
  public SendMoneyResponseHandler bankDetailsPresenter;

  public MultiStatusResponseHandler presenter;

  /**
   * Copied into the transfer's QR code field by toSendMoneyDetails; it starts empty.
   */
  public String name;

  public static final int defaultFilter = 0;

  /**
   * One-based page number sent with each store-list request. The constructor sets it to 1, a
   * search resets it to 1, and LoadMoreScrollListener adds one before loading more.
   */
  public int page;

  /**
   * Store-name filter; "All" is sent whenever the search field is empty.
   */
  public String query;

  /**
   * Starts at 1, so LoadMoreScrollListener's pageSize >= 20 test stays false unless something
   * raises it.
   */
  public int pageSize;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned root to the container
    // itself.
    this.binding = (BaseMerchantSearchBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_merchants, container, false);
    return this.binding.getRoot();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getArguments();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.storeListPresenter = new ApiResponseHandler(this, 3);
    this.bankDetailsPresenter = new SendMoneyResponseHandler(this, 3);
    this.presenter = new MultiStatusResponseHandler(this, 6);
    RecyclerView recyclerView = this.binding.recycler;
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    this.adapter = new MerchantAdapter(this);
    recyclerView = this.binding.recycler;
    recyclerView.setAdapter(this.adapter);
    RecyclerUtils.setupRecyclerView(this.binding.recycler);
    // The first load uses the constructor defaults, page 1 and "All", before any listener can
    // change them.
    this.loadStores(this.query);
    this.binding.searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
    this.binding.searchField.addTextChangedListener(new SearchTextWatcher(this));
    this.binding.recycler.addOnScrollListener(new LoadMoreScrollListener(this));
  }

  @Override
  public final void onItemClick(Bundle bundle) {
    // Reads the bundle's "merchantModel" entry; when it is missing, no request is sent.
    this.merchant = (StoreInfo)bundle.getParcelable("merchantModel");
    if (this.merchant != null) {
      Long merchantId = this.merchant.getMerchantId();
      String storeId = this.merchant.getStoreId();
      // IdValue carries the merchant id as id and the store id as value, and Gson turns it into
      // the request body.
      IdValue idValue = new IdValue();
      idValue.setId(merchantId);
      idValue.setValue(storeId);
      SendMoneyResponseHandler handler = this.bankDetailsPresenter;
      ((CoreFragment)(HeaderListener)handler.view).showLoading();
      handler.sendRequest(RequestBuilder.getInstance().buildRequest((new Gson()).toJson(idValue), "CustomerAPI/Merchant/GetStoreBankDetailsById"), 66, "CustomerAPI/Merchant/GetStoreBankDetailsById", MerchantQrInfo.class, ApiCallbacks.authToken);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("lbl_merchants"), true, false, false, "", false);
    Analytics.instance.setBackVisible(false);
    Analytics.instance.setNextVisible(false);
    Analytics.instance.setHeaderVisible(true);
    Analytics.instance.setProgressVisible(false);
    UiHelper.getInstance().setStatusBarIconsDark(this.requireActivity(), this.getView());
  }

  /**
   * The caller chooses the filter, but the page comes from the page field. For example, after two
   * load-more triggers page is 3, and the filter is whatever query held.
   */
  public final void loadStores(String searchFilter) {

    StorePage storePage = new StorePage();
    storePage.setPageNo(this.page);
    storePage.setStoreName(searchFilter);
    ApiResponseHandler handler = this.storeListPresenter;
    ((CoreFragment)(LabelListener)handler.view).showLoading();
    handler.sendRequest(RequestBuilder.getInstance().buildRequest((new Gson()).toJson(storePage), "CustomerAPI/Merchant/GetStoreList"), 64, "CustomerAPI/Merchant/GetStoreList", StoreListResponse.class, ApiCallbacks.authToken);

  }

  /**
   * toType fills both the to-type and the creditor type, toId becomes the customer account id,
   * name becomes the QR code, and the transaction type code is fixed to "SAP".
   */
  public final PaymentTransfer toSendMoneyDetails(MerchantQrInfo merchantQrInfo) {
    PaymentTransfer paymentTransfer = new PaymentTransfer();
    paymentTransfer.setToType(merchantQrInfo.getResMerchantDetails().getToType());
    paymentTransfer.setTransactionAmount(merchantQrInfo.getResMerchantDetails().getTransactionAmount());
    paymentTransfer.setEmailId(merchantQrInfo.getResMerchantDetails().getEmailId());
    paymentTransfer.setDependentId(merchantQrInfo.getResMerchantDetails().getDependentId());
    paymentTransfer.setCustomerAccountId(merchantQrInfo.getResMerchantDetails().getToId());
    paymentTransfer.setBankId(merchantQrInfo.getResMerchantDetails().getCreditorBankId());
    paymentTransfer.setName(merchantQrInfo.getResMerchantDetails().getCreditorName());
    paymentTransfer.setAccountNo(merchantQrInfo.getResMerchantDetails().getCreditorAccountNumber());
    paymentTransfer.setMobileNo(merchantQrInfo.getResMerchantDetails().getCreditorMobileNumber());
    paymentTransfer.setBankName(merchantQrInfo.getResMerchantDetails().getCreditorBankName());
    paymentTransfer.setIsDeregistered(merchantQrInfo.getResMerchantDetails().getIsDeregistered());
    paymentTransfer.setCreditorType(merchantQrInfo.getResMerchantDetails().getToType());
    paymentTransfer.setQrCode(this.name);
    paymentTransfer.setTransactionTypeCode("SAP");
    paymentTransfer.setField62AdditionalInfoModel(merchantQrInfo.getField62AdditionalInfoModel());
    return paymentTransfer;
  }


  @Override
  public final void onQueryChanged(String storeName) {
    // Ignores storeName and only shows the Remote Config message err_store_qr.
    this.showMessage(FirebaseRemoteConfig.getInstance().getString("err_store_qr"));
  }

  @Override
  public final void onItemSelected(int position) {
  }

  public MerchantsFragment() {
    new ArrayList<>();
    this.name = "";
    this.page = 1;
    this.query = "All";
    this.pageSize = 1;
  }

  @Override
  public final void onFilterApplied(MerchantQrInfo merchantQrInfo) {
    // Tags the origin under "cameFrom" and carries the built transfer under
    // "SendMoneyDetailsModel" for the next screen.
    Bundle arguments = RecyclerUtils.createBundle("cameFrom", "MerchantsFragment");
    arguments.putParcelable("SendMoneyDetailsModel", this.toSendMoneyDetails(merchantQrInfo));
    UiHelper.getInstance().addFragment(this.context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", arguments, R.id.fragment_container, true);
  }

  @Override
  public final void onAttach(Context context) {
    // Used by onFilterApplied's navigation and by SearchEditorActionListener to hide the keyboard;
    // it is set before super.onAttach runs.
    this.context = context;
    super.onAttach(context);
  }

  public static MerchantsFragment newInstance() {
    MerchantsFragment merchantsFragment = new MerchantsFragment();
    Bundle arguments = new Bundle();
    // An empty arguments bundle is attached so that getArguments in onCreate has a bundle to
    // return.
    merchantsFragment.setArguments(arguments);
    return merchantsFragment;
  }

  @Override
  public final void onClick(View view) {
  }

}
