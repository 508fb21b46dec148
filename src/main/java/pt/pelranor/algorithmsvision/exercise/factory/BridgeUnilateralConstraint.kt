/*
 * Sets only the builder's order, to -1, on every invocation, and leaves all its other settings as
 * they were.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder

class BridgeUnilateralConstraint : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
                order = -1
            }
    }
}
