/*
 * Shared dialog click handler that dismisses the dialog for any button, so one instance can serve
 * every dialog.
 */
package app.main;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
