/*
 * Interface that adds no members to ResourceBase, only a new name for the type.
 */
package unnamed

interface ResourceLike : ResourceBase
