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

import app.databinding2.RechargeListBindingBase;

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
 * Shows prepaid combo packs. When the view is created it attaches a RechargePacksAdapter and calls
 * RechargeListHandler with packType as the request id. Product lists arrive in onBillersChanged,
 * which keeps only products whose sub-category is combopack, gives them the combo-packs icon and
 * hands them to the adapter, or shows the empty text when none match. Tapping a pack forwards its
 * Bundle to navigator.restoreState, so the host must set navigator before any click.
 */
public class ComboPacksFragment extends CoreFragment implements View.OnClickListener, BillerCallback, BillerEventListener {
    public Context context;
    public PayeeStateCallback navigator;
    public RechargePacksAdapter adapter;
    public RechargeListBindingBase binding;
    /**
     * Sent as the id of the recharge-list request.
     */
    public String packType="prepaid";

    public ComboPacksFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_combo_packs, container, false);
        // context is set in onAttach, which runs before onCreateView.
        binding.rechargeRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RechargePacksAdapter(this);
        binding.rechargeRecyclerView.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.rechargeRecyclerView);
        packType = this.packType;
        StringIdModel model = new StringIdModel();
        model.setId(packType);
        RechargeListHandler rechargeListHandler = new RechargeListHandler(this);
        rechargeListHandler.requestRechargeList(model);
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

    /**
     * Changes the matching Product objects in the input list by setting their image path, and
     * returns a new list holding those same objects. The test ignores case, so "ComboPack" and
     * "COMBOPACK" both match, while null or empty sub-categories are skipped.
     */
    public ArrayList<Product> filterPacks(ArrayList<Product> products){
        ArrayList<Product> combos = new ArrayList<>();
        for(int p=0;p<products.size();p++){
            if(products.get(p).getSubCategory()!=null&&!TextUtils.isEmpty(products.get(p).getSubCategory())) {
                if(products.get(p).getSubCategory().toLowerCase(Locale.ROOT).equalsIgnoreCase("combopack")) {
                    products.get(p).setImagePath(com.lorsano.utils.R.drawable.ic_combo_packs);
                    combos.add(products.get(p));
                }
            }
        }
        return combos;
    }
    @Override
    public void onItemClick(Bundle bundle) {
        navigator.restoreState(bundle);
    }

    @Override
    public void onBillersChanged(ArrayList<Product> products) {
        // An empty input list short-circuits before filtering. Otherwise filterPacks runs once for
        // the empty test and again for the adapter, and the second pass sets the same icon and
        // yields an equal list.
        if(products.isEmpty() || filterPacks(products).isEmpty()){
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.rechargeRecyclerView.setVisibility(View.GONE);
        }else {
            adapter.setItems(filterPacks(products));
            binding.emptyText.setVisibility(View.GONE);
            binding.rechargeRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(int position) {

    }
}
