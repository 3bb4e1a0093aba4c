/*
 * Reacts to edits of one bill row's amount field by clearing that row's error label and zeroing
 * both due amounts of the bill when the field is blank. If that bill is selected, it passes the
 * adapter's whole bill list to the adapter's listener in a Bundle.
 */
package app.adapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import java.util.Objects;

public final class AmountTextWatcher implements TextWatcher {
    public final OutstandingBillsAdapter.OutstandingBillHolder holder;

    public AmountTextWatcher(OutstandingBillsAdapter.OutstandingBillHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.holder.binding.amountErrorLabel.setText("");

        // Blank means empty after trimming, so a field holding only spaces also writes "0" to
        // totalAmtDue and amtDue; only this blank case writes to the model here.
        if (TextUtils.isEmpty(Objects.requireNonNull(this.holder.binding.amountInput.getText()).toString().trim())) {

            this.holder.adapter.items.get(this.holder.getAdapterPosition()).totalAmtDue = "0";
            this.holder.adapter.items.get(this.holder.getAdapterPosition()).amtDue = "0";
        }

        if (this.holder.adapter.items.get(this.holder.getAdapterPosition()).isSelected()) {

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("OutstandingBillModel", this.holder.adapter.items);
            this.holder.adapter.listener.onItemClick(bundle);
        }
    }
}
