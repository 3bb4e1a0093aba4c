package recharge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RechargePacksAdapter;

import app.base2.CoreFragment;

import app.biller.BillerCallback;

import app.databinding2.RechargePackBinding;

import app.model2.StringIdModel;

import app.model4.Product;

import app.navigation.PayeeStateCallback;

import app.presenter.RechargeListHandler;

import com.lorsano.payment.R;

import app.util.RecyclerUtils;

import java.util.ArrayList;
import java.util.Locale;

import app.listeners.BillerEventListener;

/**
 * Shows prepaid data packs. When the view is created it attaches a RechargePacksAdapter and, if
 * packType is not null, calls RechargeListHandler with packType as the request id. Product lists
 * arrive in onBillersChanged, which keeps only products whose sub-category is dataPack, gives them
 * the data-packs icon and passes them to the adapter, or shows noPackLabel when none match.
 * Tapping a pack forwards its Bundle to navigator.restoreState, so the host must set navigator
 * before any click.
 */
public class RechargeDataFragment extends CoreFragment implements View.OnClickListener, BillerCallback, BillerEventListener {
    public Context context;
    public PayeeStateCallback navigator;
    public RechargePacksAdapter adapter;
    public RechargePackBinding binding;
    /**
     * Defaults to prepaid; setting it to null before the view is created skips the list request
     * entirely.
     */
    public String packType="prepaid";

    public RechargeDataFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_data_packs, container, false);
        // context is set in onAttach, which runs before onCreateView.
        binding.rechargePackList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RechargePacksAdapter(this);
        binding.rechargePackList.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.rechargePackList);
        // With a null type no request is made, so the adapter never receives items.
        if (packType != null) {
            packType = this.packType;
            StringIdModel model = new StringIdModel();
            model.setId(packType);
            RechargeListHandler rechargeListHandler = new RechargeListHandler(this);
            rechargeListHandler.requestRechargeList(model);
        }

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(@NonNull Context activty) {
        this.context = activty;
        super.onAttach(activty);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(Bundle bundle) {
        navigator.restoreState(bundle);
    }

    /**
     * Changes each matching Product in the input list by setting its image path, and returns a new
     * list of those same objects. Matching ignores case, so "datapack" and "DATAPACK" both pass,
     * while null or empty sub-categories are skipped.
     */
    public ArrayList<Product> filterDataPacks(ArrayList<Product> products) {
        ArrayList<Product> dataPacks =new ArrayList<>();
        for(int d=0;d<products.size();d++){
            if(products.get(d).getSubCategory()!=null&&!TextUtils.isEmpty(products.get(d).getSubCategory())) {
                if (products.get(d).getSubCategory().toLowerCase(Locale.ROOT).equalsIgnoreCase("dataPack")) {
                    products.get(d).setImagePath(com.lorsano.utils.R.drawable.ic_data_packs);
                    dataPacks.add(products.get(d));
                }
            }
        }
        return dataPacks;
    }
    @Override
    public void onBillersChanged(ArrayList<Product> products) {
        // An empty input short-circuits before filtering. Otherwise the filter runs twice, and the
        // second pass sets the same icon again and yields an equal list for the adapter.
        if(products.isEmpty() || filterDataPacks(products).isEmpty()){
            binding.noPackLabel.setVisibility(View.VISIBLE);
            binding.rechargePackList.setVisibility(View.GONE);
        }else {
            // Only a non-empty filtered list reaches the adapter, so the list is shown and the
            // label hidden together.
            adapter.setItems(filterDataPacks(products));
            binding.noPackLabel.setVisibility(View.GONE);
            binding.rechargePackList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(int position) {

    }
}
