/*
 * Variant 0 sets only order -1. Any other variant sets order 13, INITIAL_ONLY timing and a
 * symmetric range from -35 to 35.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class TrunkRotationSittingRangeSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> {
                    order = -1
                }
                else -> {
                    order = 13
                    setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    // Both bounds are set as separate calls on the builder the run block receives,
                    // not chained.
                    setMinValue(-35F)
                    setMaxValue(35F)
                }
            }
        }
    }
}
