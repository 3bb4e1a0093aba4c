/*
 * Lists transactions in a RecyclerView, one data-bound card per item with name, formatted date,
 * signed amount, avatar or initials, and a status label. setItems replaces the list and redraws
 * it, and appendItems adds to it only when a non-empty list is already present. bind chooses the
 * sign and colour from the user type and the status label from the transaction message. A click
 * reports both the position and the tapped item to the listener.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;

import app.main.AppUtils;
import app.main.ImageUtils;

import app.sendmoney.otp.ServiceCallbacks;

import java.util.List;
import java.util.Locale;

import app.databinding2.LogoCardBase;

import app.model4.TransactionItem;

import app.listeners.BillerEventListener;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Used in bind to resolve text colours, and kept for the adapter's lifetime.
     */
    public Context context;
    public List<TransactionItem> items;
    public BillerEventListener listener;


    public TransactionAdapter(Context context, BillerEventListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does nothing while items is null or empty, so the first page has to come through setItems.
     * With items null, appendItems([a, b]) shows nothing. The new entries are added into the
     * existing list object, which therefore has to accept addAll.
     */
    public void appendItems(List<TransactionItem> newItems) {
        if (items != null && !items.isEmpty()) {
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void setItems(List<TransactionItem> newItems) {
        // Keeps the given list object itself and redraws every row.
        this.items = newItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LogoCardBase itemBiller = (LogoCardBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_transactions, viewGroup, false);
        return new TransactionViewHolder(itemBiller);

    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        TransactionItem recordItem = items.get(position);
        holder.bind(recordItem);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    // Every position gets its own view type.
    @Override
    public int getItemViewType(int position) {
        // A holder therefore serves only its own position.
        return position;
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LogoCardBase binding;

        public TransactionViewHolder(@NonNull LogoCardBase itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

        void bind(TransactionItem item) {
            binding.invalidateAll();
            binding.executePendingBindings();
            // The click listener is set on every bind, and onClick reads the position at click
            // time.
            itemView.setOnClickListener(this);
            binding.tvLabelOne.setText(item.getName());
            binding.tvLabelFive.setText(AppUtils.getInstance().formatDateTime(item.getTransactionDate()));

            // getUserType must be non-null here. The comparison ignores case, so "SENDER" or
            // "sender" both show "-MUR " plus formatCurrency's output in black, and any other type
            // shows "+MUR " in green.
            if (item.getUserType().toLowerCase(Locale.ROOT).equalsIgnoreCase("Sender".toLowerCase(Locale.ROOT))) {
                binding.tvLabelFour.setText("-MUR " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
                binding.tvLabelFour.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                binding.tvLabelFour.setText("+MUR " + AppUtils.getInstance().formatCurrency(item.getTransactionAmount()));
                binding.tvLabelFour.setTextColor(ContextCompat.getColor(context, com.lorsano.utils.R.color.networkGreen));
            }

            binding.ivLogo.getContext();
            // Hands both the image view and tvLabelTwo to loadImageOrInitials, along with the
            // name.
            ImageUtils.getInstance().loadImageOrInitials(item.getProfileImagePath(), binding.ivLogo, binding.tvLabelTwo, item.getName());


            // A null or empty message shows the pending label in orange, "Success" hides the
            // label, and "Failed" shows the fail label in red. Any other message leaves the
            // label's text, colour and visibility as they were.
            if (item.getTransactionMessage() == null || (TextUtils.isEmpty(item.getTransactionMessage()))) {
                // The label text is set through ServiceCallbacks.setRemoteText under a key, not
                // from a literal string.
                ServiceCallbacks.setRemoteText("lbl_pending", binding.tvLabelThree);
                binding.tvLabelThree.setTextColor(ContextCompat.getColor(context, com.lorsano.utils.R.color.orange));
                binding.tvLabelThree.setVisibility(View.VISIBLE);

            } else if (item.getTransactionMessage().toLowerCase(Locale.ROOT).equalsIgnoreCase("Success".toLowerCase(Locale.ROOT))) {
                binding.tvLabelThree.setVisibility(View.GONE);

            } else if (item.getTransactionMessage().toLowerCase(Locale.ROOT).equalsIgnoreCase("Failed".toLowerCase(Locale.ROOT))) {
                ServiceCallbacks.setRemoteText("lbl_fail", binding.tvLabelThree);
                binding.tvLabelThree.setTextColor(ContextCompat.getColor(context, com.lorsano.utils.R.color.red));
                binding.tvLabelThree.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            // Both the parcel under "TransactionListModel" and the selected position come from
            // getAdapterPosition at click time. onItemSelected is called before onItemClick.
            bundle.putParcelable("TransactionListModel", items.get(getAdapterPosition()));
            listener.onItemSelected(getAdapterPosition());
            listener.onItemClick(bundle);
        }
    }
}
