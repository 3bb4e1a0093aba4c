/*
 * Validates an account number field on focus loss, on LinkBankAccountFragment for kind 0 or on
 * AddBankDetailsFragment for every other kind. Focus gain has no effect. A kind that does not
 * match the target's type throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.LinkBankAccountFragment;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;

import java.util.Objects;

import app.base2.CoreFragment;

public final class FocusLossListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CoreFragment target;

    public FocusLossListener(CoreFragment coreFragment, int i) {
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
                if (!hasFocus) {
                    // Kind 0 checks the first account number entry.
                    linkBankAccountFragment.validateAccountNumber();
                    return;
                }
                return;

            default:
                AddBankDetailsFragment addBankDetailsFragment = (AddBankDetailsFragment) this.target;
                int bankMode = AddBankDetailsFragment.DEFAULT_MODE;
                Objects.requireNonNull(addBankDetailsFragment);
                if (!hasFocus) {
                    // The default branch checks the re-entered account number, so any kind but 0,
                    // such as 1, must be given an AddBankDetailsFragment.
                    addBankDetailsFragment.validateReenteredAccountNumber();
                    return;
                }
                return;
        }
    }
}
