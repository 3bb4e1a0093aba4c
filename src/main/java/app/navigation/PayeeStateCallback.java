/*
 * Contract for restoring state from a Bundle and for releasing held resources.
 */
package app.navigation;

import android.os.Bundle;

public interface PayeeStateCallback {

    void restoreState(Bundle stateBundle);

    void release();
}
