/*
 * Shared stateless dialog click handler: whichever button is routed to INSTANCE cancels the
 * dialog, so its cancel listener also fires.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorsano.payment.MainActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = MainActivity.ZERO_INDEX;
        dialog.cancel();
    }
}
