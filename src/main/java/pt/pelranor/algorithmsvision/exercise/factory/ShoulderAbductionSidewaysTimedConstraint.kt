/*
 * Sets order 0 and INITIAL_ALWAYS timing, then adds a domain task keyed by the motor task's code
 * and limited by Range2.upTo of its positive-direction targetRom.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

class ShoulderAbductionSidewaysTimedConstraint(val motorTaskBuilder: MotorTask.Builder<*>) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    /**
     * The task is read when invoke runs, not at construction, so it must already be a RomTask with
     * POSITIVE parameters, or the cast or !! throws.
     */
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = 0
        builder
            .self()
            .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            .addDomainTask(
                (motorTaskBuilder.task!! as RomTask).taskCode,
                Range2.upTo((motorTaskBuilder.task!! as RomTask).getParameters(ExecutionDirection.POSITIVE)!!.targetRom.toDouble())
            )
    }
}
