/*
 * Recomputes the non-citizen form's submit button on every toggle of the checkbox, in either
 * direction, leaving the decision to updateSubmitButton; isChecked itself is ignored.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.lorsano.onboarding.NonCitizenFormFragment;

public final class OnboardingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NonCitizenFormFragment fragment;

    public OnboardingCheckListener(NonCitizenFormFragment nonCitizenFormFragment) {
        this.fragment = nonCitizenFormFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.updateSubmitButton();
    }
}
