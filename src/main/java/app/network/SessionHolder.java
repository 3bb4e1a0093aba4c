/*
 * Lazily created shared holder; RequestBuilder stores each non-empty token it receives in its
 * sessionToken.
 */
package app.network;

public final class SessionHolder<T> {

    public String sessionToken;

    public static SessionHolder instance;

    public static synchronized SessionHolder getInstance() {
        if (instance == null) {
            instance = new SessionHolder<>();
        }
        return instance;
    }
}
