/*
 * Dialog click handler choosing among five actions by kind. Kind 0 calls the onboarding activity's
 * session methods in a fixed order: check, cancel the timer, then clear. Kind 1 goes back from an
 * MPIN screen, 2 asks the main activity's bottom-sheet router for beneficiaries, and kinds 3 and
 * above turn a tapped photo option into a camera or gallery launch for adding or editing a payee.
 */
package app.base2;

import android.content.DialogInterface;

import app.main.PermissionHelper;
import app.model2.EmptyParcelModel;
import app.payee.AddPayeeFragment;
import app.payee.EditPayeeFragment;
import app.sendmoney.otp.MpinFragment;
import com.lorsano.payment.MainActivity;

import java.util.Objects;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public OptionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                OnBoardingActivity self = (OnBoardingActivity) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                self.checkSession();
                self.cancelSessionTimer();
                self.clearSession();
                break;
            }
            case 1: {
                MpinFragment self = (MpinFragment) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                self.requireActivity().onBackPressed();
                break;
            }
            case 2: {
                MainActivity self = (MainActivity) target;
                self.bottomSheetRouter.requestBeneficiaries(new EmptyParcelModel());
                dialog.dismiss();
                break;
            }
            case 3: {
                AddPayeeFragment self = (AddPayeeFragment) target;
                // The row index which indexes pickerOptions, so the dialog's rows must come from
                // this array in the same order; labels are compared as literal strings.
                if (self.pickerOptions[which].equals("Take a photo")) {
                    // openCamera runs only when requestPermission returns true; the fragment is
                    // passed both as host and as the last argument, together with request code 4.
                    if (PermissionHelper.getInstance().
                            requestPermission(self, "android.permission.CAMERA", 4, self)) {
                        self.openCamera();
                    }
                } else if (self.pickerOptions[which].equals("Upload from gallery")) {
                    // The gallery path follows the same rule with the storage read permission and
                    // request code 123.
                    if (PermissionHelper.getInstance().
                            requestPermission(self, "android.permission.READ_EXTERNAL_STORAGE", 123, self)) {
                        self.openGallery();
                    }
                } else if (self.pickerOptions[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                break;
            }
            // Any kind other than 0 to 3 lands here, so the target must be an EditPayeeFragment;
            // it mirrors kind 3 using photoOptions, launchCamera and launchGalleryPicker.
            default: {
                EditPayeeFragment self = (EditPayeeFragment) target;
                if (self.photoOptions[which].equals("Take a photo")) {
                    if (PermissionHelper.getInstance().
                            requestPermission(self, "android.permission.CAMERA", 4, self)) {
                        self.launchCamera();
                    }
                } else if (self.photoOptions[which].equals("Upload from gallery")) {
                    if (PermissionHelper.getInstance().
                            requestPermission(self, "android.permission.READ_EXTERNAL_STORAGE", 123, self)) {
                        self.launchGalleryPicker();
                    }
                } else if (self.photoOptions[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
