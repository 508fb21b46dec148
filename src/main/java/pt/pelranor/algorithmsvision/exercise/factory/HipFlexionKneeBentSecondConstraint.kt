/*
 * Configures a constraint builder by setting only its order, to 16, leaving every other setting
 * untouched.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class HipFlexionKneeBentSecondConstraint : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = 16
    }
}
