/*
 * Keeps the alias of AddToFavouriteFragment in step with etOtp: on each change it copies the text
 * and clears tvFourth, and afterwards it re-runs isAliasValid, enabling btnFirst with the matching
 * background only for a valid alias.
 */
package app.billdetails;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.utils.R;

public final class AliasTextWatcher implements TextWatcher {
    public final AddToFavouriteFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        this.fragment.alias = this.fragment.binding.etOtp.getText().toString();
        // Cleared here so that afterTextChanged fills it again only when the alias is invalid.
        this.fragment.binding.tvFourth.setText("");
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean aliasValid = this.fragment.isAliasValid();
        this.fragment.binding.btnFirst.setBackgroundResource(aliasValid ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        this.fragment.binding.btnFirst.setEnabled(aliasValid);
    }

    public AliasTextWatcher(AddToFavouriteFragment addToFavouriteFragment) {
        this.fragment = addToFavouriteFragment;
    }
}
