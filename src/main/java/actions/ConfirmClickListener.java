/*
 * Counterpart of BankDialogClickListener with the same type codes. Type 0 confirms a
 * BankAccountConfirmSheet. Type 1 selects passport upload. Type 2 reveals the confirmation MPIN
 * for 3000 ms. Any other value dismisses a Snackbar, which is why target is an Object rather than
 * a Fragment.
 */
package actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorsano.onboarding.NonCitizenFormFragment;
import com.lorsano.onboarding.SetMpinFragment;
import com.google.android.material.snackbar.Snackbar;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ConfirmClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                BankAccountConfirmSheet bankConfirmSheet = (BankAccountConfirmSheet) this.target;
                // The sheet is dismissed before the static callback set by newInstance runs, so
                // onConfirmed sees it already closing.
                bankConfirmSheet.dismiss();
                BankAccountConfirmSheet.callback.onConfirmed();
                break;
            case 1:
                NonCitizenFormFragment fragment = (NonCitizenFormFragment) this.target;
                // Passport is the only document flag set.
                fragment.usePassport = true;
                fragment.useAddressProof = false;
                fragment.useLeaseAgreement = false;
                if (fragment.hasStoragePermissions()) {
                    fragment.showUploadOptionsDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                break;
            case 2:
                SetMpinFragment setMpinFragment = (SetMpinFragment) this.target;
                setMpinFragment.binding.confirmMpinInput.requestFocus();
                // The confirmation field shows plain digits until the delayed task below runs.
                setMpinFragment.binding.confirmMpinInput.setMaskingChar(null);
                setMpinFragment.binding.showConfirmMpinIcon.setVisibility(View.GONE);
                // Mask the confirmation MPIN again after a short delay.
                new Handler(Looper.myLooper()).postDelayed(
                        () -> {
                            // The task restores the dot masking character from the fragment's
                            // string resource and shows the icon again. A tap at t=0 is re-masked
                            // at about t=3000 ms.
                            setMpinFragment.binding.confirmMpinInput.setMaskingChar(setMpinFragment.context.getString(com.lorsano.onboarding.R.string.dot));
                            setMpinFragment.binding.showConfirmMpinIcon.setVisibility(View.VISIBLE);
                        },
                        3000
                );
                break;
            // Any type other than 0, 1 or 2 treats target as a Snackbar.
            default:
                ((Snackbar) this.target).dismiss();
                break;
        }
    }
}
