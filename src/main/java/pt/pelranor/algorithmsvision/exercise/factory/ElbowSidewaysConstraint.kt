/*
 * Sets only order -1 on the builder it receives, the same body as BridgeUnilateralConstraint.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint.ConstraintBuilder

class ElbowSidewaysConstraint : ((ConstraintBuilder<*, *>) -> Unit){
    override fun invoke(constraintBuilder: ConstraintBuilder<*, *>) {
        constraintBuilder.run {
                order = -1
            }
    }
}
