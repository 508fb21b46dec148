/*
 * Callback that takes three values of independent types and returns nothing.
 */
package app.util.functions

fun interface TriConsumer<F, S, T> {
    fun accept(a: F, b: S, c: T)
}
