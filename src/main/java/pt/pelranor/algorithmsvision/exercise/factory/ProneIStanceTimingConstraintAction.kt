/*
 * Configures a constraint builder by variant. Variant 0 sets order 0 and INITIAL_ONLY timing, with
 * chest verticality feedback.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class ProneIStanceTimingConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = 0
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        builder.withFeedbackTask(RomUtils.TaskCode.CV_CHEST_Z_VERTICALITY)
      }
      else -> {
        // Every non-zero variant lands here.
        builder.order = 17
        // The symmetric range is 20.
        builder.setSymmetricRange(20f)
        // Adds a domain task on the absolute 2D shoulder verticality code, bounded only from below
        // at 15.
        builder.addDomainTask(RomUtils.TaskCode.CV_CAMERA_SHOULDERS_VERTICALITY_2D_ABS, Range2.atLeast(15f))
      }
    }
  }
}
