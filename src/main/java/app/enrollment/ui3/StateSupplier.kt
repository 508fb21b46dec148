/*
 * Adapts a source into a zero-argument function that forwards every call to its f.
 */
package app.enrollment.ui3

import app.animation.o0_2

internal class StateSupplier(
    private val source: o0_2
) : () -> Any? {
    override fun invoke(): Any? = source.f()
}
