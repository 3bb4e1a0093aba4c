/*
 * Shows the questions of one FAQ category. onCreate reads the category from the "faqDetailsModel"
 * argument. onViewCreated then shows the loader, posts that category's id to GetFAQsFromCategory
 * through the ResponseRouter, and attaches a FaqDetailsAdapter to the list. The click and
 * selection callbacks do nothing.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.adapter.FaqDetailsAdapter;
import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.biller.UserListener;
import app.api.ApiCallbacks;
import app.databinding2.FaqCategoryBinding;
import app.listeners.BillerEventListener;
import app.main.UiHelper;
import app.model3.LongIdHolder;
import app.model4.FaqCategory;
import app.model4.FaqResponse;
import app.network.RequestBuilder;
import app.presenter.ResponseRouter;
import app.util.RecyclerUtils;

public class FaqDetailsFragment extends CoreFragment implements View.OnClickListener,
        BillerEventListener, UserListener {
    public FaqCategory faqItem;
    public FaqCategoryBinding binding;
    public Context context;
    public FaqDetailsAdapter adapter;
    public ResponseRouter presenter;

    public FaqDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        // context is stored before the superclass call, and onResume checks it before touching the
        // shared toolbar.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without this argument faqItem stays null and onViewCreated throws on
            // getFaqCatagoryId. The fragment therefore has to be created with a parcelable stored
            // under this key.
            this.faqItem = getArguments().getParcelable("faqDetailsModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ResponseRouter(this,
                1);
        // Only the category id goes into the request; Gson turns the holder into the JSON body.
        LongIdHolder idHolder = new LongIdHolder();
        idHolder.setId(faqItem.getFaqCatagoryId());
        ((CoreFragment) presenter.view).showLoading();
        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(
                new Gson().toJson(idHolder), "CustomerAPI/Miscellaneous/GetFAQsFromCategory"),
                68, "CustomerAPI/Miscellaneous/GetFAQsFromCategory",
                FaqResponse.class, ApiCallbacks.authToken);

        // The list's layout manager and adapter are set after the request has been sent. The
        // adapter is built with no arguments and is kept in a field.
        binding.faqList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FaqDetailsAdapter();
        binding.faqList.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.faqList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared toolbar on each resume with the FAQ title from remote config and hides
        // the back and next buttons. This is skipped until onAttach has set context.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().
                    getString("lbl_faqs"), true,
                    false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setHeaderVisible(true);

        }
    }

    @Override
    public void onItemClick(Bundle bundle) {

    }

}
