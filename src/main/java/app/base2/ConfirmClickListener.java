/*
 * Dialog button handler that runs one of four actions picked by the integer kind given at
 * construction, casting the stored target to the type that action needs. Kind 0 hides progress on
 * an onboarding activity, 1 goes back from an OTP screen, 2 asks a profile screen for
 * beneficiaries, and any other value sends a UI helper back to its start.
 */
package app.base2;

import android.content.DialogInterface;

import app.home.ProfileFragment;
import app.main.UiHelper;
import app.model2.EmptyParcelModel;
import com.lorsano.onboarding.OtpFragment;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast in each branch must match the kind, so a mismatched pair throws
        // ClassCastException on click.
        switch (kind) {
            case 0: {
                OnBoardingActivity self = (OnBoardingActivity) target;
                if (self.callback != null)
                    self.callback.hideProgress();

                dialog.dismiss();
                break;
            }
            case 1: {

                OtpFragment self = (OtpFragment) target;
                (self.getActivity() != null ? self.getActivity() : self.requireActivity())
                        .onBackPressed();
                break;
            }
            case 2: {

                ProfileFragment self = (ProfileFragment) target;
                self.profileListener.requestBeneficiaries(new EmptyParcelModel());
                dialog.dismiss();
                break;
            }
            default: {
                UiHelper self = (UiHelper) target;
                if (self.callback != null)
                    self.callback.goToStart();

                dialog.dismiss();
            }
        }
    }
}
