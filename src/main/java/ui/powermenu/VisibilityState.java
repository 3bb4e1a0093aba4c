/*
 * Holds one mutable dismissed flag, starting false, that callers can share and update.
 */
package ui.powermenu;

public final class VisibilityState {

    public boolean dismissed = false;
}
