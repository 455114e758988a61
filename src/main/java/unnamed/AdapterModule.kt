package unnamed

/**
 * What an AdapterDecorator builds for an adapter; it adds no members.
 */
interface AdapterModule
