/*
 * Sets only the order of the given constraint builder, to -1, with no timing, range or task
 * changes.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class PlantarFlexionConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.order = -1
  }
}
