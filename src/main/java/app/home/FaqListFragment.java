/*
 * Lists FAQ categories and opens a FaqDetailsFragment for the one the user picks. onViewCreated
 * shows the loader, posts an empty body to GetFAQCategory through an ItemListHandler2 whose
 * response class is a raw ArrayList, and then immediately builds the list from the topics field
 * through showTopics. onItemClick pushes the details screen into fragment_container.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.payment.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapter.FaqAdapter;
import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.biller.VoucherListener;
import app.api.ApiCallbacks;
import app.databinding2.FaqListBinding;
import app.listeners.BillerEventListener;
import app.main.UiHelper;
import app.model2.EmptyParcelModel;
import app.model4.FaqCategory;
import app.network.RequestBuilder;
import app.presenter.ItemListHandler2;
import app.util.RecyclerUtils;

public class FaqListFragment extends CoreFragment implements View.OnClickListener,
        BillerEventListener, VoucherListener {
    /**
     * The list that showTopics hands to the adapter. It starts empty, so the first showTopics call
     * shows no rows.
     */
    public ArrayList<FaqCategory> topics = new ArrayList<>();
    public Context context;
    public FaqListBinding binding;
    public FaqAdapter adapter;

    public FaqListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false);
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
        ItemListHandler2 presenter = new ItemListHandler2(this);
        // EmptyParcelModel serializes to a body with no parameters, which is all GetFAQCategory is
        // sent.
        EmptyParcelModel model = new EmptyParcelModel();
        showLoading();
        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(model),
                "CustomerAPI/Miscellaneous/GetFAQCategory"), 68,
                "CustomerAPI/Miscellaneous/GetFAQCategory", new ArrayList<>().getClass(), ApiCallbacks.authToken);
        // Runs right after the request is sent, without waiting for a reply, using the topics
        // field as it stands at that moment.
        showTopics(topics);
    }

    /**
     * Builds a new layout manager and a new FaqAdapter on every call, replacing any earlier
     * adapter. The adapter is constructed from the argument, but updateList is then given the
     * topics field, not the argument.
     */
    public void showTopics(ArrayList<FaqCategory> topics) {
        binding.faqList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FaqAdapter(topics, this);
        binding.faqList.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.faqList);
        adapter.updateList(this.topics);
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // The new fragment gets an empty arguments bundle, and the clicked item's bundle is passed
        // to addFragment separately with the container id. FaqDetailsFragment reads its category
        // under "faqDetailsModel", so the details screen only loads if that key ends up in its
        // arguments.
        Fragment fragment = new FaqDetailsFragment();
        fragment.setArguments(new Bundle());
        UiHelper.getInstance().addFragment(context, fragment,
                "ScanFragment", bundle, R.id.fragment_container, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            // The title here is a fixed literal, unlike the other screens, which take theirs from
            // remote config.
            Analytics.instance.setToolbar(true, "All Help Topics", true,
                    false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setHeaderVisible(true);

        }
    }

}
