/*
 * Same setup as SitStraightCueConstraint, but with a min value of -30, a max value of 30 and order
 * 11 instead of 10. The cue task is attached only when omitCue is false.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintDirection
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask

class SitStraightRangeCueConstraint(
    val omitCue: Boolean, val cueTask: VisualCueEstimatorTask) : ((ConstraintBuilder<*, *>) -> Unit) {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            // The bounds -30 and 30 are set in the same chain, before the message, on the builder
            // the direction setter returns.
            val sitStraight = setConstraintDirection(ConstraintDirection.NONE)
                .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                .setMinValue(-30f).setMaxValue(30f)
                .setMessage("SIT_STRAIGHT")
            sitStraight.order = 11
            with(sitStraight.self())
            {
                if (!omitCue)
                    setVisualCueTask(cueTask)
            }
        }
    }
}
