package app.observer;

/**
 * Owner of a started flag that its StartStopObserver keeps true between ON_START and ON_STOP of
 * the lifecycle it watches.
 */
public class ForegroundHost {

    public boolean started;
}
