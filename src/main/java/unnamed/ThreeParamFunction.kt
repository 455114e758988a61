/*
 * Function<R> subtype whose invoke operator takes three typed arguments, so instances can be
 * called like lambdas.
 */
package unnamed

interface ThreeParamFunction<P1, P2, P3, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
