package unnamed

/**
 * A one-argument callback; callers pass lambdas.
 */
typealias Callback1<P, R> = (P) -> R
