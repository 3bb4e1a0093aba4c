/*
 * Binds a list of Country objects to rows inflated from item_country. Each holder registers itself
 * as its row's click listener. On a tap it reads the Country at its current adapter position and
 * hands it to the BillerEventListener inside a Bundle. The isPassport flag, fixed at construction,
 * picks which code the second text shows. The items list is public and is read on every bind,
 * count and click, so swapping it needs a notifyDataSetChanged call to keep the positions in step.
 */
package adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BillerEventListener;
import app.model4.Country;
import app.onboarding.binding.CountryItemBinding;

import com.lorsano.onboarding.R;

import java.util.ArrayList;

/**
 * Rows of the country picker. A tap passes the chosen Country under "countryCode". The passport
 * picker shows each country's passport code; the mobile picker shows its dialling code with "+".
 */
public final class CountryAdapter extends RecyclerView.Adapter {

    /**
     * The list passed in is held as it is. A null list gives zero rows through getItemCount, so
     * neither bind nor click is reached for it.
     */
    public ArrayList<Country> items;
    public boolean isPassport;
    public BillerEventListener listener;

    public CountryAdapter(ArrayList<Country> items, boolean isPassport, BillerEventListener listener) {
        this.items = items;
        this.isPassport = isPassport;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CountryItemBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_country, parent, false);
        return new CountryViewHolder(binding);
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CountryItemBinding binding;

        public CountryViewHolder(CountryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder itself is the listener, so onClick reads the position at tap time rather
            // than the one it was bound at; this matters because holders are reused across rows.
            binding.countryRow.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The position indexes the list now shown, which is the filtered one while a search
            // is active.
            bundle.putParcelable("countryCode", items.get(getAdapterPosition()));
            listener.onItemClick(bundle);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder viewHolder = (CountryViewHolder) holder;
        Country country = items.get(position);
        viewHolder.binding.countryNameText.setText(country.getCountryName());
        // For example, a country code 44 shows as "+44" in the mobile picker, while the passport
        // picker shows getPassportCountryCode unchanged with no prefix.
        viewHolder.binding.countryCodeText.setText(isPassport ? country.getPassportCountryCode() : "+" + country.getCountryCode());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
