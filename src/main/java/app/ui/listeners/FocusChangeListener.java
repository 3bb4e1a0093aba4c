/*
 * Runs a field check on one of five screens when a view gains or loses focus, with the screen
 * chosen by kind and target cast to its type. Kinds 0, 1 and 3 and the default branch act only on
 * focus loss, while kind 2 runs a different check for each direction. A kind that does not match
 * the target's type throws ClassCastException.
 */
package app.ui.listeners;

import android.view.View;

import com.lorsano.onboarding.LinkBankAccountFragment;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;
import com.lorsano.sendandrequestmoney.SendMoneyFragment;

import java.util.Objects;

import app.billdetails.AddToFavouriteFragment;
import recharge.RechargeFragment;
import app.base2.CoreFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final CoreFragment target;

    public FocusChangeListener(CoreFragment coreFragment, int i) {
        this.kind = i;
        this.target = coreFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        switch (this.kind) {
            case 0:
                LinkBankAccountFragment linkBankAccountFragment = (LinkBankAccountFragment) this.target;
                int mode = LinkBankAccountFragment.defaultMode;
                // A null target throws NullPointerException here, before any validation runs.
                Objects.requireNonNull(linkBankAccountFragment);
                // Focus gain is ignored; leaving the field checks the re-entered number.
                if (!hasFocus) {
                    linkBankAccountFragment.validateReenteredNumber();
                    return;
                }
                return;

            case 1:
                AddToFavouriteFragment addToFavouriteFragment = (AddToFavouriteFragment) this.target;
                int favouriteMode = AddToFavouriteFragment.DEFAULT_MODE;
                Objects.requireNonNull(addToFavouriteFragment);
                if (!hasFocus) {
                    addToFavouriteFragment.isAliasValid();
                    return;
                }
                return;

            case 2:
                RechargeFragment rechargeFragment = (RechargeFragment) this.target;
                int selection = RechargeFragment.DEFAULT_SELECTION;
                // Unlike the other kinds, focus gain also does work here: it runs validateMobile,
                // while focus loss runs validateAmount.
                if (!hasFocus) {
                    rechargeFragment.validateAmount();
                    return;
                } else {
                    rechargeFragment.validateMobile();
                    return;
                }

            case 3:
                AddBankDetailsFragment addBankDetailsFragment = (AddBankDetailsFragment) this.target;
                int bankMode = AddBankDetailsFragment.DEFAULT_MODE;
                Objects.requireNonNull(addBankDetailsFragment);
                // Kind 3 checks the recipient name on AddBankDetailsFragment when focus leaves.
                if (!hasFocus) {
                    addBankDetailsFragment.validateRecipientName();
                    return;
                }
                return;

            // Any kind other than 0 to 3, for example 4, is treated as SendMoneyFragment, which
            // checks the mobile number when focus leaves.
            default:
                SendMoneyFragment sendMoneyFragment = (SendMoneyFragment) this.target;
                int sendMoneyFlag = SendMoneyFragment.SEND_MONEY_FLAG;
                Objects.requireNonNull(sendMoneyFragment);
                if (!hasFocus) {
                    sendMoneyFragment.validateMobileNumber();
                    return;
                }
                return;
        }
    }
}
