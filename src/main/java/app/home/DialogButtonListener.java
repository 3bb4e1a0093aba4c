/*
 * Closes a dialog when one of its buttons is clicked: action 0 cancels the dialog, and every other
 * action value, including the shared DISMISS_LISTENER's 1, dismisses it.
 */
package app.home;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    public static final DialogButtonListener DISMISS_LISTENER = new DialogButtonListener(1);
    public static final DialogButtonListener CANCEL_LISTENER = new DialogButtonListener(0);

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.dismiss();
        }
    }
}
