/*
 * Runs a deferred UI step on one of several screens, chosen by kind, with target cast to that
 * screen's type. A kind that does not match the target's type throws ClassCastException in run,
 * and any kind outside 0 to 3 does nothing.
 */
package app.ui.listeners;

import com.lorsano.onboarding.R;
import com.lorsano.onboarding.ResetMpinFragment;

import app.payee.EditPayeeFragment;
import app.home.ChangeMpinFragment;
import app.home.ProfileFragment;

/**
 * One Runnable shared by several screens. The kind fixes the target type: 0 ResetMpinFragment, 1
 * ChangeMpinFragment, 2 ProfileFragment, 3 EditPayeeFragment.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // The kind selects which target this runnable was created for
    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ResetMpinFragment resetMpinFragment = (ResetMpinFragment) this.target;
                // Sets the confirm MPIN input's masking character to the dot string resource and
                // makes its visibility icon VISIBLE.
                resetMpinFragment.binding.confirmMpinInput.setMaskingChar(resetMpinFragment.context.getString(R.string.dot));
                resetMpinFragment.binding.confirmMpinVisibilityIcon.setVisibility(0);
                return;
            case 1:
                ChangeMpinFragment changeMpinFragment = (ChangeMpinFragment) this.target;
                // Does the same masking step as kind 0, but takes the dot string from the
                // com.lorsano.utils resource class and shows newMpinToggle.
                changeMpinFragment.binding.confirmOtpView.setMaskingChar(changeMpinFragment.context.getString(com.lorsano.utils.R.string.dot));
                changeMpinFragment.binding.newMpinToggle.setVisibility(0);
                return;
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int defaultIndex = ProfileFragment.DEFAULT_REQUEST_CODE;
                // Kinds 2 and 3 only start a follow-up action: the camera on ProfileFragment, or
                // the gallery picker on EditPayeeFragment.
                profileFragment.launchCamera();
                return;
            case 3:
                EditPayeeFragment editPayeeFragment = (EditPayeeFragment) this.target;
                int merchantId = EditPayeeFragment.DEFAULT_ARG;
                editPayeeFragment.launchGalleryPicker();
                return;
        }
    }
}
