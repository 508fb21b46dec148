/*
 * Configures a constraint builder by setting only its order, to -1, with no other settings.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class ShoulderRotationStretchResetConstraint : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = -1
    }
}
