/*
 * Fun interface with a no-argument invoke returning R, so a lambda can implement it.
 */
package unnamed

fun interface ValueSupplier<R> : Function<R> {
    operator fun invoke(): R
}
