/*
 * Configures a constraint builder by setting only its order, to 0, with no other setting touched.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class ShoulderExternalRotationResetConstraint : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = 0
    }
}
