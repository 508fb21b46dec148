/*
 * Configures a constraint builder by variant: variant 0 only sets order -1. Any other variant also
 * sets timing and value limits.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class StraightLegRaiseBilateralConfigurator(
    val variant: Int
) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (variant) {
            0 -> {
                builder.order = -1
            }

            else -> {
                builder.order = 12
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                builder.setMinValue(-35f)
                builder.setMaxValue(35f)
            }
        }

    }
}
