package app.logs;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A named logger writing to logcat under its name, one instance per name.
 */
public final class AppLogger {

    public enum Level {
        DEBUG(Log.DEBUG);

        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    private static final Map<String, AppLogger> loggers = new HashMap<>();

    public final String name;

    private AppLogger(String name) {
        this.name = name;
    }

    public static synchronized AppLogger getLogger(String name) {
        AppLogger logger = loggers.get(name);
        if (logger == null) {
            logger = new AppLogger(name);
            loggers.put(name, logger);
        }
        return logger;
    }

    /**
     * timeMillis is when the event happened; it leads the line. A null error adds no stack trace.
     */
    public void log(Level level, String message, long timeMillis, Throwable error) {
        Log.println(level.priority, name, timeMillis + " " + message + "\n" + Log.getStackTraceString(error));
    }
}
