/*
 * Stateless key listener shared through one instance; returning true stops the view acting on the
 * center key and lets every other key through.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener2 implements View.OnKeyListener {
    public static final EnterKeyListener2 INSTANCE = new EnterKeyListener2();

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Consumes the D-pad center key (23)
        return keyCode == 23;
    }
}
