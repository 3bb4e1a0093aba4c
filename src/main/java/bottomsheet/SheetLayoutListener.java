/*
 * Expands a bottom sheet to its full height once its content has been laid out, serving two sheets
 * chosen by a type code. Type 0 is for LinkBankDialog and every other value is for
 * ContactUsFilterSheet.
 */
package bottomsheet;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import callbacks.BankListener;
import app.filter.FilterCallback;

import ui.sheet.ContactUsFilterSheet;

import java.util.Objects;

public final class SheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must match the fragment's class: 0 casts to LinkBankDialog and any other value casts to
     * ContactUsFilterSheet, so a mismatch throws ClassCastException.
     */
    public final int type;
    public final BottomSheetDialogFragment fragment;

    public SheetLayoutListener(BottomSheetDialogFragment bottomSheetDialogFragment, int type) {
        this.type = type;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Both cases expand the owning bottom sheet fully once it has been laid out
        switch (this.type) {
            case 0:
                LinkBankDialog linkBankDialog = (LinkBankDialog) this.fragment;
                BankListener bankListener = LinkBankDialog.bankListener;
                // Nothing here removes the listener, so every layout pass sets STATE_EXPANDED
                // again; requireNonNull throws if the dialog has no design_bottom_sheet view.
                BottomSheetBehavior.from((FrameLayout) Objects.requireNonNull((FrameLayout) ((BottomSheetDialog) linkBankDialog.getDialog()).findViewById(R.id.design_bottom_sheet))).setState(3);
                return;
            default:
                ContactUsFilterSheet contactUsFilterSheet = (ContactUsFilterSheet) this.fragment;
                FilterCallback filterCallback = ContactUsFilterSheet.callback;
                // This view id comes from com.lorsano.utils.R, not from the material R used for type
                // 0.
                BottomSheetBehavior.from((FrameLayout) Objects.requireNonNull((FrameLayout) ((BottomSheetDialog) contactUsFilterSheet.getDialog()).findViewById(com.lorsano.utils.R.id.design_bottom_sheet))).setState(3);
                return;
        }
    }
}
