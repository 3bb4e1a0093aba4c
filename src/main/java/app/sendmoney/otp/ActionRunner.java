/*
 * Runs one deferred action on target, chosen by kind. Kind 0 re-masks an MpinFragment's MPIN input
 * and resets its toggle icon. Kind 1 re-masks a SetMpinFragment's input and shows its icon. Kind 2
 * clears a MainActivity back-press flag. Any other kind does nothing.
 */
package app.sendmoney.otp;

import android.view.View;

import com.lorsano.corelayer.R;
import com.lorsano.onboarding.SetMpinFragment;
import com.lorsano.payment.MainActivity;

// Runs one of several deferred actions, chosen by kind.
public final class ActionRunner implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The target must have the type that matches its kind, or the cast throws
                // ClassCastException; MpinFragment posts kind 0 three seconds after unmasking the
                // MPIN.
                MpinFragment mpinFragment = (MpinFragment) this.target;
                mpinFragment.binding.mpinInput.setMaskingChar(mpinFragment.context.getString(R.string.dot));
                mpinFragment.binding.visibilityToggle.setImageResource(R.drawable.wrapper_show_mpin_off);
                return;
            case 1:
                SetMpinFragment setMpinFragment = (SetMpinFragment) this.target;
                setMpinFragment.binding.mpinInput.setMaskingChar(setMpinFragment.context.getString(com.lorsano.onboarding.R.string.dot));
                setMpinFragment.binding.showMpinIcon.setVisibility(View.VISIBLE);
                return;
            case 2:
                ((MainActivity) this.target).backPressedOnce = false;
                return;
        }
    }

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
