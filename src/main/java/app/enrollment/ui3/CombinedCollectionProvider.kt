/*
 * Produces a value on each call, chosen by kind: 0 reads o0_2's d, while any other kind joins two
 * collections.
 */
package app.enrollment.ui3

import app.animation.o0_2

class CombinedCollectionProvider(
    private val source: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> (source as o0_2).d.getValue()
            else -> (source as kotlin.reflect.jvm.internal.e_2.a_2).let {
                val first = it.k.invoke() as Collection<Any?>
                val second = it.m.invoke() as Collection<Any?>
                // The m elements come first, so k giving [a] and m giving [b] yields [b, a].
                second + first
            }
        }
}
