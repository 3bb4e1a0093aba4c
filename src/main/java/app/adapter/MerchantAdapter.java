/*
 * RecyclerView adapter that lists stores, each row inflated from item_merchant and showing the
 * store's name and mobile number. A tapped row is reported to a BillerEventListener as a Bundle
 * that holds that store under the key merchantModel. The caller assigns items directly, and no
 * method here notifies the view of changes.
 */
package app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

import java.util.ArrayList;

import app.databinding2.MerchantInfoBinding;

import app.model4.StoreInfo;

import app.listeners.BillerEventListener;

public final class MerchantAdapter extends RecyclerView.Adapter {
    public ArrayList<StoreInfo> items;
    public BillerEventListener listener;

    public MerchantAdapter(BillerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MerchantHolder holder = (MerchantHolder)viewHolder;
        StoreInfo storeInfoModel = this.items.get(position);

        holder.binding.setMerchant();
        holder.binding.executePendingBindings();

        holder.binding.merchantNameLabel.setText(storeInfoModel.getName());
        holder.binding.merchantNumberLabel.setText(storeInfoModel.getMobileNumber());
    }

    @Override
    public final int getItemCount() {
        ArrayList<StoreInfo> list = this.items;
        // A null list counts as zero rows, so the adapter can be attached before items is
        // assigned.
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        MerchantInfoBinding binding = (MerchantInfoBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_merchant, parent, false);
        return new MerchantHolder(binding);
    }

    public final class MerchantHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final MerchantInfoBinding binding;

        public MerchantHolder(MerchantInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is set once per holder when it is created, not on each bind,
            // because the holder looks up its current position only at click time.
            this.itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            Bundle bundle = new Bundle();
            // getAdapterPosition is read when the click happens, so the Bundle carries the store
            // that this recycled row is showing now.
            bundle.putParcelable("merchantModel", items.get(this.getAdapterPosition()));
            listener.onItemClick(bundle);
        }
    }
}
