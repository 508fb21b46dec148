/*
 * Configures a constraint builder by variant. Variant 0 sets order -1 and INIT_EXERCISE_ONLY
 * timing, and adds a chest verticality time-differential task.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class ProneIStanceConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = -1
        builder.setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
        // Uses the same task code, Range2(70.0) and 0.20f factor as the prone elbows variant 0.
        builder.addTimeDifferentialTask(RomUtils.TaskCode.CV_CHEST_Z_VERTICALITY, Range2(70.0), 0.20f)
      }
      else -> {
        // Non-zero variants set only the order, here 13.
        builder.order = 13
      }
    }
  }
}
