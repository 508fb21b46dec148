/*
 * Configures a constraint builder by variant. Variant 0 sets order 0 and INITIAL_ONLY timing, uses
 * chest verticality feedback and gives a lead time of 1.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class ThoracicRotationHipConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = 0
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        builder.withFeedbackTask(RomUtils.TaskCode.CV_CHEST_Z_VERTICALITY)
        builder.leadTime = 1f
      }
      else -> {
        builder.order = 8
      }
    }
  }
}
