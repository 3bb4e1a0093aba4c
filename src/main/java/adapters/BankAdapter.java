/*
 * Shows bank options in a RecyclerView. Each row is inflated from the item_bank data-binding
 * layout and filled with the option's text and a logo loaded through ImageUtils. The list is held
 * by reference in banks, and setBanks replaces it and redraws every row. A tap on a row wraps the
 * Option at that adapter position in a Bundle under "bankModel" and passes it to the
 * BillerEventListener given at construction.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.BankLogoLayoutBase;

import app.main.ImageUtils;

import app.model4.Option;

import com.lorsano.corelayer.R;

import java.util.ArrayList;

import app.listeners.BillerEventListener;

public final class BankAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. It may be null, and then getItemCount reports 0 rows.
     */
    public ArrayList<Option> banks;
    public BillerEventListener listener;
    public BankAdapter(ArrayList<Option> banks, BillerEventListener listener) {
        this.listener = listener;
        this.banks = banks;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BankLogoLayoutBase binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bank, parent, false);
        return new BankViewHolder (binding);
    }

    public void setBanks(ArrayList<Option> items) {
        this.banks = items;
        // The whole list reference changed, so every row is redrawn rather than only changed ones.
        notifyDataSetChanged();
    }

    public final class BankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final BankLogoLayoutBase binding;
        public BankViewHolder(BankLogoLayoutBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // getAdapterPosition gives the row's current index into banks, so the Bundle carries
            // the Option now shown in that row.
            bundle.putParcelable("bankModel", banks.get(getAdapterPosition()));
            listener.onItemClick(bundle);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankViewHolder viewHolder = (BankViewHolder) holder;
        Option item = banks.get(position);

        // Flushes pending binding expressions synchronously first, so the direct text and image
        // writes below come last and are not overwritten by a later binding pass.
        viewHolder.binding.invalidateAll();
        viewHolder.binding.executePendingBindings();
        viewHolder.binding.bankNameText.setText(item.getText());
        ImageUtils.getInstance().loadImageInto(viewHolder.binding.bankLogo.getContext(),item.getImagePath(),viewHolder.binding.bankLogo);
    }

    @Override
    public int getItemCount() {
        return banks == null ? 0 : banks.size();
    }
}
