/*
 * Configures a constraint builder for knee flexion, choosing its settings from number. A number of
 * 0 sets only order -4. Any other value, negative ones included, sets order 14 with initial-only
 * timing and a value range of -35 to 35.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class KneeFlexionConstraintConfig(val number: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (number) {
            0 -> {
                builder.order = -4
            }

            else -> {
                builder.order = 14
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                builder.minValue = -35f
                builder.maxValue = 35f
            }
        }
    }
}
