/*
 * Functional interface with one no-argument onReady method, usable as a lambda.
 */
package callbacks

fun interface Callback {
    fun onReady()
}
