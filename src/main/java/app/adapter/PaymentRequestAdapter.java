/*
 * RecyclerView adapter for incoming payment requests, where each row shows the sender, the amount
 * and the date, with captions read from Firebase Remote Config. For one transaction type it also
 * shows an extra ID row. The pay and decline buttons both go through the holder's onClick, which
 * first gives the listener the selected position and then sends a Bundle naming the action and
 * carrying the TransactionModel. Profile images are handed to ImageUtils together with the
 * displayed name.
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
import app.main.ImageUtils;

import app.util.RecyclerUtils;

import app.listeners.BillerEventListener;

import java.util.List;

import app.databinding2.TransactionDetailBindingBase;

import app.model4.TransactionModel;

public final class PaymentRequestAdapter extends RecyclerView.Adapter {
    public List<TransactionModel> items;
    public final BillerEventListener listener;

    public PaymentRequestAdapter(BillerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PaymentRequestHolder paymentRequestHolder = (PaymentRequestHolder) viewHolder;
        TransactionModel transactionModel = this.items.get(position);

        paymentRequestHolder.binding.onBindStart();
        paymentRequestHolder.binding.executePendingBindings();

        // Both buttons share the holder as their listener, and onClick tells them apart by
        // comparing the clicked view with the binding's fields.
        paymentRequestHolder.binding.payButton.setOnClickListener(paymentRequestHolder);
        paymentRequestHolder.binding.declineButton.setOnClickListener(paymentRequestHolder);

        // Captions are read on every bind, so changed remote-config values appear once rows are
        // rebound. A colon and a space are added to three captions but not to the ID caption.
        paymentRequestHolder.binding.fromTitleText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_from") + ": ");
        paymentRequestHolder.binding.amountTitleText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_amount") + ": ");
        paymentRequestHolder.binding.dateTitleText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_date") + ": ");
        paymentRequestHolder.binding.peachTitleText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_peach_id"));

        // A type code equal to MTC in any letter case shows the ID row with the transaction number
        // and uses a remote-config merchant name when the name is empty. Every other type hides
        // that row and shows the name as it is, even when it is empty.
        if (!(TextUtils.isEmpty(transactionModel.getTransactionTypeCode())) && transactionModel.getTransactionTypeCode().equalsIgnoreCase("MTC")) {
            if (TextUtils.isEmpty(transactionModel.getName())) {
                paymentRequestHolder.binding.fromText.setText(FirebaseRemoteConfig.getInstance().getString("lbl_peach_merchant_name"));
                // loadImage gets the same name that is shown in fromText.
                paymentRequestHolder.loadImage(transactionModel.getProfileImagePath(),FirebaseRemoteConfig.getInstance().getString("lbl_peach_merchant_name"));
            } else {
                paymentRequestHolder.binding.fromText.setText(transactionModel.getName());
                paymentRequestHolder.loadImage(transactionModel.getProfileImagePath(),transactionModel.getName());
            }
            paymentRequestHolder.binding.peachIdText.setText(transactionModel.getTransactionNumber());
            paymentRequestHolder.binding.peachLayout.setVisibility(View.VISIBLE);
        } else {
            paymentRequestHolder.binding.peachLayout.setVisibility(View.GONE);
            paymentRequestHolder.binding.fromText.setText(transactionModel.getName());
            paymentRequestHolder.loadImage(transactionModel.getProfileImagePath(),transactionModel.getName());
        }

        // The date and the amount are formatted by AppUtils from the raw transaction values.
        paymentRequestHolder.binding.dateText.setText(
                AppUtils.getInstance().formatDateTime(transactionModel.getTransactionDate()));

        paymentRequestHolder.binding.amountText.setText(
                AppUtils.getInstance().formatCurrency(transactionModel.getTransactionAmount()));
    }

    @Override
    public final int getItemCount() {
        List<TransactionModel> list = this.items;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        TransactionDetailBindingBase binding = (TransactionDetailBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_alert_payment_request, parent, false);

        return new PaymentRequestHolder(binding);
    }

    public final class PaymentRequestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TransactionDetailBindingBase binding;

        public PaymentRequestHolder(TransactionDetailBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View view) {
            // A row that is being removed or is not yet laid out reports NO_POSITION (-1);
            // returning early keeps items.get from receiving -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (view == binding.payButton) {
                Bundle bundle = RecyclerUtils.createBundle("OnItemClick", "OnPayClick");
                bundle.putParcelable("PaymentRequestListModel", PaymentRequestAdapter.this.items.get(getAdapterPosition()));

                // onItemSelected is called before onItemClick, so the listener already knows the
                // position when it handles the action Bundle.
                PaymentRequestAdapter.this.listener.onItemSelected(getAdapterPosition());
                PaymentRequestAdapter.this.listener.onItemClick(bundle);
            }

            if (view == binding.declineButton) {
                // Same steps as the pay branch, except that OnDeclineRequestClick is the value
                // stored under OnItemClick.
                Bundle bundle = RecyclerUtils.createBundle("OnItemClick", "OnDeclineRequestClick");
                bundle.putParcelable("PaymentRequestListModel", PaymentRequestAdapter.this.items.get(getAdapterPosition()));

                PaymentRequestAdapter.this.listener.onItemSelected(getAdapterPosition());
                PaymentRequestAdapter.this.listener.onItemClick(bundle);
            }
        }

        /**
         * Passes the path, the profile image view, the initials text view and the name to
         * ImageUtils.loadImageOrInitials.
         */
        public final void loadImage(String profileImagePath, String name) {
            ImageUtils imageUtils = ImageUtils.getInstance();
            this.binding.profileImage.getContext();
            TransactionDetailBindingBase binding = this.binding;
            imageUtils.loadImageOrInitials(profileImagePath, binding.profileImage, binding.nameInitialsText, name);
        }
    }
}
