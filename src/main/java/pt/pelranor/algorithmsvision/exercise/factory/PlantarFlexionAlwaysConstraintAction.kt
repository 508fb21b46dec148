/*
 * Gives the constraint builder INITIAL_ALWAYS evaluation timing and order -1; it differs from the
 * plain plantar flexion action only by the timing call.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

internal class PlantarFlexionAlwaysConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
    builder.order = -1
  }
}
