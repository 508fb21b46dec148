/*
 * Configures a constraint builder passed in by the caller, changing only its order, which it sets
 * to -1.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class BilateralShoulderFlexionConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.order = -1
  }
}
