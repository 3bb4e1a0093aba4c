/*
 * Keeps the name and submit button of EditProfileFragment in step while nameInput is edited. For
 * each edit, onTextChanged runs before afterTextChanged. onTextChanged copies the field text into
 * the fragment's name and clears the error label. afterTextChanged then calls validateName and
 * sets the button's background and enabled state from the result.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.utils.R;

public final class ProfileNameWatcher implements TextWatcher {
    public final EditProfileFragment owner;

    public ProfileNameWatcher(EditProfileFragment editProfileFragment) {
        this.owner = editProfileFragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditProfileFragment editProfileFragment = this.owner;
        // The text is read from the field itself rather than from the charSequence argument.
        editProfileFragment.name = editProfileFragment.binding.nameInput.getText().toString();
        this.owner.binding.errorLabel.setText("");
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        EditProfileFragment editProfileFragment = this.owner;
        boolean zValidateName = editProfileFragment.validateName();
        // Background and enabled state are set from the same result, so the button's look matches
        // whether it accepts taps.
        editProfileFragment.binding.submitButton.setBackgroundResource(zValidateName ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        editProfileFragment.binding.submitButton.setEnabled(zValidateName);
    }
}
