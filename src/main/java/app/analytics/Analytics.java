package app.analytics;

import app.base.MainApplication;
import app.navigation.PayeeViewActions;

/**
 * The app's Application above the network layer. It holds the host controller that fragments drive
 * the toolbar, the header and navigation through; MyApplication sets it to itself on create and
 * hands each call on to the activity that hosts the screens.
 */
public class Analytics extends MainApplication {

    public static PayeeViewActions instance;
}
