package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorsano.onboarding.CitizenFormFragment;
import com.lorsano.onboarding.NonCitizenFormFragment;
import com.lorsano.onboarding.R;
import com.lorsano.onboarding.ResetMpinFragment;

import app.home.ChangeMpinFragment;
import app.payee.ui.DeletePayeeSheet;
import bottomsheet.LinkBankDialog;

/**
 * Button clicks for several screens. The kind fixes the target type: 0 CitizenFormFragment (upload
 * the address proof), 1 NonCitizenFormFragment (upload the lease agreement), 2 ResetMpinFragment
 * (show the MPIN), 3 LinkBankDialog (link now), 4 ChangeMpinFragment (show the old MPIN), anything
 * else DeletePayeeSheet (cancel).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                CitizenFormFragment fragment = (CitizenFormFragment) this.target;
                // The flags tell onActivityResult which document the picked file is for.
                fragment.uploadingNic = false;
                fragment.uploadingAddressProof = true;
                if (fragment.hasStoragePermissions()) {
                    fragment.showImageSourceDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                return;
            }
            case 1: {
                NonCitizenFormFragment fragment = (NonCitizenFormFragment) this.target;
                // Exactly one document flag is set, here the lease agreement.
                fragment.usePassport = false;
                fragment.useAddressProof = false;
                fragment.useLeaseAgreement = true;
                if (fragment.hasStoragePermissions()) {
                    fragment.showUploadOptionsDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                return;
            }
            case 2: {
                ResetMpinFragment fragment = (ResetMpinFragment) this.target;
                fragment.binding.mpinInput.requestFocus();
                fragment.binding.mpinInput.setMaskingChar(null);
                fragment.binding.mpinVisibilityIcon.setVisibility(View.GONE);
                // The MPIN is masked again after 3000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    fragment.binding.mpinInput.setMaskingChar(fragment.context.getString(R.string.dot));
                    fragment.binding.mpinVisibilityIcon.setVisibility(View.VISIBLE);
                }, 3000);
                return;
            }
            case 3:
                // The static listener is the screen that opened the sheet, told before it closes.
                LinkBankDialog.bankListener.onRefresh();
                ((LinkBankDialog) this.target).dismiss();
                return;
            case 4: {
                ChangeMpinFragment fragment = (ChangeMpinFragment) this.target;
                fragment.binding.mpinOtpView.requestFocus();
                fragment.binding.mpinOtpView.setMaskingChar(null);
                fragment.binding.oldMpinToggle.setVisibility(View.GONE);
                // The old MPIN is masked again after 3000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    fragment.binding.mpinOtpView.setMaskingChar(fragment.context.getString(com.lorsano.utils.R.string.dot));
                    fragment.binding.oldMpinToggle.setVisibility(View.VISIBLE);
                }, 3000);
                return;
            }
            default:
                ((DeletePayeeSheet) this.target).dismiss();
                return;
        }
    }
}
