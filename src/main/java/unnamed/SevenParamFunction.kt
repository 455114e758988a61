/*
 * Extends Function<R> and declares type parameters P1 to P6 but no invoke method.
 */
package unnamed

interface SevenParamFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>
