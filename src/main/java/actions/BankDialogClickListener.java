/*
 * Click handler that acts on a type code fixed at construction and casts host to the fragment that
 * code expects. Type 0 dismisses a BankAccountConfirmSheet. Type 1 selects address proof on a
 * NonCitizenFormFragment. Type 2 briefly unmasks the MPIN on a SetMpinFragment. Any other value
 * cancels a ContactsAndPayeesSheet. A host that does not match its type throws ClassCastException
 * on click.
 */
package actions;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsano.onboarding.NonCitizenFormFragment;
import com.lorsano.onboarding.SetMpinFragment;

import app.sendmoney.otp.ActionRunner;

import app.payee.ui.ContactsAndPayeesSheet;

public final class BankDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Fragment host;
    public BankDialogClickListener(Fragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                BankAccountConfirmSheet bankConfirmSheet = (BankAccountConfirmSheet) this.host;
                // The bank sheet's no button: it dismisses without telling the static confirm
                // callback.
                bankConfirmSheet.dismiss();
                break;
            case 1:
                NonCitizenFormFragment fragment = (NonCitizenFormFragment) this.host;
                // Exactly one upload flag is set: address proof here, passport and lease in the
                // other listeners.
                fragment.usePassport = false;
                fragment.useAddressProof = true;
                fragment.useLeaseAgreement = false;
                // The upload options open only once storage permission is held; otherwise the
                // permission request runs instead.
                if (fragment.hasStoragePermissions()) {
                    fragment.showUploadOptionsDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                break;
            case 2:
                SetMpinFragment setMpinFragment = (SetMpinFragment) this.host;
                setMpinFragment.binding.mpinInput.requestFocus();
                // A null masking character shows the typed MPIN digits in plain text.
                setMpinFragment.binding.mpinInput.setMaskingChar(null);
                // The show icon stays hidden while the digits are visible.
                setMpinFragment.binding.showMpinIcon.setVisibility(View.GONE);
                // Mask the MPIN again after a short delay.
                new Handler(Looper.myLooper()).postDelayed(
                        new ActionRunner(setMpinFragment, 1),
                        3000
                );
                break;
            default:
                ContactsAndPayeesSheet contactsAndPayeesSheet = (ContactsAndPayeesSheet) this.host;
                // The static sheet listener hears of the cancel before the sheet is dismissed.
                ContactsAndPayeesSheet.sheetListener.onCancelled();
                contactsAndPayeesSheet.dismiss();
                break;
        }
    }
}
