/*
 * Shows a paged list of transactions from the TransactionHistory GetTransactionsListForCredited
 * endpoint, covering the month up to now. onCreateView only inflates the layout; onViewCreated
 * works out the dates, wires the RecyclerView and adapter, requests page 1 and attaches
 * CreditedScrollListener. That listener bumps the public currentPage and reuses the status and
 * date fields to fetch later pages. onDetailLoaded replaces the rows for page 1 and appends them
 * for later pages, and tapping a row opens the transaction detail screen.
 */
package app.transaction;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.TransactionAdapter;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.DetailCallback;
import androidx.core.content.ContextCompat;
import app.constants.DateFormatPattern;
import app.databinding2.AbstractTransactionsBinding;
import app.analytics.Analytics;
import app.listeners.BillerEventListener;
import app.main.UiHelper;
import app.model2.DateRangeFilter;
import app.model4.TransactionList;
import app.network.RequestBuilder;
import app.presenter.PaymentCallbacks;
import app.util.RecyclerUtils;

import com.lorsano.payment.R;
import com.lorsano.sendandrequestmoney.PreviousTransactionalDetailsFragment;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CreditedTransactionFragment extends CoreFragment implements DetailCallback, BillerEventListener {
    public TransactionAdapter adapter;
    public AbstractTransactionsBinding binding;
    public Context context;
    /**
     * Page most recently requested, starting at 1. onDetailLoaded uses it to decide between
     * replacing and appending rows.
     */
    public int currentPage = 1;
    public String endDate;
    public PaymentCallbacks presenter;
    public String startDate;
    public String status = "ALL";
    /**
     * Row count from the last non-empty response. The scroll listener loads more only while this
     * is 20 or more.
     */
    public int totalPages = 1;

    @Override
    public void onAttach(Context context2) {
        // Used for the layout manager, the adapter and the detail navigation. onResume does
        // nothing while it is null.
        this.context = context2;
        super.onAttach(context2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AbstractTransactionsBinding binding2 = (AbstractTransactionsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_credited, container, false);
        this.binding = binding2;
        return binding2.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.context != null) {
            Analytics.instance.setToolbar(false, "", false, false, false, "", false);
            Analytics.instance.setBackVisible(true);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
            requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(this.context, R.color.black));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar fromCal = Calendar.getInstance();
        // Field 2 is Calendar.MONTH, so the start date is one calendar month before the current
        // moment, and the end date is the current moment.
        fromCal.add(2, -1);
        this.startDate = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue()).format(fromCal.getTime());
        this.endDate = new SimpleDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue(), Locale.getDefault()).format(Calendar.getInstance().getTime());
        this.presenter = new PaymentCallbacks(this, 0);
        this.binding.rvList.setLayoutManager(new LinearLayoutManager(this.context));
        this.adapter = new TransactionAdapter(this.context, this);
        this.binding.rvList.setAdapter(this.adapter);
        RecyclerUtils.setupRecyclerView(this.binding.rvList);
        // Page 1 is requested before the scroll listener is added on the next line.
        loadTransactions(this.currentPage, this.status, this.startDate, this.endDate);
        this.binding.rvList.addOnScrollListener(new CreditedScrollListener(this));
    }

    /**
     * Records page and status in the fields the scroll listener reads, then builds a
     * DateRangeFilter with page, status and date range. The filter is serialized with Gson and
     * posted to the credited endpoint with the auth token, and the result comes back through
     * onDetailLoaded. A new PaymentCallbacks is created on every call.
     */
    public final void loadTransactions(int page, String status2, String startDate2, String endDate2) {
        this.currentPage = page;
        this.status = status2;
        this.presenter = new PaymentCallbacks(this, 0);
        DateRangeFilter request = new DateRangeFilter();
        request.setPageNo(page);
        request.setStatus(status2);
        request.setFromDate(startDate2);
        request.setToDate(endDate2);
        PaymentCallbacks presenter = this.presenter;
        ((DetailCallback) presenter.view).showLoading();
        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), "CustomerAPI/TransactionHistory/GetTransactionsListForCredited"), 50,
                "CustomerAPI/TransactionHistory/GetTransactionsListForCredited", TransactionList.class, ApiCallbacks.authToken);
    }

    @Override
    public void onDetailLoaded(TransactionList model) {
        // A null, list-less or empty response shows tvEmpty in place of the list only on page 1.
        // On later pages it is ignored, so earlier rows stay on screen and totalPages is not
        // changed.
        if (model == null || model.getTransactionLists() == null || model.getTransactionLists().isEmpty()) {
            if (this.currentPage == 1) {
                this.binding.tvEmpty.setVisibility(0);
                this.binding.rvList.setVisibility(8);
                return;
            }
            return;
        }
        // For example, a rowCount of 30 sets totalPages to 30, so reaching the bottom asks for the
        // next page; 8 ends paging.
        this.totalPages = model.getRowCount();
        this.binding.rvList.setVisibility(0);
        this.binding.tvEmpty.setVisibility(8);
        if (this.currentPage == 1) {
            this.adapter.setItems(model.getTransactionLists());
            // After the first page replaces the adapter's items, the list scrolls back to the top
            // 100 ms later on the main looper.
            new Handler(Looper.getMainLooper()).postDelayed(() -> this.binding.rvList.smoothScrollToPosition(0), 100);
            return;
        }
        this.adapter.appendItems(model.getTransactionLists());
    }

    @Override
    public void onDetailClosed() {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // Resetting to page 1 makes the next response handled here replace the list rather than
        // append to it.
        this.currentPage = 1;
        // The origin tag is the same string AllTransactionFragment passes to the detail screen.
        bundle.putString("cameFrom", "AllTransactionFragment");
        UiHelper.getInstance().addFragment(this.context, PreviousTransactionalDetailsFragment.newInstance(), "PreviousTransactionalDetailsFragment", bundle, R.id.fragment_container, true);
    }
}
