package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.RegistrationFragment;

/**
 * Watches the full name field on RegistrationFragment (addressEditText) and keeps submit in step.
 */
public final class NameWatcher implements TextWatcher {
    public final RegistrationFragment fragment;

    public NameWatcher(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Cached for the validators and the submit check, which read the field, not the view.
        this.fragment.fullName = this.fragment.binding.addressEditText.getText().toString();
        // The old error goes while typing; the check runs again when the field loses focus.
        this.fragment.binding.labelEightText.setText("");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.updateSubmitButton();
    }
}
