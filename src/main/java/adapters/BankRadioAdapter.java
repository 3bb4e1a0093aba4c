package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.BankSelectLayoutBase;

import app.main.AppUtils;
import app.main.ImageUtils;

import app.model4.BankAccount;

import com.lorsano.corelayer.R;

import java.util.List;

/**
 * Lists the customer's bank accounts with a radio button per row. Selection is stored in each
 * BankAccount's checked flag: updateSelection checks the account at selectedPosition, or every
 * default account when it is -1, and clears all others. getSelectedItem returns the first checked
 * account. Tapping the radio or the row records that position and reapplies the selection. Since
 * items starts null and only getItemCount guards against that, setItems must run before anything
 * else reads the list.
 */
public final class BankRadioAdapter extends RecyclerView.Adapter {
    public List<BankAccount> items;

    /**
     * Starts at 0, so setItems checks the first account unless this is changed first; -1 selects
     * default accounts instead of an index.
     */
    public int selectedPosition = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BankSelectLayoutBase binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bank_with_radio_button, parent, false);
        return new BankRadioViewHolder (binding);
    }

    public final class BankRadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public BankSelectLayoutBase binding;
        public BankRadioViewHolder(BankSelectLayoutBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.selectRadio.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v){
            if(v==binding.selectRadio||v==itemView){
                int clickedPosition = getAdapterPosition();
                // Writes the adapter's field, so a later setItems call reapplies the same row
                // index to the new list.
                selectedPosition=clickedPosition;
                updateSelection(selectedPosition);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankRadioViewHolder viewHolder = (BankRadioViewHolder) holder;
        BankAccount item = items.get(position);

        viewHolder.binding.invalidateAll();
        viewHolder.binding.executePendingBindings();

        viewHolder.binding.bankNameText.setText(item.getBankName());
        // The account number is shown only after maskCardNumber has processed it.
        viewHolder.binding.accountNumberText.setText(AppUtils.getInstance().maskCardNumber(item.getAccountNumber()));
        // rootLayout is shown for default accounts and set to GONE, taking no space, for all
        // others.
        if(item.isDefault()){
            viewHolder.binding.rootLayout.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.rootLayout.setVisibility(View.GONE);
        }
        ImageUtils.getInstance().loadImageInto(viewHolder.binding.bankLogo.getContext(),item.getBankLogoPath(),viewHolder.binding.bankLogo);
        // The radio reflects the item's checked flag, which updateSelection sets, so it matches
        // getSelectedItem.
        viewHolder.binding.selectRadio.setChecked(item.isChecked());
    }
    /**
     * Returns the first checked account in list order, or null when none is checked, e.g. after
     * updateSelection(-1) on a list with no default account.
     */
    public BankAccount getSelectedItem() {
        for (BankAccount item : items) {
            if (item.isChecked()) {
                return item;
            }
        }
        return null;
    }

    public void setItems(List<BankAccount> items) {
        this.items = items;
        notifyDataSetChanged();
        // Applies the stored selectedPosition to the new list, setting each account's checked flag
        // and redrawing again.
        updateSelection(selectedPosition);
    }

    /**
     * The parameter shadows the field and is not stored. Example: with three accounts where only
     * index 1 is default, updateSelection(-1) checks index 1, while updateSelection(2) checks
     * index 2 and clears 0 and 1 regardless of default.
     */
    public void updateSelection(int selectedPosition) {
        for (int i = 0; i < items.size(); i++) {
            if ((selectedPosition == -1 && items.get(i).isDefault()) || selectedPosition == i) {
                items.get(i).setChecked(true);
            } else {
                items.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
