/*
 * Returns the result of holder's f(), computed anew on every invocation.
 */
package app.enrollment.ui3

import app.animation.o0_2

class ValueGetter(
    private val holder: o0_2
) : () -> Any? {

    override fun invoke(): Any? = holder.f()
}
