/*
 * Fully expands the contacts-and-payees sheet and turns off dragging, once for each global layout
 * pass of its view tree.
 */
package app.payee.ui;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetExpandListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final ContactsAndPayeesSheet sheet;

    public SheetExpandListener(ContactsAndPayeesSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onGlobalLayout() {
        // open the sheet fully and keep it from being dragged
        BottomSheetDialog dialog = (BottomSheetDialog) this.sheet.getDialog();
        BottomSheetBehavior<FrameLayout> behavior;
        // design_bottom_sheet is the Material library's id for the sheet container in a
        // BottomSheetDialog. getDialog() must return a dialog when layout happens, or this throws.
        behavior = BottomSheetBehavior.from(((FrameLayout)
                dialog.findViewById(R.id.design_bottom_sheet)));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setDraggable(false);
    }

}
