/*
 * Configures a constraint builder for trunk extension, choosing its settings from number. A number
 * of 0 sets only order -1. Any other value sets order 10 with initial-only timing and leaves the
 * value range untouched.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class TrunkExtensionConstraintConfig(val number: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (number) {
            0 -> {
                builder.order = -1
            }

            else -> {
                builder.order = 10
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
        }
    }
}
