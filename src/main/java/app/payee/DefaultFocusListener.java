/*
 * Focus listener shared as one enum INSTANCE, set by AddPayeeFragment on the mobile input. The
 * callback ignores its arguments.
 */
package app.payee;

import android.view.View;

public enum DefaultFocusListener implements View.OnFocusChangeListener {

    INSTANCE;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int field_disabled = AddPayeeFragment.NO_FLAG;
    }
}
