package app.clipboard;

import android.text.TextUtils;

import com.lorsano.onboarding.RegistrationFragment;
import com.lorsano.utils.widget.CutCopyPasteEditText;

import app.base2.CoreFragment;
import app.payee.AddPayeeFragment;
import recharge.RechargeFragment;

/**
 * Puts pasted text into a number field with the cursor after it. The mode fixes the fragment type
 * and the field: 0 the registration mobile number, 1 the recharge mobile number, 2 the payee mobile
 * number. Cut and copy need nothing extra.
 */
public final class CutCopyPasteCallback implements CutCopyPasteEditText.OnCutCopyPasteListener {
    public final int mode;
    public final CoreFragment target;

    public CutCopyPasteCallback(CoreFragment coreFragment, int mode) {
        this.mode = mode;
        this.target = coreFragment;
    }

    @Override
    public final void onCut() {
    }

    @Override
    public final void onCopy() {
    }

    @Override
    public final void onPaste(String text) {
        // A null or empty paste leaves the field unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        CutCopyPasteEditText field;
        switch (this.mode) {
            case 0:
                field = ((RegistrationFragment) this.target).binding.pasteEditText;
                break;
            case 1:
                field = ((RechargeFragment) this.target).binding.copyPasteEditText;
                break;
            // Every other mode expects an AddPayeeFragment.
            default:
                field = ((AddPayeeFragment) this.target).binding.cutCopyPasteEdit;
                break;
        }
        field.setText(text);
        field.setSelection(text.length());
    }
}
