/*
 * Callable from one argument to a result, used with call syntax.
 */
package function

interface Function1<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
