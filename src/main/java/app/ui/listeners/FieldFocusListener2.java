/*
 * Validates a form field once its view loses focus, with mode deciding both the fragment type the
 * target is cast to and which validator runs. Modes 0 to 3 are explicit. A target that does not
 * match its mode's type throws ClassCastException on the first blur.
 */
package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.lorsano.sendandrequestmoney.RequestPayingToDetailsFragment;

import app.base2.CoreFragment;
import app.billdetails.BillPaymentFragment2;
import app.transaction.SetTransactionLimitFragment;

public final class FieldFocusListener2 implements View.OnFocusChangeListener {
    public final int mode;
    public final CoreFragment target;

    public FieldFocusListener2(CoreFragment coreFragment, int mode) {
        this.mode = mode;
        this.target = coreFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                // Only focus loss triggers validation, so errors appear after leaving a field, not
                // while typing in it.
                if (!hasFocus) {
                    ((RegistrationFragment) this.target).validateMobile();
                }
                return;
            case 1:
                if (!hasFocus) {
                    ((BillPaymentFragment2) this.target).validateRemarks();
                }
                return;
            case 2:
                if (!hasFocus) {
                    ((SetTransactionLimitFragment) this.target).validateMinAmount();
                }
                return;
            case 3:
                if (!hasFocus) {
                    ((RequestPayingToDetailsFragment) this.target).validateRemarks();
                }
                return;
            // Catch-all: mode 4 and any unlisted value, such as 7, validate the amount on the
            // paying-to details screen.
            default:
                if (!hasFocus) {
                    ((PayingToDetailsFragment) this.target).validateAmount();
                }
                return;
        }
    }
}
