package unnamed

/**
 * A one-argument callback; callers pass lambdas.
 */
typealias ValueHandler<P, R> = (P) -> R
