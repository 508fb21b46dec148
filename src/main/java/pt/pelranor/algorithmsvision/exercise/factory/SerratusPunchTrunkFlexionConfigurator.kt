/*
 * Configures a constraint builder for INITIAL_ONLY evaluation timing, with an order picked by the
 * variant given at construction.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class SerratusPunchTrunkFlexionConfigurator(val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Both branches set the same timing, so only the order differs: 4 for variant 0, and 10
        // for any other value, negatives included.
        when (variant) {
            0 -> {
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
                builder.order = 4
            }
            else ->  {
                builder.order = 10
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
        }
    }
}
