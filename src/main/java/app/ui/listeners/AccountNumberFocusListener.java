package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.CitizenFormFragment;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.ScanQrFragment;

import app.base2.CoreFragment;
import app.payee.AddPayeeFragment;
import app.payee.EditPayeeFragment;
import app.transaction.SetTransactionLimitFragment;

/**
 * Validates a form field when it loses focus, so its error shows as the user leaves it. The mode
 * fixes the fragment type and the check: 0 address, 1 ID number, 2 maximum limit, 3 mobile number,
 * 4 remarks, 5 account number, 6 payee name.
 */
public final class AccountNumberFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final CoreFragment target;

    public AccountNumberFocusListener(CoreFragment coreFragment, int mode) {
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
                ((CitizenFormFragment) this.target).validateAddress();
                return;
            case 1:
                ((RegistrationFragment) this.target).validateIdNumber();
                return;
            case 2:
                ((SetTransactionLimitFragment) this.target).validateMaxAmount();
                return;
            case 3:
                ((ScanQrFragment) this.target).validateMobileNumber();
                return;
            case 4:
                ((PayingToDetailsFragment) this.target).validateRemarks();
                return;
            case 5:
                ((AddPayeeFragment) this.target).validateAccountNumber();
                return;
            // Every other mode expects an EditPayeeFragment.
            default:
                ((EditPayeeFragment) this.target).validateName();
                return;
        }
    }
}
