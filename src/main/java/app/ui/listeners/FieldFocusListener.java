/*
 * Runs a field validator when a view loses focus, with mode choosing which fragment type the
 * target is cast to and which check runs; gaining focus does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;

import app.base2.CoreFragment;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final CoreFragment target;

    public FieldFocusListener(CoreFragment coreFragment, int mode) {
        this.mode = mode;
        this.target = coreFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                if (!hasFocus) {
                    ((RegistrationFragment) this.target).validateName();
                }
                return;
            case 1:
                if (!hasFocus) {
                    ((AddUserDetailsFragment) this.target).validateReenteredAccountNumber();
                }
                return;
            // Every mode other than 0 and 1, for example 2 or -1, treats the target as the
            // send-money screen and checks its mobile number.
            default:
                if (!hasFocus) {
                    ((SendMoneyFragment) this.target).validateMobileNumber();
                }
                return;
        }
    }
}
