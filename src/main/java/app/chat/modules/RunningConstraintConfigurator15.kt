/*
 * Sets order 15 on a constraint builder and, only when running is true, excludes the RUNNING
 * state. It has the same shape as the order 14 configurator and differs only in the order value.
 */
package app.chat.modules

import function.Function1
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import kotlin.Unit

class RunningConstraintConfigurator15(@JvmField val running: Boolean) : Function1<Any?, Any?> {
    override operator fun invoke(p: Any?): Any {
        (p as Constraint.ConstraintBuilder<*, *>).apply {
            this.order = 15
            if (running) {
                this.excludeState(StateMachine.State.RUNNING)
            }
        }
        return Unit
    }
}
