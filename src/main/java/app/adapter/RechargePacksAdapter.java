/*
 * RecyclerView adapter for recharge packs, where each row, inflated from item_recharge_packs,
 * shows a Product's validity, price, name, data, voice and SMS allowances and an icon. A tap sends
 * that Product to the listener under RechargeModel. setItems replaces the list and calls
 * notifyDataSetChanged, so every row is bound again. An allowance that is null, empty or exactly 0
 * hides its view.
 */
package app.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.main.AppUtils;

import java.util.List;

import app.databinding2.BaseRechargeDetailBinding;

import app.model4.Product;

import app.listeners.BillerEventListener;

public final class RechargePacksAdapter extends RecyclerView.Adapter {
    public List<Product> items;
    public BillerEventListener listener;

    public RechargePacksAdapter(BillerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RechargePackHolder packHolder = (RechargePackHolder) viewHolder;

        Product rechargeModel = this.items.get(position);

        packHolder.binding.executePendingBindings();
        packHolder.binding.bindData();

        long validity = rechargeModel.getValidity();
        String str = "Validity: ";
        // A validity of 1 or less takes the singular. For example, 1 becomes "Validity: 1 Day" and
        // 30 becomes "Validity: 30 Days".
        String validityString = str + rechargeModel.getValidity() + (validity <= 1 ? " Day" : " Days");
        packHolder.binding.validityView.setText(validityString);
        // The price is turned into a string before formatCurrency and is prefixed with the
        // remote-config currency label and a space.
        packHolder.binding.valueView.setText(FirebaseRemoteConfig.getInstance().getString("lbl_rs") + " " + AppUtils.getInstance().formatCurrency(String.valueOf(rechargeModel.getPrice())));
        // Only a non-empty friendly name is written to nameView; otherwise the view is not
        // touched.
        if (rechargeModel.getFriendlyName() != null && !TextUtils.isEmpty(rechargeModel.getFriendlyName()) && !rechargeModel.getFriendlyName().equalsIgnoreCase("")) {
            packHolder.binding.nameView.setText(rechargeModel.getFriendlyName());
        }
        // Data is hidden when it is null, empty or exactly the string 0. A value such as "0 MB"
        // differs from "0", so it is still shown as "Data: 0 MB".
        if (rechargeModel.getData() == null || TextUtils.isEmpty(rechargeModel.getData()) || rechargeModel.getData().equalsIgnoreCase("") || rechargeModel.getData().equalsIgnoreCase("0")) {
            packHolder.binding.dataView.setVisibility(View.GONE);
        } else {
            packHolder.binding.dataView.setVisibility(View.VISIBLE);
            packHolder.binding.dataView.setText("Data: " + rechargeModel.getData());
        }
        // Voice follows the same rule and is shown after "Voice: ", and the SMS check below does
        // the same with "SMS: ".
        if (rechargeModel.getVoice() == null || TextUtils.isEmpty(rechargeModel.getVoice()) || rechargeModel.getVoice().equalsIgnoreCase("") || rechargeModel.getVoice().equalsIgnoreCase("0")) {
            packHolder.binding.talktimeView.setVisibility(View.GONE);
        } else {
            packHolder.binding.talktimeView.setVisibility(View.VISIBLE);
            packHolder.binding.talktimeView.setText("Voice: " + rechargeModel.getVoice());
        }
        if (rechargeModel.getSms() == null || TextUtils.isEmpty(rechargeModel.getSms()) || rechargeModel.getSms().equalsIgnoreCase("") || rechargeModel.getSms().equalsIgnoreCase("0")) {
            packHolder.binding.smsView.setVisibility(View.GONE);
        } else {
            packHolder.binding.smsView.setVisibility(View.VISIBLE);
            packHolder.binding.smsView.setText("SMS: " + rechargeModel.getSms());
        }
        // getImagePath must return a drawable resource ID, because it is passed to
        // setImageResource.
        packHolder.binding.frameIcon.setImageResource(rechargeModel.getImagePath());
    }

    public final void setItems(List<Product> list) {
        this.items = list;

        // notifyDataSetChanged rebinds every visible row, and a null list shows no rows through
        // getItemCount.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List<Product> list = this.items;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemViewType) {
        BaseRechargeDetailBinding detailsBinding = (BaseRechargeDetailBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_recharge_packs, viewGroup, false);

        return new RechargePackHolder(detailsBinding);
    }

    public final class RechargePackHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BaseRechargeDetailBinding binding;

        public RechargePackHolder(BaseRechargeDetailBinding paramView) {
            super(paramView.getRoot());
            this.binding = paramView;
            // The listener is registered once per holder here, and onClick reads the position only
            // when the tap happens.
            this.itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View paramVariant) {
            BillerEventListener eventListener = RechargePacksAdapter.this.listener;
            Bundle bundle = new Bundle();
            bundle.putParcelable("RechargeModel", RechargePacksAdapter.this.items.get(this.getAdapterPosition()));
            eventListener.onItemClick(bundle);
        }
    }
}
