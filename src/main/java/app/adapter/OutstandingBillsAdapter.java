/*
 * RecyclerView adapter for outstanding bills, where each row shows the bill's period labels, a
 * selection checkbox and an editable amount. Binding fills the row from the Bill, limits the
 * amount input with DecimalInputFilter and re-attaches two text watchers. AmountTextWatcher then
 * writes zeroes back into items on blank input and, for a selected bill, forwards the whole list
 * to the listener. readOnly turns off editing, and region chooses which Firebase Remote Config
 * labels describe the period.
 */
package app.adapter;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.main.AppUtils;
import app.main.DecimalInputFilter;

import app.ui.listeners.ButtonClickListener2;

import app.constants.Messages;

import app.listeners.BillerEventListener;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.databinding2.BillAmountBinding;

import app.model4.Bill;

public final class OutstandingBillsAdapter extends RecyclerView.Adapter {
    public ArrayList<Bill> items;
    public BillerEventListener listener;
    /**
     * When true, every row's amount field is disabled and not focusable; when false, both are
     * switched back on during bind.
     */
    public boolean readOnly;
    /**
     * Lowercased and compared with ceb during bind to choose between the amount and bill label
     * sets, so it must not be null.
     */
    public String region;

    public OutstandingBillsAdapter(BillerEventListener listener, boolean readOnly, String region) {
        this.listener = listener;
        this.readOnly = readOnly;
        this.region = region;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        OutstandingBillHolder holder = (OutstandingBillHolder) viewHolder;
        Bill outstandingBillModel = this.items.get(position);
        holder.binding.setAmountDue(outstandingBillModel);
        holder.binding.executePendingBindings();

        holder.itemView.setOnClickListener(holder);
        holder.binding.amountInput.setOnClickListener(holder);
        holder.binding.amountLayout.setOnClickListener(holder);
        holder.binding.amountInput.setOnClickListener(holder);

        // The filter is installed on every bind, with the integer and decimal digit limits taken
        // from Messages.
        holder.binding.amountInput.setFilters(new InputFilter[]{new DecimalInputFilter(Messages.AMOUNT_INTEGER_DIGITS, Messages.AMOUNT_DECIMAL_DIGITS)});

        if (holder.adapter.readOnly) {
            holder.binding.amountInput.setEnabled(false);
            holder.binding.amountInput.setFocusable(false);
        } else {
            holder.binding.amountInput.setEnabled(true);
            holder.binding.amountInput.setFocusable(true);
        }

        // The old watchers are removed before setText, so that loading the model value does not
        // fire AmountTextWatcher, which could zero the bill's amounts or call the listener during
        // a plain bind.
        if (holder.amountWatcher != null) {
            holder.binding.amountInput.removeTextChangedListener(holder.amountWatcher);
        }
        if (holder.emptyWatcher != null) {
            holder.binding.amountInput.removeTextChangedListener(holder.emptyWatcher);
        }

        // The field shows totalAmtDue formatted by AppUtils.formatAmount; the watchers are added
        // only after this, at the end of the method.
        holder.binding.amountInput.setText(AppUtils.getInstance().formatAmount(outstandingBillModel.totalAmtDue));

        try {
            // Only a non-empty period changes the two labels; otherwise they keep what the data
            // binding set.
            if (outstandingBillModel.getPeriod() != null && !(TextUtils.isEmpty(outstandingBillModel.getPeriod()))) {
                if (holder.adapter.region.toLowerCase(Locale.ROOT).equalsIgnoreCase("ceb")) {
                    holder.binding.billLabel.setText(FirebaseRemoteConfig.getInstance().getString("lbl_amount"));
                    holder.binding.billDateLabel.setText(
                            String.format("%s %s",
                                    FirebaseRemoteConfig.getInstance().getString("lbl_amount_as_at"),
                                            AppUtils.getInstance().formatCardExpiry(outstandingBillModel.getPeriod())));
                } else {
                    holder.binding.billLabel.setText(FirebaseRemoteConfig.getInstance().getString("lbl_bill"));
                    holder.binding.billDateLabel.setText(
                            String.format("%s %s",
                                    FirebaseRemoteConfig.getInstance().getString("lbl_bill_for"),
                                            AppUtils.getInstance().formatCardExpiry(outstandingBillModel.getPeriod())));
                }
            }
        } catch (Exception e) {
            Objects.requireNonNull(AppUtils.getInstance());
            e.printStackTrace();
            // If any step of the label code throws, the date label falls back to the raw period
            // string when there is one.
            if (outstandingBillModel.getPeriod() != null && !TextUtils.isEmpty(outstandingBillModel.getPeriod())) {
                holder.binding.billDateLabel.setText(outstandingBillModel.getPeriod());
            }
        }
        holder.binding.checkBox.setChecked(outstandingBillModel.isSelected());
        // The checkbox tag records the position at bind time, and ButtonClickListener2 is given
        // this holder together with the value 2.
        holder.binding.checkBox.setTag(holder.getAdapterPosition());
        holder.binding.checkBox.setOnClickListener(new ButtonClickListener2(holder, 2));

        // New watcher instances are created on each bind and kept on the holder, so the next bind
        // can remove exactly these.
        holder.amountWatcher = new AmountTextWatcher(holder);
        holder.binding.amountInput.addTextChangedListener(holder.amountWatcher);

        holder.emptyWatcher = new EmptyTextWatcher();
        holder.binding.amountInput.addTextChangedListener(holder.emptyWatcher);
    }

    @Override
    public final int getItemCount() {
        ArrayList<Bill> list = this.items;
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BillAmountBinding binding = (BillAmountBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_view_outstanding_bills, parent, false);

        return new OutstandingBillHolder(binding);
    }

    public final class OutstandingBillHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final BillAmountBinding binding;
        // Gives the text watchers access to the enclosing adapter.
        public final OutstandingBillsAdapter adapter = OutstandingBillsAdapter.this;
        private AmountTextWatcher amountWatcher;
        private EmptyTextWatcher emptyWatcher;

        public OutstandingBillHolder(BillAmountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void onClick(View view) {
        }
    }
}
