/*
 * Shows the recharge packs for one number and opens the confirm screen for the pack picked. In the
 * PREPAID flow, four child pack fragments sit in a tabbed ViewPager, and each is given a select
 * listener that calls back into openRechargeConfirm. In the AIRBOXPREPAID flow, a single list is
 * filled through onBillersChanged, and a tap arrives in onItemClick. Both paths end in
 * openRechargeConfirm, which combines the chosen Product with cameFrom and mobileNumber taken from
 * the arguments.
 */
package recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.adapter.RechargePacksAdapter;
import app.base2.CoreFragment;
import app.biller.BillerCallback;
import app.databinding2.RechargeTabsBinding;
import app.main.UiHelper;
import app.model2.StringIdModel;
import app.model3.PaymentTransfer;
import app.model4.Product;
import app.presenter.RechargeListHandler;
import app.constants.Messages;
import app.listeners.BillerEventListener;
import app.analytics.Analytics;
import app.util.RecyclerUtils;

import java.util.ArrayList;

public class RechargePacksFragment extends CoreFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, BillerCallback, BillerEventListener {

    public RechargeTabsBinding binding;
    public View rootView;
    public Context context;
    public String amount;
    public String cameFrom;
    public String mobileNumber;
    /**
     * True only in the AIRBOXPREPAID flow; it is copied into the transfer as the Airbox flag.
     */
    public boolean isAirbox = false;
    public String packLabel;
    public Long packId;
    /**
     * Created only in the AIRBOXPREPAID branch, so onBillersChanged depends on that flow having
     * run.
     */
    public RechargePacksAdapter airboxAdapter;
    /**
     * The four tab fragments are built once in the PREPAID branch and handed out as they are by
     * the pager adapter.
     */
    public ComboPacksFragment comboPacksFragment;
    public RechargeDataFragment rechargeDataFragment;
    public AddOnPacksFragment addOnPacksFragment;
    public VoicePacksFragment voicePacksFragment;

    public static final int DEFAULT_TAB = 0;

    public RechargePacksFragment() {
        // Required empty public constructor
    }

    /**
     * Serves the four prebuilt tab fragments in a fixed order: combo, data, add-on and voice.
     * Messages.PACK_TAB_TITLES needs at least four entries, one per position, since getPageTitle
     * indexes it directly.
     */
    public final class PacksPagerAdapter extends FragmentStatePagerAdapter {
        public PacksPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Because getCount returns 4, only positions 0 to 3 are asked for. The fields must be
            // set before the adapter is attached, or null is returned.
            switch (position) {
                case 0:
                    return comboPacksFragment;
                case 1:
                    return rechargeDataFragment;
                case 2:
                    return addOnPacksFragment;
                case 3:
                    return voicePacksFragment;
                default:
                    return null;
            }
        }

