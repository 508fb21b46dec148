/*
 * Variant 0 sets order 5 and leaves timing alone. Any other variant sets INITIAL_ALWAYS timing and
 * leaves order untouched, so the two branches never change the same setting.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class FullBodyFramingSwitch(val variant: Int) : (ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            when (variant) {
                0 -> {
                    order = 5
                }
                else -> setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            }
        }
    }
}
