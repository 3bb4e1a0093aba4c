/*
 * Dialog handler whose kind selects among four actions: show progress on the onboarding activity,
 * act on a profile photo choice, return from an MPIN screen to the login fragment, or, for any
 * other kind, open this app's page in the system settings.
 */
package app.base2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.home.ProfileFragment;
import app.main.PermissionHelper;
import app.main.UiHelper;
import app.payee.EnterMpinFragment;
import app.analytics.Analytics;

import java.util.Objects;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public PermissionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                OnBoardingActivity self = (OnBoardingActivity) target;
                if (self.callback != null)
                    self.callback.showProgress();

                dialog.dismiss();
                break;
            }
            case 1: {
                ProfileFragment self = (ProfileFragment) target;
                // The row index which indexes chooserOptions; the camera and gallery launches run
                // only when requestPermission returns true, with request codes 4 and 123 as in the
                // other photo pickers.
                if (self.chooserOptions[which].equals("Take a photo")) {
                    if (PermissionHelper.getInstance().
                            requestPermission(self, "android.permission.CAMERA", 4, self)) {
                        self.launchCamera();
                    }
                } else if (self.chooserOptions[which].equals("Upload from gallery")) {
                    if (PermissionHelper.getInstance().
                            requestPermission(self, "android.permission.READ_EXTERNAL_STORAGE", 123, self)) {
                        self.openImagePicker();
                    }
                } else if (self.chooserOptions[which].equals("Cancel")) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {

                EnterMpinFragment self = (EnterMpinFragment) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                // Clearing the stack first means the login fragment shown through
                // Analytics.showFragment starts on an empty stack.
                UiHelper.getInstance().clearFragmentStack(self.context);
                Analytics.instance.showFragment("CoreLayer", "OnBoarding", self, "LoginFragment");
                break;
            }
            default: {
                // The target must be a Context that is also an AppCompatActivity, because it is
                // cast to one below to start the settings screen.
                Context self = (Context) target;
                dialog.dismiss();
                Intent intent = new Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                // The package URI points ACTION_APPLICATION_DETAILS_SETTINGS at this app's own
                // details page.
                Uri uri = Uri.fromParts("package", self.getPackageName(), null);
                intent.setData(uri);
                ((AppCompatActivity) self).startActivityForResult(intent, 1002);
            }
        }
    }
}
