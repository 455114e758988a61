package unnamed

/**
 * Base of FallbackHolder, with no members of its own.
 */
open class FallbackHolderBase
