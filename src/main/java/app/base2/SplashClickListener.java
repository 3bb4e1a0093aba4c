/*
 * Dialog handler with three actions chosen by kind: hide progress on the onboarding activity, call
 * openPlayStore and then finish the splash activity, or pop fragments from a request-money MPIN
 * screen.
 */
package app.base2;

import android.content.DialogInterface;

import app.main.AppUtils;
import app.main.UiHelper;
import com.lorsano.payment.SplashActivity;
import com.lorsano.sendandrequestmoney.RequestMoneyMpinFragment;

import java.util.Objects;

public final class SplashClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public SplashClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                OnBoardingActivity self = (OnBoardingActivity) target;
                if (self.callback != null)
                    self.callback.hideProgress();

                dialog.dismiss();
                break;
            }
            case 1: {
                SplashActivity self = (SplashActivity) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                AppUtils.getInstance().openPlayStore(self);
                // finish is called right after openPlayStore on the same activity, closing the
                // splash screen.
                self.finish();
                break;
            }
            default: {
                RequestMoneyMpinFragment self = (RequestMoneyMpinFragment) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                // Kinds other than 0 and 1 land here and pop a fixed count of 2 fragments through
                // the fragment's context.
                UiHelper.getInstance().popFragments(self.context, 2);
            }
        }
    }
}
