/*
 * Restricts the given constraint builder to the active side, then sets its order to -1.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class UnilateralShoulderFlexionConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.restrictToActiveSide()
    builder.order = -1
  }
}
