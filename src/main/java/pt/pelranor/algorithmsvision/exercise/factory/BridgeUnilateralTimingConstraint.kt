/*
 * Each invocation sets the builder's timing to INITIAL_ALWAYS and its order to 15, the same as
 * variant 0 of BridgeResistanceTimingSwitch.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class BridgeUnilateralTimingConstraint : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
                setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                order = 15
            }
    }
}
