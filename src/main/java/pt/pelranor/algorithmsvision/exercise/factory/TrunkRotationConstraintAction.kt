/*
 * Configures a constraint builder by variant. Variant 0 sets order 14 with trunk rotation feedback
 * and a return to the initial position.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class TrunkRotationConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = 14
        builder.withFeedbackTask(RomUtils.TaskCode.TRUNK_ROTATION)
        // Only an upper bound of 50 is set; this action sets no minimum.
        builder.setMaxValue(50f)
        builder.setBackToInitialPosition()
      }
      else -> {
        builder.order = 18
      }
    }
  }
}
