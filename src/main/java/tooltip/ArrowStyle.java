package tooltip;

/**
 * How a coach mark points from its message to the target.
 */
public enum ArrowStyle {
    arrow
}
