/*
 * Mutates the given constraint builder in place, setting its order to -2 and nothing else.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class HandToBackConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.order = -2
  }
}
