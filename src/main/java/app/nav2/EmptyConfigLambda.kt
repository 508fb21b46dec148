/*
 * A configuration callback that ignores its builder and changes nothing.
 */
package app.nav2

import i5.C_2

object EmptyConfigLambda : Function1<C_2, Unit> {
    override fun invoke(builder: C_2): Unit {
        return Unit
    }
}
