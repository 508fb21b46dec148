/*
 * Sets order 11 and, unless omitCue is true, the given visual cue task. It touches no bounds,
 * direction, timing or message, unlike the sit-straight cue constraints.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.VisualCueEstimatorTask

class StandingFramingCueConstraint(
    val omitCue: Boolean, val cueTask: VisualCueEstimatorTask) : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            order = 11
            with(self())
            {
                if (!omitCue)
                    setVisualCueTask(cueTask)
            }
        }
    }
}
