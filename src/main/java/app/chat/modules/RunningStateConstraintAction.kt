/*
 * Sets order 12 on a constraint builder and, only when built with running true, excludes
 * StateMachine.State.RUNNING. With running false, exclusions are left as they were.
 */
package app.chat.modules

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.factory.ConstraintSets
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine

class RunningStateConstraintAction(
    val running: Boolean,
) : Function1<Any?, Any?> {

    override fun invoke(arg0: Any?): Any? {
        val receiver = arg0 as Constraint.ConstraintBuilder<*, *>
        ConstraintSets
        receiver.order = 12
        if (running) {
            receiver.excludeState(StateMachine.State.RUNNING)
        }
        return Unit
    }
}
