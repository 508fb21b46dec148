/*
 * Applied to a constraint builder, this sets only its order to -1, and leaves timing and value
 * range untouched.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class PlantarFlexionUnilateralConstraintConfig : (Constraint.ConstraintBuilder<*, *>) -> Unit {
    override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
        builder.order = -1
    }
}
