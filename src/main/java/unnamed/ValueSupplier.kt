package unnamed

/**
 * A no-argument function type returning R.
 */
interface ValueSupplier<R> : Function<R> {
    operator fun invoke(): R
}
