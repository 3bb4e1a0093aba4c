/*
 * Routes three kinds of callback to one screen held in target: popup menu clicks, Task completions
 * and paste events from CutCopyPasteEditText. The menu path opens the edit or delete flow for the
 * payee shown in a ContactDetailsFragment. The completion path compares the token string the task
 * returns with the one saved under KEY_FCM_TOKEN, then sends it on with a flag saying whether it
 * changed. The paste path copies the pasted text into an input field.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.main.PrefsHelper;
import app.main.UiHelper;
import app.api.ApiCallbacks;
import app.payee.EditPayeeFragment;
import app.payee.ui.DeletePayeeSheet;

import com.lorsano.payment.MainActivity;
import com.lorsano.payment.SplashActivity;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.R;
import com.lorsano.sendandrequestmoney.ScanQrFragment;
import com.lorsano.utils.widget.CutCopyPasteEditText;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

/**
 * Behaviour depends on kind and on the runtime type of target. onComplete uses kind 0 for
 * MainActivity and any other value for SplashActivity. onPaste uses kind 3 for ScanQrFragment
 * and any other value for EditPayeeFragment. Methods that ignore kind need their single matching
 * target type.
 */
public final class DispatchListener
        implements OnCompleteListener, PopupMenu.OnMenuItemClickListener,
        CutCopyPasteEditText.OnCutCopyPasteListener {

    /**
     * Chooses the screen branch in onComplete and onPaste; onMenuItemClick ignores it.
     */
    public final int kind;
    /**
     * Screen the callbacks act on, held as Object and cast separately in each callback.
     */
    public final Object target;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ContactDetailsFragment screen = (ContactDetailsFragment) target;
        int index = ContactDetailsFragment.INITIAL_STATE;
        Objects.requireNonNull(screen);
        int itemId = item.getItemId();
        // Edit adds an EditPayeeFragment into fragment_container under the tag
        // PMEditPayeeFragment; the payee travels in the bundle handed to UiHelper, apart from the
        // empty Bundle set as the fragment's arguments.
        if (itemId == R.id.menu_edit) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("payeeDetailsModel", screen.payeeDetails);
            UiHelper instance = UiHelper.getInstance();
            Context context = screen.context;
            Fragment fragment = new EditPayeeFragment();
            fragment.setArguments(new Bundle());
            instance.addFragment(context, fragment, "PMEditPayeeFragment", bundle, R.id.fragment_container, true);
            return true;
        } else if (itemId != R.id.menu_delete) {
            return false;
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("payeeDetailsModel", screen.payeeDetails);
            UiHelper instance = UiHelper.getInstance();
            FragmentActivity fragment = screen.getActivity();
            // DeletePayeeSheet.listener is static, so it holds the most recent screen set here; it
            // is assigned before the sheet is created and shown.
            DeletePayeeSheet.listener = screen;
            DeletePayeeSheet sheet = new DeletePayeeSheet();
            sheet.setArguments(new Bundle());
            instance.showBottomSheet(fragment, sheet, "PMDeletePayeeBottomSheetFragment", bundle);
            return true;
        }
    }

    /**
     * Cut and copy need no handling; only paste changes an input.
     */
    @Override
    public final void onCut() {

    }

    @Override
    public final void onCopy() {

    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: { // MainScreen
                MainActivity screen = (MainActivity) target;
                int index = MainActivity.ZERO_INDEX;
                Objects.requireNonNull(screen);
                // The assignment runs only when the task succeeded, and an empty result stops
                // here. The result is cast to String, so the task must yield a String.
                if (task.isSuccessful() && !TextUtils.isEmpty(screen.fcmToken = (String) task.getResult())) {
                    String fcmTokenLocal = PrefsHelper.getInstance(ApiCallbacks.appContext).getString("KEY_FCM_TOKEN");
                    // A token is treated as new when nothing is stored or the stored one differs.
                    // Example: stored "a" and received "b" gives postVerificationRequest("b",
                    // true); stored "b" and received "b" takes the else branch with false.
                    if (TextUtils.isEmpty(fcmTokenLocal) || (!TextUtils.isEmpty(fcmTokenLocal) && !PrefsHelper.getInstance(ApiCallbacks.appContext).getString("KEY_FCM_TOKEN").equals(screen.fcmToken))) {
                        screen.postVerificationRequest(screen.fcmToken, true);
                    } else {
                        // When unchanged, the stored value replaces the equal received one and
                        // false is sent.
                        screen.fcmToken = PrefsHelper.getInstance(ApiCallbacks.appContext).getString("KEY_FCM_TOKEN");
                        screen.postVerificationRequest(screen.fcmToken, false);
                    }
                }
                break;
            }
            // Same token rule as kind 0, but the result goes to sendAuthRequest on the
            // SplashActivity.
            default: { // SplashScreen
                SplashActivity screenSplash = (SplashActivity) target;
                int indexSplash = SplashActivity.DEFAULT_INDEX;
                Objects.requireNonNull(screenSplash);
                if (task.isSuccessful() && !TextUtils.isEmpty(screenSplash.fcmToken = (String) task.getResult())) {
                    String fcmTokenLocal = PrefsHelper.getInstance(ApiCallbacks.appContext).getString("KEY_FCM_TOKEN");
                    if (TextUtils.isEmpty(fcmTokenLocal) || (!TextUtils.isEmpty(fcmTokenLocal) && !PrefsHelper.getInstance(ApiCallbacks.appContext).getString("KEY_FCM_TOKEN").equals(screenSplash.fcmToken))) {
                        screenSplash.sendAuthRequest(screenSplash.fcmToken, true);
                    } else {
                        screenSplash.fcmToken = PrefsHelper.getInstance(ApiCallbacks.appContext).getString("KEY_FCM_TOKEN");
                        screenSplash.sendAuthRequest(screenSplash.fcmToken, false);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onPaste(String str) {
        switch (kind) {
            // default is written first, yet case 3 still matches by value, so every other kind, 0
            // included, lands here.
            default:
                EditPayeeFragment screen = (EditPayeeFragment) target;
                int index = EditPayeeFragment.DEFAULT_ARG;
                Objects.requireNonNull(screen);
                // Null or empty pasted text leaves the field unchanged; otherwise the paste
                // replaces the field's text and the caret moves to its end, e.g. pasting "250"
                // sets the selection to 3.
                if (!TextUtils.isEmpty(str)) {
                    screen.binding.amountInput.setText(str);
                    screen.binding.amountInput.setSelection(str.length());
                    return;
                }
                return;
            case 3:
                ScanQrFragment screen2 = (ScanQrFragment) target;
                int index2 = ScanQrFragment.INITIAL_STATE;
                Objects.requireNonNull(screen2);
                // Same rule as the EditPayeeFragment branch, applied to mobileNumberInput.
                if (!TextUtils.isEmpty(str)) {
                    screen2.binding.mobileNumberInput.setText(str);
                    screen2.binding.mobileNumberInput.setSelection(str.length());
                }
                return;
        }
    }

    public DispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
