/*
 * Sets order -2, adds a domain task from the motor task's code bounded by Range2.upTo of its
 * positive targetRom, then restricts to running states with INITIAL_ALWAYS timing and a 0.3 lag
 * time.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

class TrunkHyperextensionTimedConstraint(val motorTaskBuilder: MotorTask.Builder<*>) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = -2
        // The builder's task must be a RomTask with POSITIVE parameters when invoke runs, or the
        // cast or !! throws.
        builder.addDomainTask(
            (motorTaskBuilder.task!! as RomTask).taskCode,
            Range2.upTo((motorTaskBuilder.task!! as RomTask).getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble())
        )
        builder.restrictToRunningStates()
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
        builder.lagTime = 0.3f
    }
}
