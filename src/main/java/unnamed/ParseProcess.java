package unnamed;

/**
 * Marker for the hooks consulted while parsing, such as TypeResolver; it has no members.
 */
public interface ParseProcess {
}
