/*
 * Configures a constraint builder in one of two ways, chosen by an integer variant. Variant 0 sets
 * NONE direction, the FRAMING_BACK_STRAIGHT feedback task, INITIAL_ALWAYS timing and order 6.
 * Every other value sets order -1 and INITIAL_ONLY timing.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintDirection
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class BackStraightFramingSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> {
                    // Order 6 is assigned to whatever builder the end of this chain returns.
                    setConstraintDirection(ConstraintDirection.NONE).withFeedbackTask(RomUtils.TaskCode.FRAMING_BACK_STRAIGHT)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .order = 6
                }
                else -> {
                    // Any nonzero variant lands here, negative ones included.
                    order = -1
                    setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                }
            }
        }
    }
}
