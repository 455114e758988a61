package unnamed;

/**
 * A start or end interpolator held by KeyframeSet; it has no members.
 */
public class KeyframeInterpolator {
}
