/*
 * Handles a click in one of two dialogs, chosen by mode. Mode 0 reads the picked entry of the
 * non-citizen form's upload options and starts the camera, an image picker or a PDF picker for a
 * result, first storing the request code on the fragment. Mode 1 closes the dialog and sends the
 * host activity a back press. Any other mode does nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.lorsano.onboarding.NonCitizenFormFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.billdetails.BillPaymentFragment2;
import app.main.AppUtils;
import app.main.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                NonCitizenFormFragment fragment = (NonCitizenFormFragment) this.target;
                // which indexes uploadOptions, and entries are matched by exact label text, so
                // renaming a label without updating these strings sends it to the dismiss branch.
                if (fragment.uploadOptions[which].equals("Take a photo")) {
                    // Set before checking for a camera app, so it changes even when nothing is
                    // launched.
                    fragment.requestCode = 100;
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (intent.resolveActivity(fragment.context.getPackageManager()) != null) {
                        try {
                            fragment.tempFile = ImageUtils.getInstance().createImageFile(fragment.context);
                        } catch (IOException e) {
                            // With no file to hand the camera, the null check below skips the
                            // launch.
                            fragment.tempFile = null;
                            Objects.requireNonNull(AppUtils.getInstance());
                            e.printStackTrace();
                        }
                        File photoFile = fragment.tempFile;
                        if (photoFile != null) {
                            // The output extra gives the camera a content URI for the temp file,
                            // so the full-size photo is written there.
                            intent.putExtra("output", FileProvider.getUriForFile(fragment.context, "com.lorsano.payment.fileprovider", photoFile));
                            fragment.startActivityForResult(intent, 100);
                        }
                    }
                } else if (fragment.uploadOptions[which].equals("Upload from gallery")) {
                    fragment.requestCode = 101;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    // Goes through a chooser titled from remote config, passing the same request
                    // code that was just stored on the fragment.
                    fragment.startActivityForResult(Intent.createChooser(intent,
                            FirebaseRemoteConfig.getInstance().getString("ttl_select_file")), 101);
                } else if (fragment.uploadOptions[which].equals("Upload PDF")) {
                    fragment.requestCode = 103;
                    Intent intent = new Intent();
                    intent.setType("application/pdf");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    fragment.startActivityForResult(Intent.createChooser(intent,
                            FirebaseRemoteConfig.getInstance().getString("ttl_select_pdf")), 103);
                } else {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                Fragment fragment = (BillPaymentFragment2) this.target;
                dialog.dismiss();
                fragment.requireActivity().onBackPressed();
                return;
            }
        }
    }
}
