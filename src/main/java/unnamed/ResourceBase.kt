package unnamed

/**
 * The marker ResourceLike extends; it has no members.
 */
interface ResourceBase
