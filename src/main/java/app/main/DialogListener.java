package app.main;

/**
 * The screen behind UiHelper's confirm dialog, which the session-error message uses. Its OK button
 * sends the user back to the start screen.
 */
public interface DialogListener {

    void goToStart();
}
