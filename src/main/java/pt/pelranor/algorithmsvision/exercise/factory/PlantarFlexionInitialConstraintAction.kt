/*
 * Gives the constraint builder INITIAL_ALWAYS evaluation timing and order 12: the same timing as
 * the plantar flexion "always" action, but a different order.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

internal class PlantarFlexionInitialConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
    builder.order = 12
  }
}
