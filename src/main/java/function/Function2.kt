/*
 * Callable taking two arguments and returning a result through operator invoke.
 */
package function

interface Function2<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
