package timeout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.model4.AppConfig;
import app.session.SessionManager;

import session.SessionView;

/**
 * The app-wide inactivity timer. OnBoardingActivity creates it after login and after each
 * keep-alive, and copies its idle timeout into timeout on every user interaction. When a period
 * ends, the view keeps the server session alive if the user was active in that period, and is told
 * that the session expired if not. Sheets shown over the activity make themselves the view, so
 * they can close before the expiry dialog appears.
 */
public final class SessionTimeoutManager {

    /**
     * Period used when the server sent no mobileSessionTimeout, the same 30 s that
     * OnBoardingActivity starts with.
     */
    public static final long DEFAULT_TIMEOUT = 30000L;

    public static SessionTimeoutManager instance;

    /**
     * Idle time granted by the latest user interaction, in milliseconds. 0 means no interaction
     * since the period started.
     */
    public long timeout;
    public SessionView view;
    public Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable periodEnd = this::onPeriodEnd;

    public static SessionTimeoutManager getInstance() {
        if (instance == null) {
            instance = new SessionTimeoutManager();
        }
        return instance;
    }

    /**
     * Starts a new period for the activity, which also becomes the view. The period is the
     * server's mobileSessionTimeout (seconds) when it is a number, and the view is told it.
     */
    public SessionTimeoutManager createTimer(Activity activity) {
        cancel();
        this.activity = activity;
        if (activity instanceof SessionView) {
            view = (SessionView) activity;
        }
        long period = getConfiguredTimeout();
        if (view != null) {
            view.setSessionTimeout(period);
        }
        handler.postDelayed(periodEnd, period);
        return this;
    }

    /**
     * Stops the timer and lets go of the activity and the view.
     */
    public void cancel() {
        handler.removeCallbacks(periodEnd);
        activity = null;
        view = null;
    }

    public long getConfiguredTimeout() {
        AppConfig settings = SessionManager.getInstance().appSettings;
        if (settings != null && !TextUtils.isEmpty(settings.getMobileSessionTimeout())) {
            try {
                long seconds = Long.parseLong(settings.getMobileSessionTimeout().trim());
                if (seconds > 0) {
                    return seconds * 1000L;
                }
            } catch (NumberFormatException e) {
                // not a number: the default applies
            }
        }
        return DEFAULT_TIMEOUT;
    }

    public void onPeriodEnd() {
        if (view == null) {
            return;
        }
        if (timeout > 0) {
            // The user was active: the view sends a keep-alive, whose success starts the next
            // period through OnBoardingActivity.startSessionTimer.
            view.maintainSession();
        } else {
            view.showSessionExpired(activity);
        }
    }
}
