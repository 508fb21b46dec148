/*
 * Singleton function object whose invoke ignores its receiver and returns Unit.
 */
package app.nav2

import i5.C_2

object EmptyConfigBlock : Function1<C_2, Unit> {
    override fun invoke(receiver: C_2) {}
}
