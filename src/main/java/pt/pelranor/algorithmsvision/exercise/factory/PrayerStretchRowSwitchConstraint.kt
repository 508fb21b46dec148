/*
 * Configures a constraint builder in one of two ways picked by key: order -2 alone, or
 * INITIAL_ONLY evaluation timing plus order -3.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

// key selects which of the two constraint configurations is applied
class PrayerStretchRowSwitchConstraint(val key: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Only key 0 takes the first branch; every other value, negative ones included, falls into
        // else.
        when (key) {
            0 ->
                builder.order = -2

            else ->
                builder
                    .setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                    .order = -3

        }
    }
}
