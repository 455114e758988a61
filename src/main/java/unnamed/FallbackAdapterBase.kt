package unnamed

/**
 * Base of FallbackAdapter, with no members of its own.
 */
open class FallbackAdapterBase
