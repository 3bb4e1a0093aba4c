/*
 * Dialog click handler that runs one of six actions chosen by kind, each cast to its own target
 * type. Kind 0 shows progress on the onboarding activity, 1 turns the tapped row of a citizen
 * form's option list into a camera, image or PDF request, 2 goes back from an OTP screen, 3 closes
 * the splash task, 4 resets the fragment stack to the payee screen, and any other kind restarts a
 * QR scanner. Most branches dismiss the dialog before acting.
 */
package app.base2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.payee.PayeeFragment;
import com.lorsano.onboarding.CitizenFormFragment;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.payment.SplashActivity;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.R;
import com.lorsano.sendandrequestmoney.ScanQrFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.util.Objects;

public final class MultiActionClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public MultiActionClickListener(Object target, int kind) {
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
                CitizenFormFragment self = (CitizenFormFragment) target;
                // The tapped row index which is used to index imageSourceOptions, so the dialog's
                // rows must come from that same array in the same order; labels are matched as
                // literal strings, so a renamed label falls through to the dismiss branch.
                if (self.imageSourceOptions[which].equals("Take a photo")) {
                    // Each branch records the same code it later passes to startActivityForResult:
                    // 100 for camera, 101 for gallery, 103 for PDF.
                    self.pendingRequestCode = 100;
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A null result means no installed app can handle the capture intent, and then
                    // nothing is launched.
                    if (intent.resolveActivity(self.context.getPackageManager()) != null) {

                        try {
                            // On an IOException the error is logged and photoFile keeps its
                            // earlier value, which the null check below then tests.
                            self.photoFile = ImageUtils.getInstance().createImageFile(self.context);
                        } catch (IOException ex) {
                            AppUtils.getInstance().printStackTrace(ex);
                        }

                        if (self.photoFile != null) {
                            // FileProvider wraps the file in a content URI that the camera app can
                            // write the full-size image to through EXTRA_OUTPUT; the authority
                            // string must match the provider the app declares.
                            Uri photoURI = FileProvider
                                    .getUriForFile(self.context,
                                            "com.lorsano.payment.fileprovider",
                                            self.photoFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            self.startActivityForResult(intent, 100);
                        }
                    }
                } else if (self.imageSourceOptions[which].equals("Upload from gallery")) {
                    self.pendingRequestCode = 101;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // The chooser title is read from the Remote Config key ttl_select_file, so its
                    // text is set remotely.
                    self.startActivityForResult(Intent
                                    .createChooser(intent, FirebaseRemoteConfig.getInstance().
                                            getString("ttl_select_file")),
                            101);
                } else if (self.imageSourceOptions[which].equals("Upload PDF")) {
                    self.pendingRequestCode = 103;
                    Intent intent = new Intent();
                    intent.setType("application/pdf");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    self.startActivityForResult(Intent
                                    .createChooser(intent, FirebaseRemoteConfig.getInstance().
                                            getString("ttl_select_pdf")),
                            103);
                } else {
                    // Any other label closes the dialog without launching anything.
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                OtpFragment self = (OtpFragment) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                self.requireActivity().onBackPressed();
                break;
            }
            case 3: {

                SplashActivity self = (SplashActivity) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                self.finishAndRemoveTask();
                break;
            }
            case 4: {

                ContactDetailsFragment self = (ContactDetailsFragment) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                // Clearing the stack first means the payee screen is added onto an empty stack
                // rather than on top of the contact details.
                UiHelper.getInstance().clearFragmentStack(self.context);
                UiHelper.getInstance().addFragment(
                        self.context,
                        PayeeFragment.newInstance(),
                        "PayeeManagementFragment",
                        new Bundle(),
                        R.id.fragment_container,
                        true);
                break;
            }
            default: {
                ScanQrFragment self = (ScanQrFragment) target;
                Objects.requireNonNull(self);
                dialog.dismiss();
                // Dismissing first and then restarting the scanner resumes scanning once the
                // dialog is gone.
                self.startScanner();
                break;
            }
        }
    }
}
