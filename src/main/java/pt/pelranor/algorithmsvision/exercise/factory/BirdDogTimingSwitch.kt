/*
 * Sets order 5 when the variant is 0, and otherwise order 10 with INITIAL_ONLY timing.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class BirdDogTimingSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> {
                    order = 5
                }
                else -> {
                    // Variant 0 skips this branch, so its timing stays whatever the builder
                    // already had.
                    order = 10
                    setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                }
            }
        }
    }
}
