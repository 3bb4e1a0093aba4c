/*
 * Validates a field on LinkBankAccountFragment or AddUserDetailsFragment when the view loses
 * focus; gaining focus does nothing. Kind 0 selects the first screen and every other kind the
 * second, so a mismatched target throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.LinkBankAccountFragment;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;

import java.util.Objects;

import app.base2.CoreFragment;

public final class FocusLossAction implements View.OnFocusChangeListener {
    public final int kind;
    public final CoreFragment target;

    public FocusLossAction(CoreFragment coreFragment, int i) {
        this.kind = i;
        this.target = coreFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        switch (this.kind) {
            case 0:
                LinkBankAccountFragment linkBankAccountFragment = (LinkBankAccountFragment) this.target;
                int mode = LinkBankAccountFragment.defaultMode;
                // A null target throws NullPointerException before the focus check.
                Objects.requireNonNull(linkBankAccountFragment);
                // Kind 0 checks the mobile number.
                if (!hasFocus) {
                    linkBankAccountFragment.validateMobileNumber();
                    return;
                }
                return;

            default:
                // Any kind but 0, for example 1, lands here and checks the bank account number.
                AddUserDetailsFragment addUserDetailsFragment = (AddUserDetailsFragment) this.target;
                int userDefault = AddUserDetailsFragment.DEFAULT_ZERO;
                Objects.requireNonNull(addUserDetailsFragment);
                if (!hasFocus) {
                    addUserDetailsFragment.validateBankAccountNumber();
                    return;
                }
                return;
        }
    }
}
