/*
 * Keeps the submit button of ChangeMpinFragment in step with two PIN fields: ChangeMpinFragment
 * attaches this watcher to confirmOtpView, and the other field it checks is mpinOtpView. For each
 * edit, onTextChanged runs before afterTextChanged, so the afterTextChanged result is the one that
 * stays on the button. As a result, submit ends up enabled only when the watched field holds
 * exactly four characters after trimming and mpinOtpView is non-empty.
 */
package app.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.main.UiHelper;

public final class ChangeMpinNewPinWatcher implements TextWatcher {

    public final ChangeMpinFragment owner;

    public ChangeMpinNewPinWatcher(ChangeMpinFragment changeMpinFragment) {
        this.owner = changeMpinFragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ChangeMpinFragment changeMpinFragment;
        boolean isSubmitEnabled;
        // Trimming comes first, so " 1234 " counts as four. For example, "12" here with "9876" in
        // the other field disables submit, even though onTextChanged enabled it just before.
        if (editable.toString().trim().length() == 4) {
            UiHelper.getInstance().hideKeyboard(this.owner.context);
            changeMpinFragment = this.owner;
            isSubmitEnabled = !TextUtils.isEmpty(changeMpinFragment.binding.mpinOtpView.getText());
        } else {
            changeMpinFragment = this.owner;
            isSubmitEnabled = false;
        }
        changeMpinFragment.updateSubmitButton(isSubmitEnabled);
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        ChangeMpinFragment changeMpinFragment = this.owner;
        // This enables submit when both fields are non-empty, but the afterTextChanged call that
        // follows for the same edit can still disable it.
        changeMpinFragment.updateSubmitButton(!TextUtils.isEmpty(changeMpinFragment.binding.confirmOtpView.getText()) && !TextUtils.isEmpty(this.owner.binding.mpinOtpView.getText()));
        // Any text hides the error label (8 is View.GONE). Emptying the field does not show the
        // label again.
        if (s.length() > 0) {
            this.owner.binding.mpinErrorLabel.setVisibility(8);
        }
    }
}
