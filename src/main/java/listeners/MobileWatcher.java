package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.RegistrationFragment;

/**
 * Watches the mobile number field on RegistrationFragment and keeps submit in step.
 */
public final class MobileWatcher implements TextWatcher {
    public final RegistrationFragment fragment;

    public MobileWatcher(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Cached for the validators and the submit check, which read the field, not the view.
        this.fragment.mobileNumber = this.fragment.binding.pasteEditText.getText().toString();
        // The old error goes while typing; the check runs again when the field loses focus.
        this.fragment.binding.labelSixText.setText("");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.updateSubmitButton();
    }
}
