/*
 * Configures a constraint builder by variant. Variant 0 sets order 11 and restricts it to active
 * states, excluding hold states.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class TrunkHeadingConstraintAction(private val variant: Int) : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    when (variant) {
      0 -> {
        builder.order = 11
        builder.restrictToActiveStates()
        builder.excludeHoldStates()
        // Feedback for variant 0 uses the absolute global lying trunk heading code.
        builder.withFeedbackTask(RomUtils.TaskCode.LYING_TRUNK_HEADING_GLOBAL_ABS)
      }
      else -> {
        builder.order = 17
      }
    }
  }
}
