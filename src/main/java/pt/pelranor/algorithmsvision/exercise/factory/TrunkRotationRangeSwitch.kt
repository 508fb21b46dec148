/*
 * Variant 0 configures the builder like variant 0 of BackStraightFramingSwitch, with NONE
 * direction, the FRAMING_BACK_STRAIGHT feedback task and INITIAL_ALWAYS timing, but with order 7
 * instead of 6. Any other variant sets order 10 and bounds from -40 to 40 and leaves timing
 * unchanged.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintDirection
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class TrunkRotationRangeSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> {
                    setConstraintDirection(ConstraintDirection.NONE).withFeedbackTask(RomUtils.TaskCode.FRAMING_BACK_STRAIGHT)
                        .setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                        .order = 7
                }
                else -> {
                    order = 10
                    setMinValue(-40F)
                    setMaxValue(40F)
                }
            }
        }
    }
}
