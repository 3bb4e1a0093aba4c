/*
 * Consumes key code 23 and lets every other key pass through. The single INSTANCE can be shared
 * because the listener holds no state.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.lorsano.onboarding.CitizenFormFragment;

public final class EnterKeyListener implements View.OnKeyListener {
    public static final EnterKeyListener INSTANCE = new EnterKeyListener();

    // 23 is KeyEvent.KEYCODE_DPAD_CENTER
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int defaultIndex = CitizenFormFragment.defaultIndex;
        // The event action is not checked, so both the down and the up event are consumed.
        return keyCode == 23;
    }
}
