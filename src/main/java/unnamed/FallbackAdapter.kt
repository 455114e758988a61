/*
 * Private open subclass of FallbackAdapterBase that adds no members of its own.
 */
package unnamed

private open class FallbackAdapter : FallbackAdapterBase()
