package transactions;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CancelRequestBindingBase;
import app.databinding.RequestActionBindingBase;
import app.databinding.TransactionItemAltBindingBase;
import app.databinding.TransactionItemBindingBase;
import app.listeners.BillerEventListener;
import app.model4.TransactionItem;
import app.session.SessionManager;
import app.main.AppUtils;
import app.main.ImageUtils;

import com.lorsano.sendandrequestmoney.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

/**
 * Shows four kinds of transaction rows, chosen by TransactionItem.viewType: 1 paid, 2 request
 * sent, 3 request received, 4 money received.
 */
public final class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  
  //region variables
  
  public List<TransactionItem> items;
  
  public final BillerEventListener listener;
  
  //endregion
  
  public TransactionsAdapter(BillerEventListener listener) {
    this.listener = listener;
  }
  
  /**
   * Replaces the rows with the caller's list, kept by reference.
   */
  public void setItems(List<TransactionItem> newItems) {
    items = newItems;
    notifyDataSetChanged();
  }
  
  /**
   * Appends a later page after the rows already shown.
   */
  public void addItems(List<TransactionItem> newItems) {
    int start = items.size();
    items.addAll(newItems);
    notifyItemRangeInserted(start, newItems.size());
  }
  
  /**
   * Puts the changed item at position and redraws that row.
   */
  public void updateItem(int position, TransactionItem item) {
    items.set(position, item);
    notifyItemChanged(position);
  }
  
  @Override
  public int getItemCount() {
    return (items == null) ? 0 : items.size();
  }
  
  @Nullable
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each case inflates the layout for the matching row kind. Any other type returns no holder.
    switch (viewType) {
      case 1: {
        final LayoutInflater li = LayoutInflater.from(parent.getContext());
        TransactionItemBindingBase binding =
              androidx.databinding.DataBindingUtil.inflate(li, R.layout.item_paid_money, parent, false);
        return new PaidViewHolder(binding);
      }
      case 2: {
        final LayoutInflater li = LayoutInflater.from(parent.getContext());
        CancelRequestBindingBase binding =
              androidx.databinding.DataBindingUtil.inflate(li, R.layout.item_request_money, parent, false);
        return new RequestViewHolder(binding);
      }
      case 3: {
        final LayoutInflater li = LayoutInflater.from(parent.getContext());
        RequestActionBindingBase binding =
              androidx.databinding.DataBindingUtil.inflate(li, R.layout.item_received_request_money, parent, false);
        return new ReceivedRequestViewHolder(binding);
      }
      case 4: {
        final LayoutInflater li = LayoutInflater.from(parent.getContext());
        TransactionItemAltBindingBase binding =
              androidx.databinding.DataBindingUtil.inflate(li, R.layout.item_received_money, parent, false);
        return new ReceivedViewHolder(binding);
      }
      default:
        break;
    }
    return null;
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Null items are skipped. Each cast relies on item.viewType matching the value getItemViewType
    // returned for this position.
    TransactionItem item = items.get(position);
    if (item != null) {
      switch (item.viewType) {
        case 1: {
          PaidViewHolder vh = ((PaidViewHolder) holder);
          vh.binding.invalidateAll();
          vh.binding.executePendingBindings();
          vh.binding.amountPaidLayout.setOnClickListener(vh);
          
          // A null or empty message shows as pending. Messages other than Success or Failed leave
          // the text as it was.
          if (item.getTransactionMessage() != null && !TextUtils.isEmpty(item.getTransactionMessage())) {
            if (item.getTransactionMessage().equalsIgnoreCase("Success")) {
              vh.binding.paidText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_paid"));
            } else if (item.getTransactionMessage().equalsIgnoreCase("Failed")) {
              vh.binding.paidText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_failed"));
            }
          } else {
            vh.binding.paidText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
          }
          
          if (item.getTransactionDate() != null && !TextUtils.isEmpty(item.getTransactionDate())) {
            vh.binding.senderTimeText.setText(AppUtils.getInstance().formatDateTime(item.getTransactionDate()));
          }
          if (item.getTransactionAmount() != null && !TextUtils.isEmpty(item.getTransactionAmount())) {
            // Missing currency falls back to "MUR". For example, currency "USD" gives "USD "
            // followed by the formatted amount.
            String currencySymbol = item.getCurrencyType();
            if (currencySymbol != null && !TextUtils.isEmpty(currencySymbol)) {
              vh.binding.amountText.setText(currencySymbol + " " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            } else {
              vh.binding.amountText.setText("MUR " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            }
          }
  
          // Paid rows show the signed-in user's picture or initials, not the other party's.
          ImageUtils.getInstance().loadImageOrInitials(
                SessionManager.getInstance().customerProfile.getProfileImagePath(),
                vh.binding.profileImage,
                vh.binding.nameInitialsText,
                SessionManager.getInstance().customerProfile.getName()
          );
          break;
        }
        case 2: {
          RequestViewHolder vh = ((RequestViewHolder) holder);
          vh.binding.invalidateAll();
          vh.binding.executePendingBindings();
          
          // Only a Pending request offers the cancel button. Any other message is shown as text,
          // and an empty message shows the pending label without the button.
          if (!TextUtils.isEmpty(item.getTransactionMessage()) && item.getTransactionMessage() != null) {
            if (item.getTransactionMessage().equalsIgnoreCase("Pending")) {
              vh.binding.cancelButton.setVisibility(View.VISIBLE);
              vh.binding.cancelledText.setVisibility(View.GONE);
            } else {
              vh.binding.cancelButton.setVisibility(View.GONE);
              vh.binding.cancelledText.setVisibility(View.VISIBLE);
              vh.binding.cancelledText.setText(item.getTransactionMessage());
            }
          } else {
            vh.binding.cancelButton.setVisibility(View.GONE);
            vh.binding.cancelledText.setVisibility(View.VISIBLE);
            vh.binding.cancelledText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
          }
          
          if (!TextUtils.isEmpty(item.getTransactionAmount()) && item.getTransactionAmount() != null) {
            String currencySymbol = item.getCurrencyType();
            if (currencySymbol != null && !TextUtils.isEmpty(currencySymbol)) {
              vh.binding.amountText.setText(currencySymbol + " " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            } else {
              vh.binding.amountText.setText("MUR " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            }
          }
          if (item.getTransactionDate() != null && !TextUtils.isEmpty(item.getTransactionDate())) {
            vh.binding.requestedText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_requested") + " - " + AppUtils.getInstance().formatDateTime(item.getTransactionDate()));
          }
          break;
        }
        case 3: {
          ReceivedRequestViewHolder vh = ((ReceivedRequestViewHolder) holder);
          vh.binding.invalidateAll();
          vh.binding.executePendingBindings();
          
          // Only a Pending request shows the pay and decline actions. Any other message is shown
          // in declineText.
          if (!TextUtils.isEmpty(item.getTransactionMessage()) && item.getTransactionMessage() != null) {
            if (item.getTransactionMessage().equalsIgnoreCase("Pending")) {
              vh.binding.requestAndPayLayout.setVisibility(View.VISIBLE);
              vh.binding.declineText.setVisibility(View.GONE);
            } else {
              vh.binding.requestAndPayLayout.setVisibility(View.GONE);
              vh.binding.declineText.setVisibility(View.VISIBLE);
              vh.binding.declineText.setText(item.getTransactionMessage());
            }
          } else {
            vh.binding.requestAndPayLayout.setVisibility(View.GONE);
            vh.binding.declineText.setVisibility(View.VISIBLE);
            vh.binding.declineText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
          }
          
          if (item.getTransactionAmount() != null && !TextUtils.isEmpty(item.getTransactionAmount())) {
            String currencySymbol = item.getCurrencyType();
            if (currencySymbol != null && !TextUtils.isEmpty(currencySymbol)) {
              vh.binding.amountText.setText(currencySymbol + " " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            } else {
              vh.binding.amountText.setText("MUR " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            }
          }
          
          if (item.getTransactionDate() != null && !TextUtils.isEmpty(item.getTransactionDate())) {
            vh.binding.requestedText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_requested") + " - " + AppUtils.getInstance().formatDateTime(item.getTransactionDate()));
          }
          break;
        }
        case 4: {
          ReceivedViewHolder vh = ((ReceivedViewHolder) holder);
          vh.binding.invalidateAll();
          vh.binding.executePendingBindings();
          vh.binding.amountPaidLayout.setOnClickListener(vh);
          
          if (item.getTransactionMessage() != null && !TextUtils.isEmpty(item.getTransactionMessage())) {
            if (item.getTransactionMessage().equalsIgnoreCase("Success")) {
              vh.binding.paidText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_received"));
            } else if (item.getTransactionMessage().equalsIgnoreCase("Failed")) {
              vh.binding.paidText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_failed"));
            }
          } else {
            vh.binding.paidText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_pending"));
          }
          
          if (item.getTransactionDate() != null && !TextUtils.isEmpty(item.getTransactionDate())) {
            vh.binding.senderTimeText.setText(AppUtils.getInstance().formatDateTime(item.getTransactionDate()));
          }
          if (item.getTransactionAmount() != null && !TextUtils.isEmpty(item.getTransactionAmount())) {
            String currencySymbol = item.getCurrencyType();
            if (currencySymbol != null && !TextUtils.isEmpty(currencySymbol)) {
              vh.binding.amountText.setText(currencySymbol + " " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            } else {
              vh.binding.amountText.setText("MUR " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
            }
          }
  
          // Received rows show the sender's picture or initials from the item itself.
          ImageUtils.getInstance().loadImageOrInitials(
                item.getProfileImagePath(),
                vh.binding.profileImage,
                vh.binding.nameInitialsText,
                item.getName()
          );
          break;
        }
        default:
          break;
      }
    }
  }
  
  @Override
  public int getItemViewType(int position) {
    TransactionItem item = items.get(position);
    // Only types 1–4 are passed through. Any other value becomes -1.
    switch (item.viewType) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      case 4:
        return 4;
      default:
        return -1;
    }
  }
  
  @Override
  public long getItemId(int position) {
    // The id is the position, so it changes whenever items are inserted or removed.
    return position;
  }
  
  public final class PaidViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    public final TransactionItemBindingBase binding;
    
    public PaidViewHolder(TransactionItemBindingBase itemView) {
      super(itemView.getRoot());
      binding = itemView;
    }
    
    @Override
    public void onClick(View v) {
      // Only taps on amountPaidLayout are forwarded, with OnItemClick set to OnViewClick.
      if (v == binding.amountPaidLayout) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TransactionListModel", items.get(getAdapterPosition()));
        bundle.putString("OnItemClick", "OnViewClick");
        listener.onItemSelected(getAdapterPosition());
        listener.onItemClick(bundle);
      }
    }
  }
  
  
  public final class ReceivedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    public final TransactionItemAltBindingBase binding;
    
    public ReceivedViewHolder(TransactionItemAltBindingBase itemView) {
      super(itemView.getRoot());
      binding = itemView;
    }
    
    @Override
    public void onClick(View v) {
      if (v == binding.amountPaidLayout) {
        Bundle bundle = new Bundle();
        bundle.putString("OnItemClick", "OnViewClick");
        bundle.putParcelable("TransactionListModel", items.get(getAdapterPosition()));
        listener.onItemSelected(getAdapterPosition());
        listener.onItemClick(bundle);
      }
    }
  }
  
  
  public final class RequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    
    public final CancelRequestBindingBase binding;
    
    public RequestViewHolder(CancelRequestBindingBase itemView) {
      super(itemView.getRoot());
      binding = itemView;
      // This listener is attached once per holder and is not rebound in onBindViewHolder.
      binding.cancelButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
      // No view check is needed, because only cancelButton uses this listener.
      Bundle bundle = new Bundle();
      bundle.putString("OnItemClick", "OnCancelRequestClick");
      bundle.putParcelable("TransactionListModel", items.get(getAdapterPosition()));
      listener.onItemSelected(getAdapterPosition());
      listener.onItemClick(bundle);
    }
  }
  
  
  public final class ReceivedRequestViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    
    public final RequestActionBindingBase binding;
    
    public ReceivedRequestViewHolder(RequestActionBindingBase itemView) {
      super(itemView.getRoot());
      binding = itemView;
      // Pay and decline share this handler and are told apart by the OnItemClick value.
      binding.payButton.setOnClickListener(this);
      binding.declineButton.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
      if (getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      if (v == binding.payButton) {
        Bundle bundle = new Bundle();
        bundle.putString("OnItemClick", "OnPayClick");
        bundle.putParcelable("TransactionListModel", items.get(getAdapterPosition()));
        listener.onItemSelected(getAdapterPosition());
        listener.onItemClick(bundle);
      }
      if (v == binding.declineButton) {
        Bundle bundle = new Bundle();
        bundle.putString("OnItemClick", "OnDeclineRequestClick");
        bundle.putParcelable("TransactionListModel", items.get(getAdapterPosition()));
        listener.onItemSelected(getAdapterPosition());
        listener.onItemClick(bundle);
      }
    }
  }
  
}
