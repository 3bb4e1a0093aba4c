/*
 * Holds only a static instance field, which this class never sets; it starts null.
 */
package app.main;

public final class InstanceHolder {

    public static InstanceHolder instance;
}
