package session;

import android.app.Activity;

/**
 * A screen that takes part in the inactivity timeout. SessionTimeoutManager tells it the idle
 * timeout, asks it to keep the server session alive after a period with user activity, and tells
 * it when a period passed without any.
 */
public interface SessionView {

    void setSessionTimeout(long timeout);

    void maintainSession();

    void showSessionExpired(Activity activity);
}
