/*
 * Sets up a constraint with NONE direction, INITIAL_ALWAYS timing, the message key SIT_STRAIGHT
 * and order 10. It then attaches the supplied visual cue task unless omitCue is true.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintDirection
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask

class SitStraightCueConstraint(
    val omitCue: Boolean, val cueTask: VisualCueEstimatorTask) : ((ConstraintBuilder<*, *>) -> Unit) {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            val sitStraight = setConstraintDirection(ConstraintDirection.NONE)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .setMessage("SIT_STRAIGHT")
            // Order is set on the builder the chain returns, and that builder is passed through
            // self() for the cue step.
            sitStraight.order = 10
            with(sitStraight.self())
            {
                // When omitCue is true, no cue task is set and cueTask goes unused.
                if (!omitCue)
                    setVisualCueTask(cueTask)
            }
        }
    }
}
