/*
 * Configures a constraint builder according to the variant given at construction. Variant 0 sets
 * order 0 and INITIAL_ONLY timing, and uses chest verticality as the feedback task.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class ScapularExtensionKneeConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = 0
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        builder.withFeedbackTask(RomUtils.TaskCode.CV_CHEST_Z_VERTICALITY)
      }
      else -> {
        builder.order = 8
      }
    }
  }
}
