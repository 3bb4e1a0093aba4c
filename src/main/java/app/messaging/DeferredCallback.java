package app.messaging;

/**
 * Holds three arguments for a deferred call.
 */
public final class DeferredCallback {

    public final Object first, second, third;

    public DeferredCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
