/*
 * Takes no variant, and each invocation sets INITIAL_ALWAYS timing and order 10 on the given
 * builder, the same pair ClimbStepHipTimingConstraint applies.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class BridgeInitialAlwaysConstraint : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
                setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                order = 10
            }
    }
}
