/*
 * Text watcher attached to each bill row's amount field next to AmountTextWatcher; none of its
 * callbacks changes the field, the model or any listener.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable editable) {
        TextUtils.isEmpty(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }
}
