/*
 * Handles a dialog button press according to kind, casting target to the type that kind expects.
 * Kind 0 dismisses the dialog and goes back from a SendMoneyOtpFragment. Kind 1 clears a
 * LoginFragment's session and tokens and puts RegistrationFragment on an emptied fragment stack.
 * Any other kind dismisses the dialog, starts MainActivity from a SplashActivity with a navigateTo
 * extra naming ChangeMpinFragment, and finishes the splash.
 */
package app.sendmoney.otp;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.R;
import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.payment.MainActivity;
import com.lorsano.payment.SplashActivity;

import app.main.UiHelper;

import java.util.Objects;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                SendMoneyOtpFragment sendMoneyOtpFragment = (SendMoneyOtpFragment) this.target;
                int otpMode = SendMoneyOtpFragment.DEFAULT_MODE;
                Objects.requireNonNull(sendMoneyOtpFragment);
                dialogInterface.dismiss();
                sendMoneyOtpFragment.requireActivity().onBackPressed();
                return;
            case 1:
                LoginFragment loginFragment = (LoginFragment) this.target;
                int loginMode = LoginFragment.defaultMode;
                loginFragment.clearSession();
                loginFragment.clearTokens();
                // The stack is cleared before RegistrationFragment is added, so these two calls
                // must stay in this order.
                UiHelper.getInstance().clearFragmentStack(loginFragment.context);
                UiHelper.getInstance().addFragment(loginFragment.context, RegistrationFragment.newInstance(), "RegistrationFragment", new Bundle(), R.id.fragment_container, false);
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int splashIndex = SplashActivity.DEFAULT_INDEX;
                Objects.requireNonNull(splashActivity);
                dialogInterface.dismiss();
                Intent intent = new Intent(splashActivity, MainActivity.class);
                // MainActivity receives the target screen through the navigateTo extra; finishing
                // the splash afterwards means back does not return to it.
                intent.putExtra("navigateTo", "ChangeMpinFragment");
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
        }
    }

    public DialogActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
