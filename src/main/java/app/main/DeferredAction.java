/*
 * A Runnable that holds two untyped arguments and a kind code, so that a task can be posted to a
 * view's queue and run later. UiHelper.showKeyboardDelayed posts one with kind 0 to open the soft
 * keyboard after a short delay.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * kind selects the task. With 0, the soft keyboard is shown for view arg1 in activity arg0. The
 * argument types must match kind, or run() throws ClassCastException.
 */
public final class DeferredAction implements Runnable {

    public final Object arg0;
    public final Object arg1;
    public final int kind;

    public DeferredAction(final Object arg0, final Object arg1, final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        // Any kind other than 0 matches no case and does nothing.
        switch (kind) {
            case 0: {
                final Context context = (Context) arg0;
                final View focusView = (View) arg1;
                // The Context is cast to AppCompatActivity, so arg0 must be an activity and not an
                // application context.
                final AppCompatActivity activity = (AppCompatActivity) context;

                // The keyboard is asked for only when some view in the activity holds focus at run
                // time; otherwise nothing happens.
                if (activity.getCurrentFocus() != null) {
                    final InputMethodManager inputMethodManager = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(focusView,
                                InputMethodManager.SHOW_FORCED);
                    }
                }
                break;
            }
        }
    }
}
