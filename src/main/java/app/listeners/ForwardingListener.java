/*
 * Forwards two unrelated callbacks to a screen held as Object: popup menu clicks go to a
 * MainActivity's skipHandler, and task failures for a SplashActivity are logged. The callback that
 * fires decides which type target must have.
 */
package app.listeners;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.lorsano.payment.MainActivity;
import com.lorsano.payment.SplashActivity;
import com.lorsano.utils.R;
import com.google.android.gms.tasks.OnFailureListener;
import app.logging.CrashReporter;

import java.util.Objects;

public final class ForwardingListener
        implements PopupMenu.OnMenuItemClickListener, OnFailureListener {
    public final Object target;

    public ForwardingListener(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainActivity activity = (MainActivity) target;
        int index = MainActivity.ZERO_INDEX;
        Objects.requireNonNull(activity);
        int itemId = item.getItemId();
        boolean handled = true;
        // Edit maps to onRetry and remove to onCancel on the activity's skipHandler; other items
        // return false.
        if (itemId == com.lorsano.payment.R.id.action_edit) {
            activity.skipHandler.onRetry();
        } else if (itemId == com.lorsano.payment.R.id.action_remove) {
            activity.skipHandler.onCancel();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void onFailure(Exception m) {
        SplashActivity activity = (SplashActivity) target;
        int index = SplashActivity.DEFAULT_INDEX;
        Objects.requireNonNull(activity);
        CrashReporter c = CrashReporter.getInstance();
        int k = CrashReporter.level;
        // The failure goes to the Android log under the tag ForwardingListener, with the
        // msg_dynamic_link_failure text and the exception's stack trace.
        String message = activity.getString(R.string.msg_dynamic_link_failure);
        Log.e("ForwardingListener", message, m);
        Objects.toString(m);
        Objects.requireNonNull(c);
    }
}
