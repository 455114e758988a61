package unnamed;

/**
 * A start or end value held by KeyframeSet; it has no members.
 */
public class KeyframeValue {
}
