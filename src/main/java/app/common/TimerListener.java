package app.common;

/**
 * Ticks of CountdownTimer: the time left on each tick, then finished with 0 at the end.
 */
public interface TimerListener {

    void onTimerUpdate(boolean finished, long millisUntilFinished);
}
