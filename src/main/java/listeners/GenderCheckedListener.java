package listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.lorsano.onboarding.RegistrationFragment;

/**
 * Switches RegistrationFragment between the NIC path (femaleRadioButton) and the passport path
 * (maleRadioButton). The ID number is checked by a different rule on each path, so the number
 * typed for the other path is cleared with its error.
 */
public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final RegistrationFragment fragment;

    public GenderCheckedListener(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing the field runs IdWatcher, which empties idNumber and updates submit.
        this.fragment.binding.idEditText.setText("");
        this.fragment.binding.labelFiveText.setVisibility(View.INVISIBLE);
    }
}
