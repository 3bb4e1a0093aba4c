/*
 * Touch handler that closes a power menu on a touch outside it, unless the showBackground flag
 * given at construction is set.
 */
package ui.powermenu;

import android.view.MotionEvent;
import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

import java.util.Objects;

public final class OutsideTouchListener implements View.OnTouchListener {

    public final AbstractPowerMenu powerMenu;
    public final boolean showBackground;

    public OutsideTouchListener(AbstractPowerMenu powerMenu, boolean showBackground) {
        super();
        this.powerMenu = powerMenu;
        this.showBackground = showBackground;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AbstractPowerMenu menu = powerMenu;

        // Throws a NullPointerException for a null menu before any event is checked, so a listener
        // built without a menu fails on its first touch.
        Objects.requireNonNull(menu);
        // Consumes only outside touches while showBackground is false; any other touch returns false
        // and goes on.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !showBackground) {
            menu.dismiss();
            return true;
        }
        return false;
    }
}
