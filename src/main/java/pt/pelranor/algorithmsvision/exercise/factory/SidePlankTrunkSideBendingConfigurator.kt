/*
 * Configures a constraint builder by variant, setting order and evaluation timing, plus a lag time
 * for variant 0.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class SidePlankTrunkSideBendingConfigurator(val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Variant 0 gets order 15, a lagTime of 0.5 and INITIAL_ALWAYS timing. Any other variant
        // gets order 10 with INITIAL_ONLY timing and keeps the builder's lag time.
        when (variant) {
            0 -> {
                builder.order = 15
                builder.lagTime = 0.5f
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            }
            else -> {
                builder.order = 10
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
        }
    }
}
