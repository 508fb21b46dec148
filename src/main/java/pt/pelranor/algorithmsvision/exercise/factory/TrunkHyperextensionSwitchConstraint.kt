/*
 * Picks a setup by key: 0 sets order -1 with INITIAL_ONLY timing, while any other value, negative
 * ones included, sets only order 15.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

// key selects which of the two constraint configurations is applied
class TrunkHyperextensionSwitchConstraint(val key: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        when (key) {
            // Braces are needed here because this branch runs two statements.
            0 -> {
                builder.order = -1
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
            else ->
                builder.order = 15

        }
    }
}
