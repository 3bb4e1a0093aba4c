/*
 * Runs the validator matching mode when a field loses focus, casting the untyped target to the
 * fragment that owns that field. Seven modes, 0 through 6, are recognised. There is no fallback,
 * so an unknown mode leaves focus loss unhandled.
 */
package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.NonCitizenFormFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;
import com.lorsano.sendandrequestmoney.RequestPayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;

import app.billdetails.BillPaymentFragment2;
import app.payee.AddPayeeFragment;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    /**
     * The target's type is not checked here; a mismatch with mode only surfaces as a
     * ClassCastException when the field first loses focus.
     */
    public FocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // Each case acts only on focus loss; gaining focus returns without calling
                // anything.
                if (!hasFocus) {
                    ((NonCitizenFormFragment) this.target).validateResidentialAddress();
                }
                return;
            case 1:
                if (!hasFocus) {
                    ((RegistrationFragment) this.target).validateEmail();
                }
                return;
            case 2:
                if (!hasFocus) {
                    ((BillPaymentFragment2) this.target).validateAmount();
                }
                return;
            case 3:
                if (!hasFocus) {
                    ((AddUserDetailsFragment) this.target).validateName();
                }
                return;
            case 4:
                if (!hasFocus) {
                    ((RequestPayingToDetailsFragment) this.target).validateAmount();
                }
                return;
            case 5:
                if (!hasFocus) {
                    ((SendMoneyFragment) this.target).validateRemarks();
                }
                return;
            // Mode 6 is the only one serving the payee screen, where it checks the payee name.
            case 6:
                if (!hasFocus) {
                    ((AddPayeeFragment) this.target).validateName();
                }
                return;
        }
    }
}
