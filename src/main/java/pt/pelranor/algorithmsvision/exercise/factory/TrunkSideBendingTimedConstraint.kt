/*
 * Sets INITIAL_ALWAYS timing and adds a domain task keyed by the motor task's code with a fixed
 * Range2.upTo(8.0), rather than a bound taken from the task's parameters.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

class TrunkSideBendingTimedConstraint(val motorTaskBuilder: MotorTask.Builder<*>) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = 14
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        // Only taskCode is read from the motor task here, but the task must still be a non-null
        // RomTask or the cast or !! throws.
        builder.addDomainTask(
            (motorTaskBuilder.task!! as RomTask).taskCode,
            Range2.upTo(8.0)
        )
        builder.order = 10
    }
}
