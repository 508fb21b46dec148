package app.workout.preview

import i5.C_2
import kotlin.jvm.functions.Function1

object EmptyConfigAction : Function1<C_2, Unit> {
    /**
     * Ignores its argument; fits wherever a C_2 callback must be supplied.
     */
    override fun invoke(p1: C_2) {
    }
}
