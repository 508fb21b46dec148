/*
 * Sets INITIAL_ALWAYS timing and order 10 on each builder it is applied to, with no variant or
 * other input.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class ClimbStepHipTimingConstraint : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
            setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            order = 10
        }
    }
}
