/*
 * Shared click handler whose onClick does nothing, for views whose clicks should have no effect.
 */
package ui.powermenu;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
