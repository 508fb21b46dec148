/*
 * Configures a constraint builder by variant. Variant 0 sets order -1 and INIT_EXERCISE_ONLY
 * timing, and adds a chest verticality time-differential task.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import geometry.Range2
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class ScapularExtensionHipConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = -1
        builder.setEvaluationTiming(EvaluationTiming.INIT_EXERCISE_ONLY)
        builder.addTimeDifferentialTask(RomUtils.TaskCode.CV_CHEST_Z_VERTICALITY, Range2(70.0), 0.20f)
      }
      else -> {
        // Every non-zero variant sets order 13 with INITIAL_ONLY timing and explicit bounds.
        builder.order = 13
        builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
        // A minimum of -35 and a maximum of 35 give a band 70 wide, centred on zero.
        builder.setMinValue(-35f)
        builder.setMaxValue(35f)
      }
    }
  }
}
