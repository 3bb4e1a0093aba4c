/*
 * Shows a list of bank accounts, one row per account, and turns taps on three views in a row into
 * listener callbacks carrying the row's adapter position. The caller fills the public banks list
 * directly; onCreateViewHolder inflates the row layout and onBindViewHolder writes the bank name,
 * masked account number, logo and a remote-config button label into it. Each holder is also its
 * own click listener, and its onClick tells the tapped view apart by reference to choose the
 * callback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.main.AppUtils;
import app.main.ImageUtils;
import app.model4.BankAccount;
import app.databinding2.ProfileHeaderBinding;

import app.listener.BankAccountListener;

import java.util.List;

public final class BankAccountAdapter extends RecyclerView.Adapter
{

    /**
     * Receives image, name and make-primary taps as adapter positions.
     */
    public BankAccountListener listener;
    /**
     * Set from outside with no notify call; a null list shows zero rows.
     */
    public List<BankAccount>   banks;

    public BankAccountAdapter(BankAccountListener listener){
        this.listener = listener;
    }

    @Override
    public final int getItemCount(){
        return (this.banks == null) ? 0 : this.banks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        ProfileHeaderBinding binding =
            (ProfileHeaderBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_check_balance_banks, parent, false);
        return new BankViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        final BankViewHolder viewHolder = (BankViewHolder) holder;

        final BankAccount bankAccount = this.banks.get(position);
        viewHolder.binding.invalidateAll();
        viewHolder.binding.executePendingBindings();

        // The holder handles all three views in one onClick, which matches the view by identity.
        viewHolder.binding.initialsText.setOnClickListener(viewHolder);
        viewHolder.binding.iconImage.setOnClickListener(viewHolder);
        viewHolder.binding.footerText.setOnClickListener(viewHolder);

        viewHolder.binding.initialsText.setText(FirebaseRemoteConfig.getInstance().getString("btn_check_balance"));
        viewHolder.binding.subtitleText.setText(bankAccount.getBankName());
        viewHolder.binding.titleText.setText(AppUtils.getInstance().maskCardNumber(bankAccount.getAccountNumber()));
        String bankLogoPath = bankAccount.getBankLogoPath();
        ImageUtils.getInstance().loadImageInto(viewHolder.binding.avatarImage.getContext(), bankLogoPath, viewHolder.binding.avatarImage);

        // Both branches set all four visibilities because a recycled holder keeps whatever the
        // previous account left; a default account hides the footer that triggers
        // onMakePrimaryPress.
        if(bankAccount.isDefault()){
            viewHolder.binding.detailText.setVisibility(View.VISIBLE);
            viewHolder.binding.footerText.setVisibility(View.GONE);
            viewHolder.binding.contentLayout.setVisibility(View.GONE);
            viewHolder.binding.overlayView.setVisibility(View.GONE);
        }else{
            viewHolder.binding.detailText.setVisibility(View.GONE);
            viewHolder.binding.footerText.setVisibility(View.VISIBLE);
            viewHolder.binding.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.overlayView.setVisibility(View.VISIBLE);
        }
    }

    public final class BankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public ProfileHeaderBinding binding;

        public BankViewHolder(ProfileHeaderBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // The row itself is also a click source, but onClick has no branch for itemView, so
            // taps outside the three views do nothing.
            this.itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v){
            if(v == this.binding.iconImage){
                listener.onImagePress(getAdapterPosition());
            }else if(v == this.binding.initialsText){
                listener.onNamePress(getAdapterPosition());
            }else if(v == this.binding.footerText){
                listener.onMakePrimaryPress(getAdapterPosition());
            }
        }
    }

}
