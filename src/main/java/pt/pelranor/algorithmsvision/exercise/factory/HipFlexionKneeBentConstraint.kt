/*
 * Configures a constraint builder by setting only its order, to 14, and nothing else.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class HipFlexionKneeBentConstraint : (Constraint.ConstraintBuilder<*, *>) -> Unit {

    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = 14
    }
}
