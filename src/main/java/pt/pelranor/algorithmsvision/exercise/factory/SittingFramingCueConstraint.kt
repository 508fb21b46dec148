/*
 * Sets order 7 and bounds from -25 to 25 on the builder, then attaches the cue task unless omitCue
 * is true. Unlike the sit-straight cue builders, it leaves direction, timing and message
 * unchanged.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask

class SittingFramingCueConstraint(
    val omitCue: Boolean, val cueTask: VisualCueEstimatorTask) : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            order = 7
            with(self().setMaxValue(25f).setMinValue(-25f))
            {
                if (!omitCue)
                    setVisualCueTask(cueTask)
            }
        }
    }
}
