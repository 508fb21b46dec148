/*
 * Each invocation sets order -1 and INITIAL_ONLY timing on the builder, the same pair
 * BackStraightFramingSwitch applies to nonzero variants.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class ClimbStepHipConstraint : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
                order = -1
                setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            }
    }
}
