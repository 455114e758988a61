package unnamed

/**
 * 表述一种空持有器
 */
open class EmptyHolder
