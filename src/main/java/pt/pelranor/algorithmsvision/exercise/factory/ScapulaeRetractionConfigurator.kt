/*
 * Configures a constraint builder by setting its order to -1 and leaving everything else
 * unchanged.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class ScapulaeRetractionConfigurator : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = -1
    }
}
