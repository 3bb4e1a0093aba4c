/*
 * Lists the two tooltip placement modes, auto and center.
 */
package tooltip;

public enum PlacementMode {
    auto,
    center
}
