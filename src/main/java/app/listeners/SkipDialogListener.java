/*
 * Dialog button handler for SplashActivity that tells a skip button apart from the others by
 * comparing its label with the remote config value btn_skip.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorsano.payment.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

public final class SkipDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final String skipLabel;

    public SkipDialogListener(SplashActivity activity, String skipLabel) {
        this.activity = activity;
        this.skipLabel = skipLabel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashActivity activity = this.activity;
        String skipLabel = this.skipLabel;
        int index = SplashActivity.DEFAULT_INDEX;
        Objects.requireNonNull(activity);
        // The comparison runs before dismiss; a matching label shows the status dialog, and any
        // other label finishes the activity. skipLabel must be non-null.
        boolean isSkipButton = skipLabel.equals(FirebaseRemoteConfig.getInstance().getString("btn_skip"));
        dialog.dismiss();
        if(isSkipButton) {
            activity.showStatusDialog();
        } else {
            activity.finish();
        }
    }
}
