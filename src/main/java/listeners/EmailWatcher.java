package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.RegistrationFragment;

/**
 * Watches the email field on RegistrationFragment (nameEditText) and keeps submit in step.
 */
public final class EmailWatcher implements TextWatcher {
    public final RegistrationFragment fragment;

    public EmailWatcher(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Cached for the validators and the submit check, which read the field, not the view.
        this.fragment.email = this.fragment.binding.nameEditText.getText().toString();
        // The old error goes while typing; the check runs again when the field loses focus.
        this.fragment.binding.labelOneText.setText("");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.updateSubmitButton();
    }
}
