/*
 * One shared, stateless button listener that dismisses whichever dialog was clicked, whatever the
 * button id; UiHelper uses it as the No button of its permission dialog.
 */
package app.main;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    public static final DismissOnClickListener instance = new DismissOnClickListener();

    @Override
    public void onClick(final DialogInterface dialogInterface, final int id) {
        dialogInterface.dismiss();
    }
}
