/*
 * Stateless listener that dismisses the dialog on any button, so the single INSTANCE can be shared
 * by many dialogs.
 */
package app.base2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultCode = OnBoardingActivity.defaultCode;
        dialog.dismiss();
    }
}
