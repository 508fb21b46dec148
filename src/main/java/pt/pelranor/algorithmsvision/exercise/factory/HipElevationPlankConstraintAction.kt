/*
 * Mutates the given constraint builder in place, setting its order to -1 and nothing else.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class HipElevationPlankConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.order = -1
  }
}
