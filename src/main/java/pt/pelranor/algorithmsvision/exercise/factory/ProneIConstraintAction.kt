/*
 * Picks the constraint builder's order from the variant given at construction: -4 for variant 0,
 * and 16 for any other value.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

internal class ProneIConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = -4
      }
      else -> {
        builder.order = 16
      }
    }
  }
}
