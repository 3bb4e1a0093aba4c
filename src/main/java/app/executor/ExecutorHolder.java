/*
 * Holds one process-wide single-thread scheduler, so tasks submitted through scheduler never run
 * at the same time as each other.
 */
package app.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHolder {

    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    static {
        new AtomicInteger(0);
        new AtomicBoolean(false);
    }
}
