/*
 * Click handler for the service charge flow. Type 0 proceeds on a ServiceChargeSheet. Any other
 * value selects lease agreement upload on a NonCitizenFormFragment, completing the three document
 * choices shared with the other listeners.
 */
package actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsano.onboarding.NonCitizenFormFragment;

public final class ServiceChargeClickListener implements View.OnClickListener {
    public final Fragment host;
    public final int type;
    public ServiceChargeClickListener(Fragment host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                final ServiceChargeSheet serviceChargeSheet = (ServiceChargeSheet) this.host;
                // The static DialogCallback proceeds before the sheet is dismissed.
                ServiceChargeSheet.listener.onProceed();
                serviceChargeSheet.dismiss();
                break;
            default:
                NonCitizenFormFragment fragment = (NonCitizenFormFragment) this.host;
                // Lease agreement is the only document flag set.
                fragment.usePassport = false;
                fragment.useAddressProof = false;
                fragment.useLeaseAgreement = true;
                if (fragment.hasStoragePermissions()) {
                    fragment.showUploadOptionsDialog();
                } else {
                    fragment.requestStoragePermissions();
                }
                break;
        }
    }
}
