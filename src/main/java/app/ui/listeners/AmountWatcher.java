/*
 * Filters SelectBankFragment's bank list as the user types and switches between the RecyclerView
 * and an empty-result message. Visibility 0 is View.VISIBLE and 8 is View.GONE.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsano.onboarding.SelectBankFragment;

public final class AmountWatcher implements TextWatcher {
    public final SelectBankFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public AmountWatcher(SelectBankFragment selectBankFragment) {
        this.fragment = selectBankFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For non-empty text, only the matches are shown. If filterBanks returns nothing, the list
        // is hidden and the message shown, and the adapter keeps its previous contents.
        if (!TextUtils.isEmpty(editable)) {
            if (this.fragment.filterBanks(editable.toString()).isEmpty()) {
                this.fragment.binding.recyclerView.setVisibility(8);
                this.fragment.binding.emptyMessageText.setVisibility(0);
                return;
            }
            this.fragment.binding.recyclerView.setVisibility(0);
            this.fragment.binding.emptyMessageText.setVisibility(8);
            this.fragment.bankAdapter.setBanks(this.fragment.filterBanks(editable.toString()));
            return;
        }
        // Cleared text restores the full banks list. When banks is empty, the adapter keeps
        // whatever the last filter gave it.
        this.fragment.binding.recyclerView.setVisibility(0);
        this.fragment.binding.emptyMessageText.setVisibility(8);
        if (!this.fragment.banks.isEmpty()) {
            this.fragment.bankAdapter.setBanks(this.fragment.banks);
        }
    }
}
