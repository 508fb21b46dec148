/*
 * Sets the constraint builder's order to 12 and gives it a maximum of 30 and a minimum of -30.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class HandToBackSidewaysConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.order = 12
    // The two bounds are symmetric about zero, a band 60 wide.
    builder.setMaxValue(30f)
    builder.setMinValue(-30f)
  }
}
