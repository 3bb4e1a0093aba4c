package app.base2;

import android.content.DialogInterface;

//dialog click listener that closes the dialog and leaves the screen for some request codes
public final class BackPressDialogListener implements DialogInterface.OnClickListener {
    public final int requestCode;
    public final CoreFragment fragment;

    public BackPressDialogListener(CoreFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only request codes 30 and 67 also leave the screen. Any other code just closes the
        // dialog.
        if (requestCode == 30 || requestCode == 67) {
            fragment.requireActivity().onBackPressed();
        }
    }
}
