package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.AccountValidationFragment;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;

import app.base2.CoreFragment;
import app.home.EditProfileFragment;
import app.payee.AddPayeeFragment;
import recharge.RechargeFragment;

/**
 * Validates a number or name field when it loses focus, so its error shows as the user leaves it.
 * The mode fixes the fragment type: 0 account validation, 1 profile name, 2 recharge mobile number,
 * 3 bank account number, 4 re-entered payee account number.
 */
public final class MobileFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final CoreFragment target;

    public MobileFocusListener(CoreFragment coreFragment, int mode) {
        this.mode = mode;
        this.target = coreFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing.
        if (hasFocus) {
            return;
        }
        switch (this.mode) {
            case 0:
                ((AccountValidationFragment) this.target).validateAccountNumber();
                return;
            case 1:
                ((EditProfileFragment) this.target).validateName();
                return;
            case 2:
                ((RechargeFragment) this.target).validateMobile();
                return;
            case 3:
                ((AddBankDetailsFragment) this.target).validateAccountNumber();
                return;
            // Every other mode expects an AddPayeeFragment.
            default:
                ((AddPayeeFragment) this.target).validateReenteredNumber();
                return;
        }
    }
}
