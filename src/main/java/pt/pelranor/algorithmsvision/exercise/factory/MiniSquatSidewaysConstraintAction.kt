/*
 * Sets order -1 on the given constraint builder and attaches the sideways framing code from
 * RomUtils as its feedback task.
 */
package pt.pelranor.algorithmsvision.exercise.factory

import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

internal class MiniSquatSidewaysConstraintAction : (Constraint.ConstraintBuilder<*, *>) -> Unit {

  override fun invoke(builder: Constraint.ConstraintBuilder<*, *>) {
    builder.order = -1
    builder.withFeedbackTask(RomUtils.TaskCode.FRAMING_SIDEWAYS)
  }
}
