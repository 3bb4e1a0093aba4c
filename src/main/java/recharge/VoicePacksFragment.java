/*
 * Lists voice packs in a single list. onCreateView requests the list keyed by packType, the reply
 * in onBillersChanged is cut down by filterMorePacks, and then either the list or the empty title
 * is shown. A tapped pack's bundle is passed unchanged to parentListener, which
 * RechargePacksFragment sets to a VoicePackSelectListener.
 */
package recharge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorsano.payment.R;

import java.util.ArrayList;
import java.util.Locale;

import app.adapter.RechargePacksAdapter;
import app.base2.CoreFragment;
import app.biller.BillerCallback;
import app.databinding2.BaseRechargePackBinding;
import app.model2.StringIdModel;
import app.model4.Product;
import app.navigation.PayeeStateCallback;
import app.presenter.RechargeListHandler;
import app.util.RecyclerUtils;
import app.listeners.BillerEventListener;

public class VoicePacksFragment extends CoreFragment implements View.OnClickListener, BillerCallback, BillerEventListener {
    public BaseRechargePackBinding binding;
    public Context context;
    public RechargePacksAdapter adapter;
    /**
     * Must be set before any item is tapped, since onItemClick calls it without a null check.
     */
    public PayeeStateCallback parentListener;
    /**
     * Id sent with the list request; it defaults to prepaid.
     */
    public String packType = "prepaid";

    public VoicePacksFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onBillersChanged(ArrayList<Product> billerList) {
        // The list is shown only when filtering leaves at least one pack. An empty reply, or one
        // holding only other categories, shows the title instead.
        if (!billerList.isEmpty()) {
            if (!filterMorePacks(billerList).isEmpty()) {
                adapter.setItems(filterMorePacks(billerList));
                binding.title.setVisibility(View.GONE);
                binding.recycler.setVisibility(View.VISIBLE);
            } else {
                binding.title.setVisibility(View.VISIBLE);
                binding.recycler.setVisibility(View.GONE);
            }
        } else {
            binding.title.setVisibility(View.VISIBLE);
            binding.recycler.setVisibility(View.GONE);
        }
    }

    // keeps packs without a category and the "more" entry, dropping every other category
    public final ArrayList<Product> filterMorePacks(ArrayList<Product> packs) {
        // Example: subcategories null, empty, Data and MORE keep the first, second and fourth, and
        // the last gets the more-packs icon; the match ignores case.
        ArrayList<Product> temp = new ArrayList<>();
        for (int i = 0; i < packs.size(); i++) {
            if (packs.get(i).getSubCategory() != null && !TextUtils.isEmpty(packs.get(i).getSubCategory())) {
                if (packs.get(i).getSubCategory().toLowerCase(Locale.ROOT).equalsIgnoreCase("more")) {
                    packs.get(i).setImagePath(com.lorsano.utils.R.drawable.ic_more_packs);
                    temp.add(packs.get(i));
                }
            } else {
                temp.add(packs.get(i));
            }
        }

        return temp;
    }

    @Override
    public final void onItemSelected(int index) {
        // No-op
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding and adapter are rebuilt and the request is sent again each time a new view
        // is created.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_voice_packs, container, false);

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RechargePacksAdapter(this);
        binding.recycler.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.recycler);

        if (packType != null) {
            this.packType = packType;
            StringIdModel stringIdModel = new StringIdModel();
            stringIdModel.setId(packType);
            new RechargeListHandler(this).requestRechargeList(stringIdModel);
        }

        return binding.getRoot();
    }

    @Override
    public final void onClick(View v) {
        // No-op
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onItemClick(Bundle bundle) {
        // The bundle is forwarded as it is, and the receiver reads its RechargeModel entry.
        parentListener.restoreState(bundle);
    }
}
