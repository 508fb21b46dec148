/*
 * Sets order 1 on a constraint builder and, only when running is true, excludes the RUNNING state.
 * With running false, the builder's states are left as they were.
 */
package app.chat.modules

import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import kotlin.Unit

class OneConstraintConfigurator(@JvmField val running: Boolean) : Function1<Any?, Any?> {
    override operator fun invoke(p: Any?): Any {
        (p as Constraint.ConstraintBuilder<*, *>).apply {
            order = 1
            if (running) {
                excludeState(StateMachine.State.RUNNING)
            }
        }
        return Unit
    }
}
