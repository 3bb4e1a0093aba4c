/*
 * Binds a list of TransactionItem objects to recent-transaction rows, showing the amount, name, a
 * debit or credit badge and a profile image or initials, and passes taps to a BillerEventListener.
 * The caller sets items directly, and a null list counts as empty. Each holder handles taps on
 * both the row and its repeat icon. It packs the tapped item and a repeatClick flag into a Bundle,
 * then calls onItemSelected and onItemClick in that order.
 */
package transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.banking.layouts.TransactionItemBaseBinding;
import app.listeners.BillerEventListener;
import app.model4.TransactionItem;
import app.main.AppUtils;
import app.main.ImageUtils;

import com.lorsano.sendandrequestmoney.R;

import java.util.List;

public final class RecentTransactionsAdapter extends RecyclerView.Adapter {
  
  //region variables
  
  public List<TransactionItem> items;
  
  public BillerEventListener listener;
  
  //endregion
  
  public RecentTransactionsAdapter(BillerEventListener listener) {
    this.listener = listener;
  }
  
  @Override
  public int getItemCount() {
    // A null list reports zero rows, so onBindViewHolder never reads it while it is null.
    return (items == null) ? 0 : items.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater li = LayoutInflater.from(parent.getContext());
    TransactionItemBaseBinding binding =
          androidx.databinding.DataBindingUtil.inflate(li, R.layout.item_recent_transactions, parent, false);
    return new RecentViewHolder(binding);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder returns only RecentViewHolder.
    RecentViewHolder vh = ((RecentViewHolder) holder);
    TransactionItem item = items.get(position);
    // Pending data bindings are flushed first so that the manual setText calls below are not
    // overwritten by them later.
    vh.binding.invalidateAll();
    vh.binding.executePendingBindings();
    // One holder listens to both views; its onClick tells them apart by comparing the clicked view
    // with repeatIcon.
    vh.itemView.setOnClickListener(vh);
    vh.binding.repeatIcon.setOnClickListener(vh);
    vh.binding.amountText.setText(String.format("%s %s", "MUR", AppUtils.getInstance().formatCurrency(String.valueOf(item.getTransactionAmount()))));
    vh.binding.nameText.setText(item.getName());
    // Reset to visible because a recycled holder may have been hidden by the last branch below.
    vh.binding.statusText.setVisibility(View.VISIBLE);
    // Sender rows show the debited badge, with the repeat icon except for type code PTB. Receiver
    // rows show the credited badge with no repeat icon. Any other user type hides both the badge
    // and the icon.
    if (item.getUserType().equalsIgnoreCase("Sender")) {
      if (!item.getTransactionTypeCode().equalsIgnoreCase("PTB")) {
        vh.binding.repeatIcon.setVisibility(View.VISIBLE);
      } else {
        vh.binding.repeatIcon.setVisibility(View.GONE);
      }
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_recent_debited", vh.binding.statusText);
      vh.binding.statusText.setBackgroundResource(R.drawable.background_button_enabled);
    } else if (item.getUserType().equalsIgnoreCase("Receiver")) {
      vh.binding.repeatIcon.setVisibility(View.GONE);
      app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_recent_credited", vh.binding.statusText);
      vh.binding.statusText.setBackgroundResource(R.drawable.background_button_pay);
    } else {
      vh.binding.repeatIcon.setVisibility(View.GONE);
      vh.binding.statusText.setVisibility(View.GONE);
    }
    
    // Falls back to initials built from the name when no image can be shown, using the two views
    // passed in.
    ImageUtils.getInstance().loadImageOrInitials(
          item.getProfileImagePath(),
          vh.binding.profileImage,
          vh.binding.nameInitialsText,
          item.getName());
  }
  
  
  public final class RecentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    public final TransactionItemBaseBinding binding;
    
    public RecentViewHolder(TransactionItemBaseBinding itemView) {
      super(itemView.getRoot());
      binding = itemView;
    }
    
    @Override
    public void onClick(View v) {
      Bundle bundle = new Bundle();
      // True only for a tap on the repeat icon; a tap anywhere else on the row gives false.
      bundle.putBoolean("repeatClick", v == binding.repeatIcon);
      // The position is read at tap time, so it gives the holder's current place in the adapter
      // rather than the one it had when bound.
      bundle.putParcelable("TransactionListModel", items.get(getAdapterPosition()));
      listener.onItemSelected(getAdapterPosition());
      listener.onItemClick(bundle);
    }
  }
}
