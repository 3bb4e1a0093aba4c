/*
 * Ties the registration form's submit button to a checkbox: checking it re-runs the fragment's
 * full enablement check, while unchecking disables the button outright whatever the other fields
 * hold.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.lorsano.onboarding.RegistrationFragment;

public final class OnboardingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RegistrationFragment fragment;

    public OnboardingCheckedListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.updateSubmitButton();
        } else {
            this.fragment.setButtonEnabled(false);
        }
    }
}
