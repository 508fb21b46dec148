/*
 * Gives a builder order 11, EXECUTION_ONLY timing and a domain task read from a motor task
 * builder.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

class RomRangeConstraint(val motorTaskBuilder: MotorTask.Builder<*>) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        with(constraintBuilder) {
            order = 11
            setEvaluationTiming(EvaluationTiming.EXECUTION_ONLY)
            // Throws if the motor task builder's task is null or is not a RomTask. The task code
            // is paired with a fixed Range2 from 8 to 45.
            addDomainTask(
                (motorTaskBuilder.task!! as RomTask).taskCode,
                Range2(8f, 45f)
            )
        }
    }
}
