/*
 * Runtime permission helper for fragments. requestPermission reports whether a permission is
 * already held and, if it is not, either asks the callback to explain why it is needed or starts
 * the system request. After the request, canAskAgain reads its results to tell a plain denial from
 * a permanent one.
 */
package app.main;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.listeners.ActivityResultHost;

import java.util.Map;
import java.util.Objects;

public final class PermissionHelper {

    public static PermissionHelper instance;

    public PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Returns true only when the permission is already granted or the device runs below API 23,
     * where permissions are granted at install; false means the caller must wait for the rationale
     * or for the request's result.
     */
    public boolean requestPermission(final Fragment fragment, final String permission,
            final int requestCode, final ActivityResultHost callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int permissionStatus = ContextCompat.checkSelfPermission(
                    Objects.requireNonNull(fragment.getContext()), permission);

            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    callback.showPermissionRationale();
                } else {
                    fragment.requestPermissions(new String[]{permission}, requestCode);
                }
                return false;
            }

            return true;
        }

        return true;
    }

    /**
     * After a request's results: true while a permission that was denied can still be asked for.
     * Once the user has denied it for good, the system shows no prompt and no rationale is due.
     */
    public boolean canAskAgain(Fragment fragment, Map<?, ?> grantResults) {
        // Granted entries are skipped, and keys must be permission names as Strings. For
        // {CAMERA=false} the result is true while the system would still show a rationale, and
        // false once the user has chosen not to be asked again.
        for (Map.Entry<?, ?> entry : grantResults.entrySet()) {
            if (Boolean.FALSE.equals(entry.getValue())
                    && fragment.shouldShowRequestPermissionRationale((String) entry.getKey())) {
                return true;
            }
        }
        return false;
    }
}
