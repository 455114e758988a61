package unnamed

/**
 * Represents an emitter with a [onEmit] method.
 *
 * @param T the type of emitted values
 */
abstract class Emitter<in T> {

    /**
     * Emit an [event].
     */
    abstract suspend fun onEmit(event: T)
}