        @Override
        public final int getCount() {
            return 4;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return Messages.PACK_TAB_TITLES[position];
        }
    }

    public PacksPagerAdapter pagerAdapter;

    @Override
    public final void onBillersChanged(ArrayList<Product> billerList) {
        // Each product gets the Airbox list icon before the list goes to the adapter. An empty
        // list leaves the current items in place.
        if (!billerList.isEmpty()) {
            for (int i = 0; i < billerList.size(); i++) {
                billerList.get(i).setImagePath(com.lorsano.utils.R.drawable.ic_airbox_list_prepaid);
            }
            airboxAdapter.setItems(billerList);
        }
    }

    @Override
    public final void onItemSelected(int index) {
        // No-op
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // No-op
    }

    @Override
    public final void onPageScrolled(int position, float arg1, int arg2) {
        // No-op
    }

    @Override
    public final void onPageSelected(int position) {
        // No-op
    }

    @Override
    public final void onItemClick(Bundle bundle) {
        openRechargeConfirm(bundle.getParcelable("RechargeModel"));
    }

    /**
     * Turns a chosen Product into a PaymentTransfer. The price becomes the amount text, and the
     * transfer takes the product id, the mobile number from the arguments, an airtime flag that is
     * always false, the Airbox flag and a label. PREPAID uses the product name as the label, and
     * any other flow uses Airbox recharge.
     */
    public final void openRechargeConfirm(Product rechargeDetial) {
        // rechargeDetial must be non-null, so a bundle without a RechargeModel entry makes this
        // line throw.
        amount = String.valueOf(rechargeDetial.getPrice());
        packId = rechargeDetial.getProductId();
        if (cameFrom.equalsIgnoreCase("PREPAID")) {
            packLabel = rechargeDetial.getProductName();
        } else {
            packLabel = "Airbox recharge";
        }

        Bundle args = new Bundle();
        PaymentTransfer sendMoneyDetails = new PaymentTransfer();
        sendMoneyDetails.setProductId(packId);
        sendMoneyDetails.setMobileNo(mobileNumber);
        sendMoneyDetails.setIsAirtime(false);
        sendMoneyDetails.setIsAirbox(isAirbox);
        sendMoneyDetails.setSelectedRechargePack(packLabel);
        sendMoneyDetails.setTransactionTypeCode("RCG");
        sendMoneyDetails.setAmount(amount);
        sendMoneyDetails.setCreditorType("Recharge");

        // These are the same keys RechargeFragment uses, so the confirm screen gets one shape of
        // arguments from both screens.
        args.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
        args.putString("cameFrom", cameFrom);
        UiHelper.getInstance().addFragment(context, ConfirmTransferFragment.newInstance(),
                "RechargeConfirmDetailsFragment", args, R.id.fragment_container, true);
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cameFrom = getArguments().getString("cameFrom");
            this.mobileNumber = getArguments().getString("mobileNumber");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Built only once; later calls return the cached view, so the child fragments and adapters
        // are not recreated.
        if (rootView == null) {
            binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_packs, container, false);
            rootView = binding.getRoot();

            // cameFrom must be non-null. Other values build nothing and leave both containers as
            // the layout sets them.
            switch (cameFrom) {
                case "PREPAID":
                    isAirbox = false;
                    binding.tabsContainer.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    comboPacksFragment = new ComboPacksFragment();
                    comboPacksFragment.setArguments(new Bundle());
                    rechargeDataFragment = new RechargeDataFragment();
                    rechargeDataFragment.setArguments(new Bundle());
                    addOnPacksFragment = new AddOnPacksFragment();
                    addOnPacksFragment.setArguments(new Bundle());
                    voicePacksFragment = new VoicePacksFragment();
                    voicePacksFragment.setArguments(new Bundle());
                    // Each tab gets its own listener that forwards the picked pack back to this
                    // fragment; the voice tab stores it in a differently named field.
                    comboPacksFragment.navigator = new ComboPackSelectListener(this);
                    rechargeDataFragment.navigator = new DataPackSelectListener(this);
                    addOnPacksFragment.navigator = new AddOnPackSelectListener(this);
                    voicePacksFragment.parentListener = new VoicePackSelectListener(this);

                    // Tab labels come from getPageTitle once the adapter is attached to the pager.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    pagerAdapter = new PacksPagerAdapter(getChildFragmentManager());
                    // Keeps up to two pages on each side of the current one alive, so neighbouring
                    // tabs are not rebuilt when swiping.
                    binding.viewPager.setOffscreenPageLimit(2);
                    binding.viewPager.setAdapter(pagerAdapter);
                    binding.viewPager.addOnPageChangeListener(this);
                    break;
                case "AIRBOXPREPAID":
                    isAirbox = true;
                    binding.tabsContainer.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);

                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    airboxAdapter = new RechargePacksAdapter(this);
                    binding.recyclerView.setAdapter(airboxAdapter);
                    RecyclerUtils.setupRecyclerView(binding.recyclerView);

                    // The list is requested with cameFrom as its id, and the handler is given this
                    // fragment as its callback.
                    StringIdModel stringIdModel = new StringIdModel();
                    stringIdModel.setId(cameFrom);
                    new RechargeListHandler(this).requestRechargeList(stringIdModel);
                    break;
            }
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            String title = "";
            // The title key follows the flow; any other value leaves the title empty.
            switch (cameFrom) {
                case "PREPAID":
                    title = FirebaseRemoteConfig.getInstance().getString("ttl_available_packs");
                    break;
                case "AIRBOXPREPAID":
                    title = FirebaseRemoteConfig.getInstance().getString("ttl_available_airbox_packs");
                    break;
            }
            Analytics.instance.setToolbar(true, title, true, false, false, "", false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setBackVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public final void onClick(View v) {
        // No-op
    }
}
