/*
 * Sets order -1 and INITIAL_ONLY timing, then adds a domain task keyed by the motor task's code
 * whose bounds both come from the positive-direction targetRom.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.MotorTask
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

class TrunkSideBendingRangeConstraint(val motorTaskBuilder: MotorTask.Builder<*>) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    /**
     * With a targetRom of 30 the added range is Range2(-30, 30); the task and its parameters are
     * fetched three times, each time needing a non-null RomTask with POSITIVE parameters.
     */
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = -1
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        // symmetric range around zero bounded by the target range of motion
        builder.addDomainTask(
            (motorTaskBuilder.task!! as RomTask).taskCode,
            Range2(
                -(motorTaskBuilder.task!! as RomTask).getParameters(ExecutionDirection.POSITIVE)!!.targetRom,
                (motorTaskBuilder.task!! as RomTask).getParameters(ExecutionDirection.POSITIVE)!!.targetRom
            )
        )
    }
}
