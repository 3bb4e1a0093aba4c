package listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lorsano.onboarding.CitizenFormFragment;
import com.lorsano.onboarding.NonCitizenFormFragment;
import com.lorsano.onboarding.ResetMpinFragment;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;

import app.billdetails.BillDetailsFragment;
import app.model2.LongIdHolder;
import app.payee.ui.DeletePayeeSheet;
import app.ui.listeners.DelayedAction;

/**
 * Button clicks for several screens. The kind fixes the target type: 0 CitizenFormFragment (upload
 * the NIC), 1 NonCitizenFormFragment (upload the address proof), 2 ResetMpinFragment (show the
 * confirmation MPIN), 4 BillDetailsFragment (save the bill), anything else DeletePayeeSheet
 * (delete).
 */
public final class UploadButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UploadButtonClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                CitizenFormFragment fragment = (CitizenFormFragment) this.target;
                // The flags tell onActivityResult which document the picked file is for.
                fragment.uploadingNic = true;
                fragment.uploadingAddressProof = false;
                if (fragment.hasStoragePermissions()) {
                    fragment.showImageSourceDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                return;
            }
            case 1: {
                NonCitizenFormFragment fragment = (NonCitizenFormFragment) this.target;
                // Exactly one document flag is set, here the address proof.
                fragment.usePassport = false;
                fragment.useAddressProof = true;
                fragment.useLeaseAgreement = false;
                if (fragment.hasStoragePermissions()) {
                    fragment.showUploadOptionsDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                return;
            }
            case 2: {
                ResetMpinFragment fragment = (ResetMpinFragment) this.target;
                fragment.binding.confirmMpinInput.requestFocus();
                fragment.binding.confirmMpinInput.setMaskingChar(null);
                fragment.binding.confirmMpinVisibilityIcon.setVisibility(View.GONE);
                // DelayedAction kind 0 masks it again after 3000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(fragment, 0), 3000);
                return;
            }
            case 4:
                ((BillDetailsFragment) this.target).saveBill();
                return;
            default: {
                DeletePayeeSheet sheet = (DeletePayeeSheet) this.target;
                // The screen that opened the sheet sends the delete. Its mode 3 presenter reports
                // the result back to it through onPayeeDeleted.
                LongIdHolder beneficiaryId = new LongIdHolder();
                beneficiaryId.setId(sheet.payee.getBeneficiaryId());
                ((ContactDetailsFragment) DeletePayeeSheet.listener).cancelRequestPresenter.deletePayee(beneficiaryId);
                sheet.dismiss();
                return;
            }
        }
    }
}
