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

import app.listeners.BillerEventListener;

/**
 * The "Add-on" tab: shows only the add-on packs out of the recharge products requested for
 * packType. It has no layout of its own and uses the data-pack list layout.
 */
public class AddOnPacksFragment extends CoreFragment implements View.OnClickListener, BillerCallback, BillerEventListener {
    public Context context;
    public PayeeStateCallback navigator;
    public RechargePacksAdapter adapter;
    public RechargePackBinding binding;
    /**
     * Sent as the request id. Defaults to "prepaid".
     */
    public String packType = "prepaid";

    public AddOnPacksFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_data_packs, container, false);
        binding.rechargePackList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RechargePacksAdapter(this);
        binding.rechargePackList.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.rechargePackList);
        if (packType != null) {
            StringIdModel model = new StringIdModel();
            model.setId(packType);
            new RechargeListHandler(this).requestRechargeList(model);
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // navigator is set by RechargePacksFragment before the tab is shown.
        navigator.restoreState(bundle);
    }

    /**
     * Keeps products whose subcategory equals "addOnPack" ignoring case. Null or empty
     * subcategories are skipped.
     */
    public ArrayList<Product> filterAddOnPacks(ArrayList<Product> products) {
        ArrayList<Product> addOnPacks = new ArrayList<>();
        for (Product product : products) {
            if (!TextUtils.isEmpty(product.getSubCategory()) && product.getSubCategory().equalsIgnoreCase("addOnPack")) {
                addOnPacks.add(product);
            }
        }
        return addOnPacks;
    }

    @Override
    public void onBillersChanged(ArrayList<Product> products) {
        ArrayList<Product> addOnPacks = filterAddOnPacks(products);
        // The empty label shows when nothing came back or no product is an add-on pack.
        if (addOnPacks.isEmpty()) {
            binding.noPackLabel.setVisibility(View.VISIBLE);
            binding.rechargePackList.setVisibility(View.GONE);
        } else {
            adapter.setItems(addOnPacks);
            binding.noPackLabel.setVisibility(View.GONE);
            binding.rechargePackList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(int position) {
    }
}
