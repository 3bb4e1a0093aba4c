/*
 * Lists the dismissal modes for tooltips, in declared ordinal order.
 */
package tooltip;

public enum DismissMode {
    outside,
    anywhere,
    targetView,
    selfView,
    outsideTargetAndMessage
}
