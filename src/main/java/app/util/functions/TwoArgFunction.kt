/*
 * Maps two values of independent types to a result of a third type.
 */
package app.util.functions

fun interface TwoArgFunction<A, B, R> {
    fun apply(a: A, b: B): R
}
