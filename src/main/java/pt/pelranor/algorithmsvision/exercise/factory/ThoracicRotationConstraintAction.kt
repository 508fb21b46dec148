/*
 * Configures a constraint builder by variant. Both branches set order -1.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

internal class ThoracicRotationConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = -1
        builder.setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
        // Only variant 0 sets INIT_EXERCISE_ONLY timing and a lead time of 1.
        builder.leadTime = 1f
      }
      else -> {
        // Every other variant changes nothing on the builder except its order.
        builder.order = -1
      }
    }
  }
}
