/*
 * Runnable that, when run, shows the given power menu as a drop-down from its anchor view with
 * fixed offsets.
 */
package ui.powermenu;

import android.view.View;

import com.skydoves.powermenu.AbstractPowerMenu;

public final class ShowDropDownRunnable implements Runnable {

    public final AbstractPowerMenu powerMenu;
    public final View anchor;
    public final int xOffset;
    public final int yOffset;

    public ShowDropDownRunnable(AbstractPowerMenu powerMenu, View anchor) {
        super();
        this.powerMenu = powerMenu;
        this.anchor = anchor;
        // The offsets are fixed here, not passed in: the negative x moves the menu left of the
        // anchor, and a y of 0 keeps it right under the anchor.
        this.xOffset = -330;
        this.yOffset = 0;
    }

    @Override
    public final void run() {
        AbstractPowerMenu powerMenu = this.powerMenu;
        View anchor = this.anchor;
        int xOffset = this.xOffset;
        int yOffset = this.yOffset;

        powerMenu.showAsDropDown(anchor, xOffset, yOffset);
    }
}
