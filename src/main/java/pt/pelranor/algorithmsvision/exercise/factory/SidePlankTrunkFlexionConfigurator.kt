/*
 * Configures a constraint builder by variant, setting order and evaluation timing and, for variant
 * 0, the resulting compliance state.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.execution.ExerciseComplianceState

class SidePlankTrunkFlexionConfigurator(val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        // Variant 0 uses order 14, a NOT_COMPLIANT resulting state and INITIAL_ALWAYS timing. Any
        // other variant uses order 10 with INITIAL_ONLY timing and leaves the resulting state as
        // the builder had it.
        when (variant) {

            0 -> {
                builder.order = 14
                builder.setResultingState(ExerciseComplianceState.NOT_COMPLIANT)
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            }
            else -> {
                builder.order = 10
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
        }

    }
}
