package listeners;

import android.view.View;

import com.lorsano.onboarding.CitizenFormFragment;

/**
 * The edit button on the address proof preview: picks the address proof again, replacing the one
 * shown.
 */
public final class RemoveButtonClickListener implements View.OnClickListener {
    public final CitizenFormFragment fragment;

    public RemoveButtonClickListener(CitizenFormFragment citizenFormFragment) {
        this.fragment = citizenFormFragment;
    }

    @Override
    public final void onClick(View v) {
        // The flags tell onActivityResult which document the picked file is for.
        this.fragment.uploadingNic = false;
        this.fragment.uploadingAddressProof = true;
        if (this.fragment.hasStoragePermissions()) {
            this.fragment.showImageSourceDialog();
        } else {
            this.fragment.requestStoragePermissions();
        }
    }
}
