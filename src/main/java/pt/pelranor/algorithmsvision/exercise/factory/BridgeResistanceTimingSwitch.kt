/*
 * Variant 0 gives the builder INITIAL_ALWAYS timing and order 15. Every other variant only sets
 * order -1 and keeps whatever timing the builder already had.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class BridgeResistanceTimingSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> {
                    setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                    order = 15
                }
                else -> order = -1
            }
        }
    }
}
